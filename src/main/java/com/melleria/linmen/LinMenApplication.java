/*
 * Application subclass that keeps process-wide state: the server token with the time it was
 * stored, the login flag, three payment configuration strings and the screen size. onCreate
 * publishes the instance through the static getInstance and then sets up Universal Image Loader
 * and the Baidu Map SDK, so code that calls getInstance or uses those libraries depends on
 * onCreate having run first. exitApp broadcasts a finish action and then kills the process.
 */
package com.melleria.linmen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * @Description初始化加载内容
 */
public class LinMenApplication extends Application {

	/** 系统实例 */
	private static LinMenApplication instance;

	/** 服务器访问令牌 */
	 private String token;

	/** 获取访问令牌的时间 */
	private long tokenTime;

	/** 是否登陆 */
	private boolean loggedIn;

	/** 支付配置的partner，用于在程序的任一页面读取 */
	private String alipayPartner = "";

	/** 支付配置的seller_email，用于在程序的任一页面读取 */
	private String alipaySellerEmail = "";

	/** 支付配置的rsa_private，用于在程序的任一页面读取 */
	private String alipayRsaPrivate = "";

	/** 屏幕宽度 */
	private int screenWidth;

	/** 屏幕高度 */
	private int screenHeight;

	@SuppressWarnings("unused")
	private float screenDensity;

	/**
	 * Shared image display options built in onCreate: memory and disk caching, RGB_565 bitmaps
	 * (two bytes per pixel instead of four) and clearing the target view before each load. The
	 * field is null until onCreate runs.
	 */
	public DisplayImageOptions displayOptions;

	public static LinMenApplication getInstance(){
		return instance;
	}

	/** 保存访问令牌并记录获取时间 */
	public final void setToken(String token) {
		this.token = token;
		// isTokenUsable measures from this timestamp, so each new token restarts the validity
		// window.
		this.tokenTime = System.currentTimeMillis();
	}

	/** 设置是否登陆 */
	public final void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/** 令牌有效期为两小时，提前十分钟视为不可用 */
	public final boolean isTokenUsable(long currentTime) {
		// A token is usable up to tokenTime + 6,600,000 ms, which is two hours less ten minutes.
		// Example: a token stored at 1,000 ms is usable at 6,601,000 and not at 6,601,001. If
		// setToken was never called, tokenTime is 0, so any real clock time gives false.
		boolean isUsable = currentTime <=  this.tokenTime + 7200000 - 600000;
		return isUsable;
	}

	/**
	 * 发送结束页面的广播
	 */
	public final void sendFinishBroadcast() {
		Intent intent = new Intent("com.suning.tv.longscreen.intent.action.FINISH");
		sendBroadcast(intent);
	}

	/** 关闭所有页面并结束进程 */
	public static void exitApp() {
		// instance is only set in onCreate. The finish broadcast is sent before killProcess, which
		// ends the process at once.
		instance.sendFinishBroadcast();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public final void exit() {
		exitApp();
	}

	/** 设置支付配置的partner */
	public final void setAlipayPartner(String alipayPartner) {
		this.alipayPartner = alipayPartner;
	}

	/** 设置支付配置的seller_email */
	public final void setAlipaySellerEmail(String alipaySellerEmail) {
		this.alipaySellerEmail = alipaySellerEmail;
	}

	/** 是否已登陆 */
	public final boolean isLoggedIn() {
		return loggedIn;
	}

	/** 获取登陆后应用的Access Token */
	public final String getToken() {
		return this.token;
	}

	/** 设置支付配置的rsa_private */
	public final void setAlipayRsaPrivate(String alipayRsaPrivate) {
		this.alipayRsaPrivate = alipayRsaPrivate;
	}

	/** 获取支付配置的partner */
	public final String getAlipayPartner() {
		return alipayPartner;
	}

	/** 获取支付配置的seller_email */
	public final String getAlipaySellerEmail() {
		return alipaySellerEmail;
	}

	/** 获取支付配置的rsa_private */
	public final String getAlipayRsaPrivate() {
		return alipayRsaPrivate;
	}

	/** 检测网络是否连接 */
	public final boolean checkNetwork() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// The device counts as offline when there is no active network or when that network is
		// neither connected nor connecting. In that case the user gets a short toast and the
		// caller gets false.
		if (null == networkInfo || !networkInfo.isConnectedOrConnecting()) {
			Toast.makeText(this,"好像木有网了，请检查一下网络", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		//获得系统实例
		instance = this;

		//获取设备宽，高
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenDensity = displayMetrics.density;

		// 初始化加载配置
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading()
				.build();
		ImageLoaderConfiguration config  = new ImageLoaderConfiguration.Builder(this)
				.build();
		// The loader singleton must be initialized here before any image is displayed through it.
		ImageLoader.getInstance().init(config);

		//百度地图调用的初始化
		SDKInitializer.initialize(this);
	}
}
