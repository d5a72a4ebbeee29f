package com.melleria.linmen.util;

import android.content.DialogInterface;

/**
 * Sets the owning ApkDownloadTask's cancelled flag when its progress dialog is cancelled, which
 * stops the copy loop and makes the task report failure.
 */
final class DownloadCancelListener implements android.content.DialogInterface.OnCancelListener {
    final ApkDownloadTask task;

    DownloadCancelListener(ApkDownloadTask apkDownloadTask) {
        task = apkDownloadTask;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        task.cancelled = true;
    }
}
