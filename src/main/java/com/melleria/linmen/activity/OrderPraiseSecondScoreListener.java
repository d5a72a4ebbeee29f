package com.melleria.linmen.activity;

import android.widget.RatingBar;

final class OrderPraiseSecondScoreListener implements RatingBar.OnRatingBarChangeListener {
	final OrderPraiseActivity activity;
	
	OrderPraiseSecondScoreListener(OrderPraiseActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onRatingChanged(RatingBar secondRatingBar, float secondRating, boolean fromUser) {
		secondRatingBar.setRating(secondRating);
		// Truncated to int like the shop rating, so 4.5 stars stores cookerStarLevel 4.
		activity.cookerStarLevel = (int) secondRating;
	}
}
