/*
 * Takes a tapped meal-time option and fills it into BookNowActivity's booking form.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 现在购买 选中选项后回填
 */
final class BookNowTimeSelectClickListener implements View.OnClickListener {
	final BookNowActivity activity;

	/**
	 * The option whose text becomes the selection; its text is read at click time, not at
	 * construction.
	 */
	private final TextView textView;

	BookNowTimeSelectClickListener( final BookNowActivity instance, final TextView textView ){
		activity = instance;
		this.textView = textView;
	}

	/**
	 * Copies the option text into selectedEatTime and eatTimeView, then closes the dialog;
	 * textView is the option bound at construction.
	 */
	@Override
	public final void onClick( final View view ){
		activity.selectedEatTime = textView.getText().toString();
		activity.eatTimeView.setText( activity.selectedEatTime );

		// The picker closes last, after the choice is stored and displayed.
		BookNowActivity.dismissTimePicker(activity);
	}
}
