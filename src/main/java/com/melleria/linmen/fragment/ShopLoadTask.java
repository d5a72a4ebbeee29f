/*
 * Reads a cached seller-list response from the shop fragment's disk cache off the main thread,
 * then passes it to handleSellerList on the main thread. The progress overlay brackets the read,
 * shown in onPreExecute and hidden in onPostExecute.
 */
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
		String cached = null;
		try {
			cached = this.shopFragment.diskCache.readCache(key);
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
		this.shopFragment.hideProgress();
		// A null or empty result only hides progress; the list stays as it was.
		if (!TextUtils.isEmpty(cached))
			this.shopFragment.handleSellerList(cached);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		this.shopFragment.showProgress(this.shopFragment.getActivity());
	}
}
