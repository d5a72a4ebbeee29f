/*
 * Settings screen with rows for clearing the cache, feedback, version update and about, plus a
 * logout button, each wired to its own listener. Opening the screen shows the loading dialog and
 * starts SetActivityLoadCacheThread, and clearCache does the same with
 * SetActivityClearCacheThread. Both threads receive the activity itself. Logout goes through a
 * confirmation dialog whose confirm button is handled by LogoutConfirmListener.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.linmen.view.ConfirmDialog;
import com.yizhonggroup.linmencn.R;

public class SetActivity extends BaseActivity{
	private RelativeLayout clearCacheLayout;//清除缓存
	TextView cacheDirView; //缓存目录路径view
	private RelativeLayout feedbackLayout;//意见反馈
	private RelativeLayout versionLayout;//版本升级
	private RelativeLayout aboutLayout;//关于我们
	private Button exitButton;//退出登录按钮
	
	final void clearCache() {
		showLoading();
		// The loading dialog is shown before the worker thread starts.
		new SetActivityClearCacheThread(SetActivity.this).start();
	}
	
	public final void showLogoutDialog() {
		// A new dialog is built on each call, so the isShowing check sees a fresh dialog. The
		// confirm listener is attached after show and is given the dialog.
		ConfirmDialog logoutDialog = new ConfirmDialog(SetActivity.this,getResources().getString(R.string.logout_alert_str));
		if (!logoutDialog.isShowing()) {
			logoutDialog.show();
		}
		logoutDialog.confirmButton.setOnClickListener(new LogoutConfirmListener(this,logoutDialog));
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		setTitleText(R.string.set);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_lay);
		cacheDirView = (TextView) findViewById(R.id.my_dir);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_lay);
		versionLayout = (RelativeLayout) findViewById(R.id.version_upadte_lay);
		aboutLayout = (RelativeLayout) findViewById(R.id.about_lay);
		exitButton = (Button) findViewById(R.id.btn_exit);
		clearCacheLayout.setOnClickListener(new SetActivityCacheClickListener(this));
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		aboutLayout.setOnClickListener(new AboutClickListener(this));
		versionLayout.setOnClickListener(new UpdateClickListener(this));
		exitButton.setOnClickListener(new SetActivityLogoutClickListener(this));
		
		// The loading dialog is shown before the cache-loading thread starts.
		showLoading();
		new SetActivityLoadCacheThread(SetActivity.this).start();
	}
	
	 /**
	  * Created as a field while the activity is constructed. A Handler made without a Looper
	  * argument binds to the constructing thread's looper.
	  */
	 Handler  handler = new SetActivityMessageHandler(this);
	
   
}
