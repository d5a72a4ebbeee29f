/*
 * Common base for the app's screens. In onCreate it resets the resource configuration to defaults
 * and registers a receiver for a finish broadcast, which onDestroy unregisters, so subclasses that
 * override either method must call super. It also provides a shared title bar (setTitleText), a
 * full-screen loading overlay (showLoading, showLoadingWithTip, hideLoading) and empty-data views
 * that initEmpytView must bind before they are shown.
 */
package com.melleria.linmen.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.util.ViewUtils;
import com.yizhonggroup.linmencn.R;

public abstract class BaseActivity extends FragmentActivity {
	
	private final String typeName = "activity";

	private final String simpleName = getClass().getSimpleName();

	/**
	 * Holds the most recently inflated loading overlay; hideLoading acts only on this one.
	 */
	protected View progressBar;

	protected TextView titleView;

	protected ImageView leftButton;

	protected ImageView rightButton;

	/**
	 * 添加进度条
	 */
	private void addProgressBar() {
		// Each call adds another overlay view rather than reusing the old one, so the previous
		// overlay is hidden first.
		ViewUtils.setVisible(progressBar, View.INVISIBLE);
		progressBar = LayoutInflater.from(this).inflate(R.layout.view_progressbar, null);
		LinearLayout lay = (LinearLayout) progressBar.findViewById(R.id.bar_lay_bg);
		// Alpha 153 of 255 makes the overlay background about 60% opaque, so the screen behind it
		// stays dimly visible.
		lay.getBackground().setAlpha(153);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		addContentView(progressBar, params);
		progressBar.setFocusable(true);
		progressBar.setFocusableInTouchMode(true);
		// The overlay takes focus so that key input goes to it, not to the views beneath, while
		// loading is shown.
		progressBar.requestFocus();//获取焦点 
		progressBar.requestFocusFromTouch();//请求焦点
	}
	
	protected final void showLoading() {
		addProgressBar();
		ViewUtils.setVisible(progressBar, View.VISIBLE);
	}
	
	/**
	 * Needs a content view containing middle_title, left_button and right_button, so call it after
	 * setContentView. Only the left button gets a listener, supplied by BackClickListener.
	 */
	public final void setTitleText(int resId) {
		titleView = (TextView) findViewById(R.id.middle_title);
		leftButton = (ImageView) findViewById(R.id.left_button);
		rightButton = (ImageView) findViewById(R.id.right_button);
		titleView.setText(resId);
		leftButton.setOnClickListener(new BackClickListener(this));
	}
	
	protected void hideLoading() {
		ViewUtils.setVisible(progressBar, View.GONE);
	}

	protected void showLoadingWithTip(String tips) {
		addProgressBar();
		ViewUtils.setVisible(progressBar, View.VISIBLE);
		if (progressBar != null) {
			TextView textView = (TextView) progressBar.findViewById(R.id.tip);
			textView.setText(tips);
		}
	}

	/**
	 * 空数据提示视图
	 */
    private TextView emptyText;
	
    private ImageView emptyIcon;
 
    private LinearLayout emptyLayout;
    
    
	/**
	 * Uses the empty views without null checks, so initEmpytView must have run first.
	 * hideEmptyViews, by contrast, does nothing unless all three views are bound.
	 */
	public final void showEmptyText() {
		emptyText.setText(R.string.no_goods);
		emptyText.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.VISIBLE);
	}
 
	public final void showEmptyIcon() {
		emptyIcon.setVisibility(View.VISIBLE);
		emptyIcon.setImageResource(R.drawable.icon_gouwuche_kong);
	}

	public final void hideEmptyViews() {
        if (emptyLayout!=null&&emptyText!=null&&emptyIcon!=null) {
			emptyText.setVisibility(View.GONE);
			emptyIcon.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetched once when the activity object is constructed, before onCreate runs.
	 */
	protected LinMenApplication app = LinMenApplication.getInstance();

	private BroadcastReceiver finishReceiver = new FinishBroadcastReceiver(this);
    
    @Override
    protected void finalize() throws Throwable {
        String.format("finalize %s", simpleName);
    	super.finalize();
    }

    public void initEmpytView(View contentView) {
		emptyText = (TextView) contentView.findViewById(R.id.empty_txt);
		emptyIcon = (ImageView) contentView.findViewById(R.id.empty_icon);
		emptyLayout = (LinearLayout) contentView.findViewById(R.id.item_empty_root);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String.format("onCreate %s", simpleName);
        /**
         * 使用默认配置，不随系统设置变化
        **/
        Resources res = getResources();
        // A fresh default Configuration replaces the current one, so settings such as the system
        // font scale are not applied to this screen's resources.
        Configuration con = new Configuration();
        con.setToDefaults();
        res.updateConfiguration(con,res.getDisplayMetrics());
        
        /**
         * 注册finish广播接收器
         */
        IntentFilter intentFilter = new IntentFilter();
        // The receiver registered here listens only for this action and must be unregistered in
        // onDestroy so it does not outlive the activity.
        intentFilter.addAction("com.suning.tv.longscreen.intent.action.FINISH");
        registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        unregisterReceiver(finishReceiver);
        String.format("onDestroy %s", simpleName);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String.format("onNewIntent %s", simpleName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String.format("onPause %s", simpleName);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String.format("onRestart %s", simpleName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String.format("onResume %s", simpleName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        String.format("onStart %s", simpleName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        String.format("onStop %s", simpleName);
    }
	
}
