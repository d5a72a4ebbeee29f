/*
 * Downloads the update package from the AppUpdater's downloadUrl into the file its getApkFile
 * returns, then installs it or reports failure. onPreExecute runs first on the UI thread and
 * builds the progress dialog that the background download later sizes and updates through
 * publishProgress. The cancelled flag is shared with DownloadCancelListener: it stops the copy
 * loop, and onPostExecute treats it as a failure. When mustUpdate is set, the dialog cannot be
 * cancelled and a failed download exits the app.
 */
package com.melleria.linmen.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadTask extends AsyncTask {
    /**
     * Set to true by DownloadCancelListener when the dialog is cancelled, and read by the
     * background copy loop and by onPostExecute.
     */
    boolean cancelled;
    final AppUpdater manager;
    private ProgressDialog progressDialog;
    /**
     * Last percentage sent through publishProgress, so the dialog is only updated when the
     * whole-number percentage changes.
     */
    private int lastProgress;

    ApkDownloadTask(AppUpdater appUpdater) {
        super();
        manager = appUpdater;
    }

    /**
     * Returns false on any request error, on a non-200 status, on a missing body or a body with
     * unknown or zero length, or on an I/O failure while copying. It returns true once the stream
     * ends or the user cancels.
     */
    private boolean downloadApk(String url) {
        FileOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response;
        try {
            response = httpClient.execute(new HttpGet(url));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            HttpEntity entity = response.getEntity();
            if (entity == null) {
                return false;
            }
            long contentLength = entity.getContentLength();
            // A positive length is required because every progress value is a fraction of it.
            if (contentLength <= 0L) {
                return false;
            }
            // progressDialog was created in onPreExecute, which runs before doInBackground.
            progressDialog.setMax(100);
            try {
                InputStream content = entity.getContent();
                if (content == null) {
                    return false;
                }
                File file = manager.getApkFile();
                // Any earlier file is removed so that stale bytes never precede the new download.
                if (file.exists()) {
                    file.delete();
                }
                outputStream = new FileOutputStream(manager.getApkFile());
                inputStream = new BufferedInputStream(content);
                byte[] buffer = new byte[1024];
                long downloaded = 0L;
                int read;
                do {
                    read = inputStream.read(buffer);
                    if (read == -1)
                        break;
                    // stop writing once the user has cancelled the dialog
                    if (cancelled)
                        break;
                    outputStream.write(buffer, 0, read);
                    downloaded += read;
                    // For a length of 2048, reading 1024 bytes gives 100 * 0.5 % 100 = 50. At 2048
                    // the result is 100 % 100 = 0, which is why exact completion is forced to 100
                    // on the next line.
                    int progress = (int)(100D * (downloaded * 1.0D / contentLength) % 100D);
                    if (downloaded == contentLength)
                        progress = 100;
                    if (lastProgress != progress) {
                        publishProgress(new Integer[] {
                            Integer.valueOf(progress)
                        });
                        lastProgress = progress;
                    }
                } while (true);
            } catch (Exception e) {
                return false;
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    // failures while closing are ignored
                }
            }
            // Also reached after a cancel break, so onPostExecute checks cancelled separately.
            return true;
        } else {
            String statusLog = "getStatusCode()==>>>" + response.getStatusLine().getStatusCode();
            return false;
        }
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return Boolean.valueOf(downloadApk(manager.downloadUrl));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean success = (Boolean)obj;
        super.onPostExecute(success);
        progressDialog.dismiss();
        // A failed or cancelled download shows an error toast, and under mustUpdate it exits the
        // app, because the user may not continue on the old version.
        if (!success.booleanValue() || cancelled) {
            ToastUtil.showToast("\u4E0B\u8F7D\u65B0\u7248\u672C\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5");
            if (manager.mustUpdate)
                manager.app.exit();
        } else {
            AppUpdater.installApk(manager, manager.activity);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(manager.activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("\u6B63\u5728\u4E0B\u8F7D\u65B0\u7248\u672C");
        progressDialog.setCanceledOnTouchOutside(false);
        // A required update cannot be abandoned with the back key.
        if (manager.mustUpdate)
            progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DownloadCancelListener(this));
        progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object values[]) {
        Integer progress[] = (Integer[])values;
        super.onProgressUpdate(progress);
        progressDialog.setProgress(progress[0].intValue());
    }

}
