/*
 * Extends Android's CountDownTimer with a 60-second span and one-second ticks. It keeps the button
 * and the text the button had when the timer was built. Each tick rewrites the button, and the
 * finish restores it.
 */
package com.melleria.linmen.view;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down the 60 seconds before another SMS code may be asked for. The button is disabled and
 * shows the seconds left; at the end it is enabled again with its former text.
 */
public class CountdownTimer extends CountDownTimer {

	private final Button button;

	private final CharSequence buttonText;

	public CountdownTimer(Button button) {
		super(60000L, 1000L);
		this.button = button;
		this.buttonText = button.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		// Shows whole seconds left, cut down: 59,400 ms shows 59.
		button.setText((millisUntilFinished / 1000L) + "秒后重发");
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setText(buttonText);
	}
}
