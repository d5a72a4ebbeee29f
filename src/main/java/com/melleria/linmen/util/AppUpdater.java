/*
 * Checks the server for a newer app version and drives the update prompt. checkUpdate posts a
 * request, and its VersionCheckCallback takes the newest version and calls compareVersion to set
 * mustUpdate and hasNewVersion. The callback then stores downloadUrl and calls showUpdateDialog;
 * the dialog's listeners receive this same instance. installApk hands the file from getApkFile to
 * the system package installer and, for a forced update, exits the app. The flags live on the
 * instance and are only overwritten in some compareVersion branches, so they can carry over
 * between checks.
 */
package com.melleria.linmen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.BaseActivity;
import com.melleria.linmen.config.ApiConfig;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.view.UpdateDialog;
import com.yizhonggroup.linmencn.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 检查APP自动更新工具类
 *
 */
public final class AppUpdater {

    Activity activity;

    /**
     * Used by getApkFile when external storage is missing, and by installApk to exit the app after
     * a forced update.
     */
    LinMenApplication app = LinMenApplication.getInstance();

    /**
     * Set only by compareVersion; when true the dialog cannot be cancelled, its cancel button
     * reads exit, and installApk exits the app after starting the installer.
     */
    boolean mustUpdate;

    /**
     * compareVersion sets this only when the first two version segments match; a higher major or
     * minor number sets mustUpdate instead and leaves this value unchanged.
     */
    boolean hasNewVersion = false;

    /**
     * Filled in by VersionCheckCallback from the server's version entry just before the dialog is
     * shown.
     */
    String downloadUrl;
    
    private boolean checkEnabled = true;

    /**
     * 取版本名
     * @return String 当前版本名
     */
    public static String getVersionName(Context context) {
        // The fallback has only two segments, so compareVersion, which judges only versions with
        // three or more segments, changes no flag against it.
        String versionName = "0.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * 获取存储目录
     *
     * @return File 存储的apk文件
     */
    final File getApkFile() {
    	File destFile = null;
        // With external storage mounted, ApiConfig.cacheDir is joined to the name by plain string
        // concatenation, so it must end with a path separator; otherwise the apk goes into the
        // app's internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	destFile = new File(ApiConfig.cacheDir + "linmen.apk");
        }else {
        	destFile = new File(app.getFilesDir() + "/linmen.apk");
        }

        return destFile;
    }
    /**
     * 执行命令，返回其错误输出和标准输出的内容
     * @return String 命令输出的字符串
     */
    private static String runCommand(String[] commands) {
        // Stays empty when the process cannot start or a read fails, because both catch blocks
        // swallow the exception.
        String result = "";
        ProcessBuilder builder = new ProcessBuilder(commands);
        InputStream errorIn = null;
        InputStream in = null;
        Process process = null;
        try {
            // Standard error is drained completely before standard output. The result is stderr, a
            // newline, then stdout, decoded with the platform default charset.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 启动进程
            process = builder.start();
            // 获取错误信息
            errorIn = process.getErrorStream();
            // 写入字节流到baos
            int c;
            while ((c = errorIn.read()) != -1) {
                baos.write(c);
            }
            // 写入换行符
            baos.write((int) ('\n'));
            // 获取进程的标准输出
            in = process.getInputStream();
            // 写入字节流到baos
            while ((c = in.read()) != -1) {
                baos.write(c);
            }
            // 获取字节流包含的字符串
            byte[] data = baos.toByteArray();
            result = new String(data);
        } catch (IOException ex) {
            try {
                if (errorIn != null) {
                    errorIn.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignore) {
            }
            if (process != null) {
                process.destroy();
            }
        } catch (Exception e) {
            try {
                if (errorIn != null) {
                    errorIn.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignore) {
            }
            if (process != null) {
                process.destroy();
            }
        } finally {
            // 关闭流
            try {
                if (errorIn != null) {
                    errorIn.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignore) {
            }
            // The finally block repeats the cleanup from the catch blocks, so on every path the
            // streams are closed and the process is destroyed.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * 安装下载好的apk，强制更新时随后退出应用
     */
    static void installApk(AppUpdater updater, Context context) {
        // Mode 604 gives the owner read/write access and everyone else read access to the
        // downloaded apk; the command output is discarded.
        runCommand(new String[]{"chmod", "604", updater.getApkFile().getAbsolutePath()});
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(updater.getApkFile()), "application/vnd.android.package-archive");
        // NEW_TASK is needed because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // With a forced update the app exits right after launching the installer, so the old
        // version cannot keep running.
        if (updater.mustUpdate) {
            updater.app.exitApp();
        }
    }

    /**
     * 弹出更新提示对话框
     */
    public final void showUpdateDialog(Context context, String content,String version) {
        final UpdateDialog dialog = new UpdateDialog(context);
        dialog.setContent(content);
        dialog.setVersion(version);
        
        // A forced update makes the dialog non-cancelable, so the back key cannot dismiss it.
        if (mustUpdate) {
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Listeners are attached after show(). Both get this instance and the dialog, so they see
        // the mustUpdate and downloadUrl values set before this call.
        dialog.confirmButton.setOnClickListener(new DownloadClickListener(this, dialog));

        if (mustUpdate) {
            dialog.cancelButton.setText(R.string.exit);
        }

        dialog.cancelButton.setOnClickListener(new CancelClickListener(this, dialog));

    }

    /**
     * 检测更新，若有更新则弹出对话框。
     */
    public final void checkUpdate(BaseActivity caller,final boolean silent) {
        activity = caller;
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // The base parameters from CommonUtils are extended with the platform and count fields and
        // sent as the POST body.
        List baseParams = CommonUtils.getBaseParams();
        baseParams.add(new BasicNameValuePair("versiontype", "Android"));
        baseParams.add(new BasicNameValuePair("updaecount", "1"));
        params.addBodyParameter(baseParams);

        // HttpUtil.send drops the request when there is no network, so no callback runs and even a
        // non-silent check shows nothing.
        HttpUtil.send(HttpMethod.POST, ServerUrls.appVersionUrl, params, new VersionCheckCallback(this, caller, silent));

    }

    /**
     * 比较客户端和服务器版本（规则：1.2.1, 前面数值大的说明版本高，如果相等则比较下一位，以此类推），
     * 结果写入mustUpdate和hasNewVersion
     */
    public final void compareVersion(String version,String currentVer) {
        // If either string is empty or has no dot, the method returns without touching the flags,
        // so they keep the values from any earlier check.
        if (TextUtils.isEmpty(currentVer) || TextUtils.isEmpty(version)) {
            return;
        }
        String[] serverVersion = null;
        String[] clientVersion = null;
        if (version.indexOf(".") != -1) {
            serverVersion = version.split("\\.");
        }
        if (currentVer.indexOf(".") != -1) {
            clientVersion = currentVer.split("\\.");
        }
        if (serverVersion == null || clientVersion == null) {
            return;
        }
        //长度相同才做比较
        if (serverVersion.length == clientVersion.length) {
            int[] serverArray = new int[serverVersion.length];
            int[] clientArray = new int[clientVersion.length];
            for (int i = 0; i < serverVersion.length; i++) {
                serverArray[i] = CommonUtils.parseIntSafe(serverVersion[i]);
                clientArray[i] = CommonUtils.parseIntSafe(clientVersion[i]);
            }
            
            // Only versions with at least three segments are judged, and only their first three
            // segments count. Examples: server 1.2.5 vs client 1.2.3 gives mustUpdate false and
            // hasNewVersion true. Server 1.3.0 or 2.0.0 vs 1.2.3 sets mustUpdate true. Server
            // 1.1.9 vs 1.2.3 sets nothing.
            if (serverArray.length >= 3) {
                if (serverArray[0] == clientArray[0]) {
                    if (serverArray[1] == clientArray[1]) {
                        // With the same major and minor numbers, an update is offered but never
                        // forced.
                        mustUpdate = false;
                        // 前两位相同时，第三位服务端较高则有更新，否则无更新
                        if (serverArray[2] > clientArray[2]) {
                            hasNewVersion = true;
                        } else {
                            hasNewVersion = false;
                        }
                    } else if (serverArray[1] > clientArray[1]) {
                        // 第二位服务端较高的情况：如1.3.0 > 1.2.3，需强制更新
                        if (serverArray[1] > clientArray[1]) {
                            mustUpdate = true;
                        }
                    }
                } else if (serverArray[0] > clientArray[0]) {
                    // 第一位服务端较高的情况：如2.0.0 > 1.2.3，需强制更新
                    mustUpdate = true;
                }
            }

        }
    }
}
