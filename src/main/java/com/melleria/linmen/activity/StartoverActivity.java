/*
 * Shows the splash layout, refreshes the token and starts a background thread running
 * SplashDelayRunnable. splashHandler is built with the activity, so it exists before that thread
 * starts.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.os.Handler;

import com.melleria.linmen.util.CommonUtils;
import com.yizhonggroup.linmencn.R;

/**
 * 启动页面
 */
public class StartoverActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        CommonUtils.refreshToken();

        new Thread(new SplashDelayRunnable(this)).start();
    }

    Handler splashHandler = new StartoverHandler(this);
}
