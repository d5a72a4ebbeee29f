package com.melleria.linmen.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

final class CityDataLoadTask extends AsyncTask {
    private String key;
    private boolean isAdvList;

    public CityDataLoadTask(HomeFragment homeFragment,
                            String key, boolean isAdvList) {
        super();
        this.homeFragment = homeFragment;
        this.key = key;
        this.isAdvList = isAdvList;
    }

    final HomeFragment homeFragment;

    // Reads the cached response in the background; null when it fails.
    private String readCache() {
        String str = null;
        try {
            str = this.homeFragment.diskCache.readCache(this.key);
        } catch (Exception localException) {
            localException.printStackTrace();
            return str;
        }
        return str;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject) {
        return readCache();
    }

    protected final void onPostExecute(Object result) {
        String str = (String) result;
        super.onPostExecute(str);
        this.homeFragment.hideProgress();
        if (!TextUtils.isEmpty(str)) {
            if (this.isAdvList)
                this.homeFragment.parseAdvList(str);
            else
                this.homeFragment.parseRecommendList(str);
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        this.homeFragment.showProgress(this.homeFragment.getActivity());
    }
}
