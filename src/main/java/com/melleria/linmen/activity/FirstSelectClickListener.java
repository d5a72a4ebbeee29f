/*
 * Handles the first row of MyActivity's shared selection popup, which serves both the sex choice
 * and the photo source.
 */
package com.melleria.linmen.activity;

import android.view.View;

/**
 * In sex mode the row picks sexOptions[1]; in photo mode it calls AvatarPicker.openCamera.
 */
final class FirstSelectClickListener implements View.OnClickListener {
	final MyActivity activity;
	private final boolean isSexSelect;

	FirstSelectClickListener(MyActivity activity, boolean isSexSelect) {
		this.activity = activity;
		this.isSexSelect = isSexSelect;
	}

	@Override
	public final void onClick(View v) {
		if (isSexSelect) {
			activity.updateUserField("sex", activity.sexOptions[1]);
		} else {
			activity.portraitHelper.openCamera();
		}
		// The popup closes on both paths, after the update or the camera call has been started.
		activity.sexPopup.dismiss();
	}
}
