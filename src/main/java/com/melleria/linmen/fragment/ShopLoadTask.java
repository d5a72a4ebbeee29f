package com.melleria.linmen.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

final class ShopLoadTask extends AsyncTask {
	private String url;

	public ShopLoadTask(ShopFragment shopFragment, String url) {
		super();
		this.shopFragment = shopFragment;
		this.url = url;
	}

	final ShopFragment shopFragment;

	// Reads the cached response in the background; null when it fails.
	private String requestData() {
		String str = null;
		try {
			str = this.shopFragment.diskCache.readCache(url);
		} catch (Exception localException) {
			localException.printStackTrace();
			return str;
		}
		return str;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return requestData();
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
