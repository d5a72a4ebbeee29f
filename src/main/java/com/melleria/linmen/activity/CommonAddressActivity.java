/*
 * Exposes the base loading overlay through public show and hide methods.
 */
package com.melleria.linmen.activity;

public class CommonAddressActivity extends BaseActivity {

	public final void showProgress() {
		showLoading();
	}

	public final void hideProgress() {
		hideLoading();
	}
}
