/*
 * Handles the response to the version request from AppUpdater.checkUpdate. On success it parses
 * the JSON into VersionList and takes the first entry as the newest version. It then lets the
 * updater compare that with the installed version, stores the download URL, and chooses between
 * the update dialog, a no-update toast or nothing. On failure it shows the error text.
 */
package com.melleria.linmen.util;

import com.google.gson.Gson;
import com.melleria.linmen.activity.BaseActivity;
import com.melleria.linmen.model.VersionBean;
import com.melleria.linmen.model.VersionList;
import com.yizhonggroup.linmencn.R;

import java.util.List;

final class VersionCheckCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	private final BaseActivity activity;
	
	/**
	 * When true, a check that finds no update shows nothing.
	 */
	private final boolean silent;
    
    final AppUpdater updater;
    
    
	private List<VersionBean> versionList;

    VersionCheckCallback(AppUpdater appUpdater, BaseActivity activity, boolean silent) {
        this.updater = appUpdater;
		this.activity = activity;
        this.silent = silent;
    }
    
    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw here; an empty body yields null, which the next check
        // handles.
        VersionList bean = gson.fromJson(result, VersionList.class);
        
        if (bean != null) {
			String status = bean.getStatus();
			// A status other than "success", an empty list or a null first entry ends the check
			// with no message, even when silent is false.
			if ("success".equals(status)) {
				this.versionList = bean.getList();
				if (bean == null || versionList == null || versionList.size() <= 0) {
					return;
				}
				VersionBean item = versionList.get(0);
				if (item != null) {
					String version = item.getVersionnum();

					String currentVer = AppUpdater.getVersionName(activity);
					updater.compareVersion(version,currentVer);
		            // The URL is stored on the updater before the dialog is shown, so it is there
		            // by the time the dialog's buttons can be pressed.
		            updater.downloadUrl = item.getVersionurl();
		            /* 检测结果处理：
		             * 1、需要强制更新：弹出更新对话框，不可取消
		             * 2、有新版本：弹出更新对话框
		             * 3、无更新：非静默检测时提示已是最新版本
		             */
		            if (updater.mustUpdate) {
		                // Forced and optional updates open the same dialog; showUpdateDialog reads
		                // mustUpdate itself to make it non-cancelable.
		                updater.showUpdateDialog(activity, item.getContent(),version);
		            } else if (updater.hasNewVersion) {
		                updater.showUpdateDialog(activity, item.getContent(),version);
		            } else if (!silent) {
		                ToastUtil.showToastRes(R.string.has_no_update);
		            }
				}
			}
		}
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(String error) {
            // The error text is shown as a toast whatever checkActivityAlive finds, and regardless
            // of silent.
            CommonUtils.checkActivityAlive(activity);
            ToastUtil.showToast(error);
    }
    
    
}
