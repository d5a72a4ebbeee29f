/*
 * Handles the third row of the shared MyActivity popup, which offers either sex choices or a photo
 * source depending on mode; both modes end by dismissing the popup.
 */
package com.melleria.linmen.activity;

import android.view.View;

/**
 * In sex mode the row picks sexOptions[2]; in photo mode it calls AvatarPicker.pickFromGallery.
 */
final class SecondSelectClickListener implements View.OnClickListener {
	final MyActivity activity;
	private final boolean isSexSelect;

	SecondSelectClickListener(MyActivity activity, boolean isSexSelect) {
		this.activity = activity;
		this.isSexSelect = isSexSelect;
	}

	@Override
	public final void onClick(View v) {
		if (isSexSelect) {
			activity.updateUserField("sex", activity.sexOptions[2]);
		} else {
			activity.portraitHelper.pickFromGallery();
		}
		// Runs in both modes, so sexPopup closes whether a sex value was sent or the gallery was
		// opened.
		activity.sexPopup.dismiss();
	}
}
