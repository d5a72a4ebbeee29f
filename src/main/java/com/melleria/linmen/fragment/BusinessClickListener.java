/*
 * Opens a fixed business web page in PublicWebviewActivity from MyInfoFragment, passing the
 * address under "data" and page code 1.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.PublicWebviewActivity;

final class BusinessClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	BusinessClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(fragment.getActivity(), PublicWebviewActivity.class);
		intent.putExtra("data", "http://www.shop.example/business.html");
		// The page code travels beside the address; ServiceGuaranteeClickListener sends 2 under
		// the same key for its page.
		intent.putExtra(PublicWebviewActivity.pageCodeKey, 1);
		fragment.startActivity(intent);

	}
}
