/*
 * One process-wide instance reads and writes String and boolean entries in a single private
 * preferences file. It fetches the SharedPreferences from LinMenApplication on every access
 * instead of caching them. Named getters and setters wrap fixed keys, while getValue and putValue
 * accept any key. Writes go through commit, so each setter returns only after the value is
 * written, and it blocks the calling thread while that happens.
 */
package com.melleria.linmen.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.melleria.linmen.LinMenApplication;

/**
 * Values kept between starts of the app, in the app's SharedPreferences. Every getter returns a
 * non-null String ("" when nothing was stored; the city name defaults to 杭州市).
 */
public final class PersistentData {

	private static final String PREFS_NAME = "linmen";

	private static final String KEY_CODE = "code";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";
	private static final String KEY_LOGON_ID = "logon_id";
	private static final String KEY_LOGON_PASSWORD = "logon_password";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_BALANCE = "balance";
	private static final String KEY_CITY_NAME = "city_name";
	private static final String KEY_FIRST_APK = "first_apk";

	private static final String DEFAULT_CITY = "杭州市";

	private static final PersistentData instance = new PersistentData();

	private PersistentData() {
	}

	public static PersistentData getInstance() {
		return instance;
	}

	/** The preferences of the running application, looked up on each use. */
	private SharedPreferences prefs() {
		// Looking the preferences up each time means this class holds no Context of its own. It
		// works only once LinMenApplication.getInstance() returns the running application.
		return LinMenApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private String get(String key, String defValue) {
		String value = prefs().getString(key, defValue);
		// The check keeps null from leaving this method as long as defValue is non-null, which
		// every caller here passes ("" or the default city).
		return value == null ? defValue : value;
	}

	private void put(String key, String value) {
		// putString with a null value removes the key. After such a setter call the getter falls
		// back to its default again; for example, getCityName then returns 杭州市.
		prefs().edit().putString(key, value).commit();
	}

	public String getValue(String key) {
		return get(key, "");
	}

	public void putValue(String key, String value) {
		put(key, value);
	}

	public String getCode() {
		return get(KEY_CODE, "");
	}

	public void setCode(String code) {
		put(KEY_CODE, code);
	}

	public String getRefreshToken() {
		return get(KEY_REFRESH_TOKEN, "");
	}

	public void setRefreshToken(String refreshToken) {
		put(KEY_REFRESH_TOKEN, refreshToken);
	}

	public String getLogonId() {
		return get(KEY_LOGON_ID, "");
	}

	public void setLogonId(String logonId) {
		put(KEY_LOGON_ID, logonId);
	}

	public void setLogonPassword(String logonPassword) {
		put(KEY_LOGON_PASSWORD, logonPassword);
	}

	public String getUserId() {
		return get(KEY_USER_ID, "");
	}

	public void setUserId(String userId) {
		put(KEY_USER_ID, userId);
	}

	public String getBalance() {
		return get(KEY_BALANCE, "");
	}

	public void setBalance(String balance) {
		put(KEY_BALANCE, balance);
	}

	public String getCityName() {
		return get(KEY_CITY_NAME, DEFAULT_CITY);
	}

	public void setCityName(String cityName) {
		put(KEY_CITY_NAME, cityName);
	}

	/** True until markNotFirstAPK() was called once. */
	public boolean isFirstAPK() {
		// Read directly as a boolean, outside the String helpers; clearing the app's data removes
		// the entry, so the answer becomes true again.
		return prefs().getBoolean(KEY_FIRST_APK, true);
	}

	public void markNotFirstAPK() {
		prefs().edit().putBoolean(KEY_FIRST_APK, false).commit();
	}
}
