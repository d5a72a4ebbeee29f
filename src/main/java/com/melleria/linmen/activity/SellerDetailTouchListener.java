/*
 * Gives the touched view press feedback, and on release opens SelectRecipeActivity for the
 * business being shown, passing businessId as data.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.util.CommonUtils;

final class SellerDetailTouchListener implements View.OnTouchListener {
	final SellerDetailActivity activity;

	SellerDetailTouchListener(SellerDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The view drops to half opacity on press and returns to full opacity on release.
			view.setAlpha(0.5f);
			break;
		case MotionEvent.ACTION_UP:
			view.setAlpha(1f);
			// Users who are not logged in are sent to the login screen instead.
			if (LinMenApplication.getInstance().isLoggedIn()) {
				Intent intent = new Intent(activity, SelectRecipeActivity.class);
				intent.putExtra("data", activity.businessId);
				if (activity.business != null) {
					// minCost is added only once SellerDetailBusinessCallback has filled
					// activity.business.
					intent.putExtra("minCost", activity.business.getMincost());
				}
				activity.startActivity(intent);
			} else {
				CommonUtils.startLoginActivity(activity);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so other handlers still receive it.
		return false;
	}
}
