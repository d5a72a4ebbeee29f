package com.melleria.linmen.util;

import android.view.View;

import com.melleria.linmen.view.UpdateDialog;

/**
 * On click, closes the update dialog and starts a new ApkDownloadTask for the same AppUpdater,
 * which shows its own progress dialog.
 */
final class DownloadClickListener implements android.view.View.OnClickListener {
    final AppUpdater manager;
    private final UpdateDialog dialog;

    DownloadClickListener(AppUpdater appUpdater, UpdateDialog updateDialog) {
        manager = appUpdater;
        dialog = updateDialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        (new ApkDownloadTask(manager)).execute(new Void[0]);
    }
}
