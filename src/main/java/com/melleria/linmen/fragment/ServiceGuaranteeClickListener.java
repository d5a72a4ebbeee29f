/*
 * Opens the service guarantee web page, at its stat anchor, in PublicWebviewActivity from
 * MyInfoFragment.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.PublicWebviewActivity;

final class ServiceGuaranteeClickListener implements View.OnClickListener {

	final MyInfoFragment fragment;

	ServiceGuaranteeClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(fragment.getActivity(), PublicWebviewActivity.class);
		// Page code 2 sets this page apart from the business page, which sends 1 under the same
		// key.
		intent.putExtra(PublicWebviewActivity.pageCodeKey, 2);
		intent.putExtra("data", "http://www.shop.example/serviceguarantee.html#stat");
		fragment.startActivity(intent);

	}
}
