/*
 * Turns a picked date into a zero-padded birthday string and saves it through
 * MyActivity.updateUserField.
 */
package com.melleria.linmen.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Sends the birthday as yyyy/MM/dd, a form refreshUserInfo can read back through Date(String).
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final MyActivity activity;

	DateSetListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months start at 0, hence the +1: picking 5 March 1990 gives monthOfYear 2 and
		// the string 1990/03/05.
		String birth = String.format("%d/%02d/%02d", year, monthOfYear + 1, dayOfMonth);
		activity.updateUserField("birth", birth);
	}
}
