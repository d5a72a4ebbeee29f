/*
 * Saves the cook's star rating on OrderPraiseActivity as a whole number.
 */
package com.melleria.linmen.activity;

import android.widget.RatingBar;

final class OrderPraiseCookerScoreListener implements RatingBar.OnRatingBarChangeListener {
	final OrderPraiseActivity activity;
	
	OrderPraiseCookerScoreListener(OrderPraiseActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Writes the reported value back to the same bar that reported it.
		ratingBar.setRating(rating);
		// Truncated to int like the shop rating, so 4.5 stars stores cookerStarLevel 4.
		activity.cookerStarLevel = (int) rating;
	}
}
