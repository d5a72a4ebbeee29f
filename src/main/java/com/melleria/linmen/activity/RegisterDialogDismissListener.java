package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.view.ConfirmDialog;

final class RegisterDialogDismissListener implements View.OnClickListener {

    private final RegisterActivity activity;
    private final ConfirmDialog dialog;

    RegisterDialogDismissListener(final RegisterActivity activity, final ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialog comes from the constructor. Its button both closes it and asks for the
     * registration code.
     */
    @Override
    public void onClick ( View v ) {
        // Close the dialog first.
        dialog.dismiss();
        activity.requestRegCode();
    }
}
