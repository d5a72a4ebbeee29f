/*
 * Runs when the logout ConfirmDialog is confirmed. It dismisses the dialog, clears the login flag,
 * and overwrites the stored code, refresh token, session token, logon id and password with empty
 * strings. It then finishes SetActivity.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.view.ConfirmDialog;

final class LogoutConfirmListener implements
		View.OnClickListener {
	final SetActivity activity;
	private final ConfirmDialog dialog;

	LogoutConfirmListener(SetActivity activity, ConfirmDialog confirmDialog) {
		this.activity = activity;
		this.dialog = confirmDialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		LinMenApplication.getInstance().setLoggedIn(false);
		PersistentData.getInstance().setCode("");
		PersistentData.getInstance().setRefreshToken("");
		LinMenApplication.getInstance().setToken("");
		PersistentData.getInstance().setLogonId("");
		PersistentData.getInstance().setLogonPassword("");
		activity.finish();
	}
}
