/*
 * Saves the shop's star rating on OrderPraiseActivity as a whole number.
 */
package com.melleria.linmen.activity;

import android.widget.RatingBar;

final class OrderPraiseShopScoreListener implements RatingBar.OnRatingBarChangeListener {
	final OrderPraiseActivity activity;
	
	OrderPraiseShopScoreListener(OrderPraiseActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Writes the reported value back to the same bar that reported it.
		ratingBar.setRating(rating);
		// The cast truncates, so a 3.5-star rating stores shopStarLevel 3.
		activity.shopStarLevel = (int) rating;
	}
}
