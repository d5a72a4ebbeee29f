/*
 * Static helpers shared across the app: request signing and token upkeep, payment setup and
 * navigation, list and grid sizing, lenient number parsing, storage paths and small intent
 * launches. A signed request starts from getBaseParams; then getSignature or signParams appends
 * the access token and an HMAC over the list, keyed by the app secret plus the stored code.
 * checkTokenValid and fetchPayConfig post to the server and leave the outcome to
 * TokenRefreshCallback and PayConfigCallback, so their effects arrive later. Most helpers read the
 * LinMenApplication and PersistentData singletons instead of taking state as arguments.
 */
package com.melleria.linmen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.BaseActivity;
import com.melleria.linmen.activity.LoginActivity;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.PayActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.storage.PersistentData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class CommonUtils {

	/**
	 * Captured once when the class loads and used where no activity is at hand, which is why
	 * startPayActivity adds FLAG_ACTIVITY_NEW_TASK.
	 */
	private static Context appContext = LinMenApplication.getInstance();

	public static final String[] payTypeNames = { "订单付款", "余额充值", "保证金缴纳", "服务费缴纳", "免费服务" };

	/**
	 * Maps full-width characters to ASCII: the ideographic space 12288 becomes a space, and code
	 * points 65281 to 65374 shift down by 65248, so '！' (65281) becomes '!' (33). Anything else is
	 * unchanged, and a null text throws.
	 */
	public static String toHalfWidth(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == 12288) {
				chars[i] = ' ';
			} else if ((chars[i] > 65280) && (chars[i] < 65375)) {
				chars[i] = (char) (chars[i] - 65248);
			}
		}
		return new String(chars);
	}

	/**
	 * Example: logon id u1, price 9.9, order A1 and purpose x give
	 * 会员[u1]在线付款[9.9元],订单编号[A1],用途[x].
	 */
	public static String buildOrderDescription(String ordersn, String price, String purpose) {
		StringBuilder sb = new StringBuilder();
		String logonId = PersistentData.getInstance().getLogonId();
		sb.append("会员[").append(logonId).append("]在线付款[").append(price).append("元],");
		sb.append("订单编号[").append(ordersn).append("],用途[").append(purpose).append("]");
		return sb.toString();
	}

	/**
	 * Returns a new mutable list on each call, so callers may append their own pairs before
	 * signing.
	 */
	public static List getBaseParams() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("app_user", ServerUrls.appUser));
		params.add(new BasicNameValuePair("app_key", ServerUrls.appKey));
		return params;
	}

	/**
	 * Mutates and returns the same list: it appends access_token, signs everything present at that
	 * point, then appends the signature, which is itself not covered by the signature.
	 */
	public static List signParams(List params) {
		params.add(new BasicNameValuePair("access_token", LinMenApplication.getInstance().getToken()));
		String signature = RequestSigner.hmacSha1(RequestSigner.sortAndConcat(params), ServerUrls.appSecret + PersistentData.getInstance().getCode());
		params.add(new BasicNameValuePair("signature", signature));
		return params;
	}

	/**
	 * Pay types 1 and 4 open tab 4; every other type opens tab 2 and records flag_pay_success, so
	 * type 0 with paid true stores 1. CLEAR_TOP plus finish goes back to an existing MainActivity
	 * in the task instead of stacking a new one.
	 */
	public static void navigateAfterPay(int payType, Activity activity, boolean paid) {
		int tab = 2;
		if ((payType == 1) || (payType == 4))
			tab = 4;
		String paidFlag = "0";
		if (paid)
			paidFlag = "1";
		if (tab == 2)
			PersistentData.getInstance().putValue("flag_pay_success", paidFlag);
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("currentItem", tab);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void setWindowAlpha(Activity activity, float alpha) {
		final Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void checkFragment(Fragment fragment) {
		if (fragment == null)
			return;

		if (!fragment.isAdded()) {
			return;
		} else {
			return;
		}
	}

	public static void setGridViewHeightBasedOnChildren(GridView gridView) {
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null)
			return;
		int totalHeight = 0;
		// one measured item per row of four columns
		for (int i = 0; i < adapter.getCount(); i += 4) {
			View item = adapter.getView(i, null, gridView);
			item.measure(0, 0);
			// Example: 10 items sample indexes 0, 4 and 8, so three row heights are summed;
			// measure(0, 0) asks each item for its unconstrained size.
			totalHeight += item.getMeasuredHeight();
		}
		// The grid's layout params must be MarginLayoutParams, since they are cast below to set
		// 10-pixel margins on every side.
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = totalHeight;
		((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
		gridView.setLayoutParams(params);
	}

	public static void setListViewHeight(PullToRefreshListView listView, BaseAdapter adapter) {
		if (adapter == null)
			return;
		int count = adapter.getCount();
		int totalHeight = 0;
		for (int i = 0; i < count; i++) {
			View item = adapter.getView(i, null, listView);
			if (item != null) {
				item.measure(0, 0);
			}
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds DensityUtil.dpToPx of 4dp once per gap between items, so 3 items get two gaps added
		// to their summed heights.
		params.height = DensityUtil.dpToPx(listView.getContext(), 4.0F) * (adapter.getCount() - 1) + totalHeight;
		listView.setLayoutParams(params);
	}

	public static void checkActivityAlive(BaseActivity activity) {
		if (activity != null && activity.isDestroyed()) {
		}
	}

	public static boolean isEmpty(CharSequence text) {
		// The literal text null also counts as empty, but only when it is a String, because
		// String.equals rejects other CharSequence types.
		return (text == null) || (text.length() == 0) || "null".equals(text);
	}

	/**
	 * Returns 0 for null, empty, the text null or unparsable input: 12a gives 0.0 and 3.5 gives
	 * 3.5.
	 */
	public static float parseFloatSafe(String value) {
		float result;
		try {
			if (!isEmpty(value))
				result = Float.parseFloat(value);
			else
				result = 0.0F;
		} catch (NumberFormatException e) {
			result = 0.0F;
		} catch (Exception e) {
			result = 0.0F;
		}
		return result;
	}

	/**
	 * Same rule as parseFloatSafe; values outside int range, such as 3000000000, also fail parsing
	 * and yield 0.
	 */
	public static int parseIntSafe(String value) {
		int result = 0;
		try {
			if (!isEmpty(value)) {
				result = Integer
						.parseInt(value);
			}
		} catch (NumberFormatException e) {
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Never returns null: the same inputs that make parseFloatSafe return 0 give Double 0.0 here.
	 */
	public static Double parseDoubleSafe(String value) {
		Double result;
		try {
			if (!isEmpty(value))
				result = Double.valueOf(Double.parseDouble(value));
			else
				result = Double.valueOf(0.0D);
		} catch (NumberFormatException e) {
			result = Double.valueOf(0.0D);
		} catch (Exception e) {
			result = Double.valueOf(0.0D);
		}
		return result;

	}

	/**
	 * Unlike signParams, appends only access_token to the caller's list and returns the signature
	 * without adding it; uploadFace, for one, places it in the URL itself.
	 */
	public static String getSignature(List<NameValuePair> params) {
		params.add(new BasicNameValuePair("access_token", LinMenApplication.getInstance().getToken()));
		String signature = RequestSigner.hmacSha1(RequestSigner.sortAndConcat(params), ServerUrls.appSecret + PersistentData.getInstance().getCode());
		return signature;
	}

	/**
	 * With a stored refresh token, asks RequestSigner for a new access token; without one, the
	 * user is marked logged out.
	 */
	public static void refreshToken() {
		String refreshToken = PersistentData.getInstance().getRefreshToken();
		if (!TextUtils.isEmpty(refreshToken))
			RequestSigner.requestAccessToken(refreshToken);
		else
			LinMenApplication.getInstance().setLoggedIn(false);
	}

	public static void startLoginActivity(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("switchCode", 1);
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; an
		// activity context starts it in its own task.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Builds external storage/Android/data/<package>/cache and returns null only when it is
	 * missing and cannot be created. The .nomedia file is added only when the folder is newly
	 * made, and a failure to add it is just logged.
	 */
	private static File getCacheDirectory(Context context) {
		File cacheDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		cacheDir = new File(new File(cacheDir, context.getPackageName()), "cache");

		if (!cacheDir.exists()) {
			if (!cacheDir.mkdirs()) {
				com.nostra13.universalimageloader.utils.L.w("Unable to create external cache directory");
				cacheDir = null;
			} else {
				try {
					new File(cacheDir, ".nomedia").createNewFile();
				} catch (IOException e) {
					com.nostra13.universalimageloader.utils.L.i("Can't create \".nomedia\" file in application external cache directory");
				}
			}
		}
		return cacheDir;
	}

	/**
	 * Falls back in order: the external cache when storage is mounted, then the context's internal
	 * cache dir, then a fixed /data/data/<package>/cache/ path, so the result is never null.
	 */
	public static File getImageCacheDir() {
		Context context = LinMenApplication.getInstance().getApplicationContext();
		String storageState = "";
		try {
			storageState = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
		}
		File cacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			cacheDir = getCacheDirectory(context);
		}
		if (cacheDir == null)
			cacheDir = context.getCacheDir();

		if (cacheDir == null) {
			String path = "/data/data/" + context.getPackageName() + "/cache/";
			com.nostra13.universalimageloader.utils.L.w("Can't define system cache directory! '%s' will be used.", new Object[] { path });
			cacheDir = new File(path);
		}
		return cacheDir;
	}

	/**
	 * When not logged in, only a toast is shown; otherwise checkTokenValid runs on a new
	 * AuthCheckThread, which drops its return value.
	 */
	public static void checkTokenAsync() {
		if (!LinMenApplication.getInstance().isLoggedIn())
			ToastUtil.showToast("请登录后再操作");
		else
			new AuthCheckThread().start();
	}

	/**
	 * Returns true only when a token exists and LinMenApplication reports it usable now. Otherwise
	 * it posts the stored code to refreshTokenUrl and returns false at once, and
	 * TokenRefreshCallback handles the reply later.
	 */
	public static boolean checkTokenValid() {
		String code;
		boolean valid;
		if (!TextUtils.isEmpty(LinMenApplication.getInstance().getToken()) && LinMenApplication.getInstance().isTokenUsable(System.currentTimeMillis()))
			valid = true;
		else {
			code = PersistentData.getInstance().getCode();
			com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
			List params = getBaseParams();
			params.add(new BasicNameValuePair("code", code));
			requestParams.addBodyParameter(params);
			HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.refreshTokenUrl, requestParams, new TokenRefreshCallback());
			valid = false;
		}
		return valid;
	}

	public static void fetchPayConfig() {
		// Fetches only when any of the three Alipay values is empty. PayConfigCallback stores them
		// once the reply arrives, so each repeat call made before then sends its own request.
		if (TextUtils.isEmpty(LinMenApplication.getInstance().getAlipaySellerEmail()) || TextUtils.isEmpty(LinMenApplication.getInstance().getAlipayPartner())
				|| TextUtils.isEmpty(LinMenApplication.getInstance().getAlipayRsaPrivate())) {
			com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
			List params = getBaseParams();
			signParams(params);
			requestParams.addBodyParameter(params);
			HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.payRecordUrl, requestParams, new PayConfigCallback());
		}
	}

	public static void sendBroadcastAction(String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		appContext.sendBroadcast(intent);
	}

	public static String getDefaultEatTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Now plus 4 hours and 5 minutes; the lenient Calendar carries overflow, so 22:58 becomes
		// hour 26, minute 63, which is 03:03 the next day.
		calendar.set(Calendar.HOUR_OF_DAY, hour + 4);
		calendar.set(Calendar.MINUTE, minute + 5);
		return format.format(calendar.getTime());
	}

	public static String identity(String value) {
		return value;
	}

	/**
	 * Blanks the stored eating details with empty strings instead of removing the keys.
	 */
	public static void clearEatInfo() {
		PersistentData.getInstance().putValue("eatTime", "");
		PersistentData.getInstance().putValue("eatName", "");
		PersistentData.getInstance().putValue("eatPhone", "");
		PersistentData.getInstance().putValue("eatAddress", "");
	}

	public static void startPayActivity(String orderSn, String total, int payType) {
		Intent intent = new Intent(appContext, PayActivity.class);
		intent.putExtra("ordersn", orderSn);
		intent.putExtra("price", total);
		intent.putExtra("payType", payType);
		// Needed because the activity is started from the application context, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

	/**
	 * Returns true when logged in; otherwise opens LoginActivity and returns false so the caller
	 * can stop.
	 */
	public static boolean ensureLogin(Context context) {
		boolean loggedIn = true;
		if (!LinMenApplication.getInstance().isLoggedIn()) {
			startLoginActivity(context);
			loggedIn = false;
		}
		return loggedIn;

	}

}
