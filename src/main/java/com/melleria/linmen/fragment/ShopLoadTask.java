package com.melleria.linmen.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

final class ShopLoadTask extends AsyncTask {
	private String key;

	public ShopLoadTask(ShopFragment shopFragment, String key) {
		super();
		this.shopFragment = shopFragment;
		this.key = key;
	}

	final ShopFragment shopFragment;

	// Reads the cached response in the background; null when it fails.
	private String readCache() {
		String str = null;
		try {
			str = this.shopFragment.diskCache.readCache(key);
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
		this.shopFragment.hideProgress();
		if (!TextUtils.isEmpty(str))
			this.shopFragment.handleSellerList(str);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		this.shopFragment.showProgress(this.shopFragment.getActivity());
	}
}
