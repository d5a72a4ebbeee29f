/*
 * Reads a cached server response from the home fragment's disk cache off the main thread, so
 * earlier data can be shown. The isAdvList flag chooses whether the result goes to parseAdvList or
 * parseRecommendList. The fragment's progress overlay is shown in onPreExecute and hidden in
 * onPostExecute, both of which run on the main thread.
 */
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
        String cached = null;
        try {
            cached = this.homeFragment.diskCache.readCache(this.key);
        } catch (Exception e) {
            e.printStackTrace();
            return cached;
        }
        return cached;
    }

    protected final Object doInBackground(Object[] params) {
        return readCache();
    }

    protected final void onPostExecute(Object result) {
        String cached = (String) result;
        super.onPostExecute(cached);
        this.homeFragment.hideProgress();
        // A null or empty result only hides the progress overlay; nothing is parsed.
        if (!TextUtils.isEmpty(cached)) {
            if (this.isAdvList)
                this.homeFragment.parseAdvList(cached);
            else
                this.homeFragment.parseRecommendList(cached);
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        this.homeFragment.showProgress(this.homeFragment.getActivity());
    }
}
