/*
 * Click handler that dismisses the given update dialog, then calls exit on the updater's app when
 * its mustUpdate flag is set.
 */
package com.melleria.linmen.util;

import android.view.View;

import com.melleria.linmen.view.UpdateDialog;

final class CancelClickListener implements android.view.View.OnClickListener {
    final AppUpdater manager;
    private final UpdateDialog dialog;

    CancelClickListener(AppUpdater appUpdater, UpdateDialog updateDialog) {
        manager = appUpdater;
        dialog = updateDialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The flag is read at click time, not at construction, so later changes to mustUpdate are
        // honoured.
        if (manager.mustUpdate)
            manager.app.exit();
    }
}
