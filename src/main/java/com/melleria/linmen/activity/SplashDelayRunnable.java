/*
 * Sleeps 3 seconds on whichever thread runs it, then sends an empty message to the splash handler;
 * if the thread is interrupted, the message is never sent.
 */
package com.melleria.linmen.activity;

import android.os.Message;

/**
 * 启动页的延时  3秒执行主要页面
 */
final class SplashDelayRunnable implements Runnable {
	final StartoverActivity activity;

	SplashDelayRunnable( final StartoverActivity instance ){
		activity = instance;
	}

	@Override
	public final void run(){
		try{
			Thread.sleep( 3000L );
			final Message msg = new Message();
			activity.splashHandler.sendMessage( msg );
		} catch( final InterruptedException e ){
			e.printStackTrace();
		}
	}
}
