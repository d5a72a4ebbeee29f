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

	private static Context appContext = LinMenApplication.getInstance();

	public static final String[] payTypeNames = { "订单付款", "余额充值", "保证金缴纳", "服务费缴纳", "免费服务" };

	public static String toHalfWidth(String paramString) {
		char[] arrayOfChar = paramString.toCharArray();
		for (int i = 0; i < arrayOfChar.length; i++) {
			if (arrayOfChar[i] == 12288) {
				arrayOfChar[i] = ' ';
			} else if ((arrayOfChar[i] > 65280) && (arrayOfChar[i] < 65375)) {
				arrayOfChar[i] = (char) (arrayOfChar[i] - 65248);
			}
		}
		return new String(arrayOfChar);
	}

	public static String buildOrderDescription(String ordersn, String price, String purpose) {
		StringBuilder localStringBuilder = new StringBuilder();
		String userId = PersistentData.getInstance().getLogonId();
		localStringBuilder.append("会员[").append(userId).append("]在线付款[").append(price).append("元],");
		localStringBuilder.append("订单编号[").append(ordersn).append("],用途[").append(purpose).append("]");
		String debugText = "getOrderObject==>>" + localStringBuilder.toString();
		return localStringBuilder.toString();
	}

	public static List getBaseParams() {
		List localArrayList = new ArrayList();
		localArrayList.add(new BasicNameValuePair("app_user", ServerUrls.appUser));
		localArrayList.add(new BasicNameValuePair("app_key", ServerUrls.appKey));
		return localArrayList;
	}

	public static List signParams(List paramList) {
		paramList.add(new BasicNameValuePair("access_token", LinMenApplication.getInstance().getToken()));
		String str = RequestSigner.hmacSha1(RequestSigner.sortAndConcat(paramList), ServerUrls.appSecret + PersistentData.getInstance().getCode());
		String signatureText = "signature>>>" + str;
		String codeText = "code>>>" + PersistentData.getInstance().getCode();
		paramList.add(new BasicNameValuePair("signature", str));
		return paramList;
	}

	public static void navigateAfterPay(int paramInt, Activity paramActivity, boolean paramBoolean) {
		int i = 2;
		if ((paramInt == 1) || (paramInt == 4))
			i = 4;
		String str = "0";
		if (paramBoolean)
			str = "1";
		if (i == 2)
			PersistentData.getInstance().putValue("flag_pay_success", str);
		Intent localIntent = new Intent(paramActivity, MainActivity.class);
		localIntent.setFlags(67108864);
		localIntent.putExtra("currentItem", i);
		paramActivity.startActivity(localIntent);
		paramActivity.finish();
	}

	public static void setWindowAlpha(Activity mActivity, float alpha) {
		final Window localWindow = mActivity.getWindow();
		localWindow.addFlags(2);
		WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
		localLayoutParams.alpha = alpha;
		mActivity.getWindow().setAttributes(localLayoutParams);
	}

	public static void hideKeyboard(Context context, View paramView) {
		((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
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

	public static void setGridViewHeightBasedOnChildren(GridView paramGridView) {
		ListAdapter localListAdapter = paramGridView.getAdapter();
		if (localListAdapter == null)
			return;
		int totalHeight = 0;
		// one measured item per row of four columns
		for (int i = 0; i < localListAdapter.getCount(); i += 4) {
			View localView = localListAdapter.getView(i, null, paramGridView);
			localView.measure(0, 0);
			totalHeight += localView.getMeasuredHeight();
		}
		ViewGroup.LayoutParams localLayoutParams = paramGridView.getLayoutParams();
		localLayoutParams.height = totalHeight;
		((ViewGroup.MarginLayoutParams) localLayoutParams).setMargins(10, 10, 10, 10);
		paramGridView.setLayoutParams(localLayoutParams);
	}

	public static void setListViewHeight(PullToRefreshListView paramListView, BaseAdapter paramAdapter) {
		if (paramAdapter == null)
			return;
		int count = paramAdapter.getCount();
		String debugText = "setPullToRefreshListViewHeightBasedOnChildren ==>>" + count;
		int totalHeight = 0;
		for (int i = 0; i < count; i++) {
			View localView = paramAdapter.getView(i, null, paramListView);
			if (localView != null) {
				localView.measure(0, 0);
			}
			totalHeight += localView.getMeasuredHeight();
		}
		ViewGroup.LayoutParams localLayoutParams = paramListView.getLayoutParams();
		localLayoutParams.height = DensityUtil.dpToPx(paramListView.getContext(), 4.0F) * (paramAdapter.getCount() - 1) + totalHeight;
		paramListView.setLayoutParams(localLayoutParams);
	}

	public static void checkActivityAlive(BaseActivity activity) {
		if (activity != null && activity.isDestroyed()) {
		}
	}

	public static boolean isEmpty(CharSequence paramCharSequence) {
		return (paramCharSequence == null) || (paramCharSequence.length() == 0) || "null".equals(paramCharSequence);
	}

	public static float parseFloatSafe(String paramString) {
		float f;
		try {
			if (!isEmpty(paramString))
				f = Float.parseFloat(paramString);
			else
				f = 0.0F;
		} catch (NumberFormatException localNumberFormatException) {
			f = 0.0F;
		} catch (Exception localException) {
			f = 0.0F;
		}
		return f;
	}

	public static int parseIntSafe(String paramString) {
		int i = 0;
		try {
			if (!isEmpty(paramString)) {
				int j = Integer
						.parseInt(paramString);
				i = j;
			}
		} catch (NumberFormatException localNumberFormatException) {
		} catch (Exception localException) {
		}
		return i;
	}

	public static Double parseDoubleSafe(String paramString) {
		Double localDouble;
		try {
			if (!isEmpty(paramString))
				localDouble = Double.valueOf(Double.parseDouble(paramString));
			else
				localDouble = Double.valueOf(0.0D);
		} catch (NumberFormatException localNumberFormatException) {
			localDouble = Double.valueOf(0.0D);
		} catch (Exception localException) {
			localDouble = Double.valueOf(0.0D);
		}
		return localDouble;

	}

	public static String getSignature(List<NameValuePair> paramList) {
		paramList.add(new BasicNameValuePair("access_token", LinMenApplication.getInstance().getToken()));
		String str = RequestSigner.hmacSha1(RequestSigner.sortAndConcat(paramList), ServerUrls.appSecret + PersistentData.getInstance().getCode());
		String signatureText = "signature>>>" + str;
		String codeText = "code>>>" + PersistentData.getInstance().getCode();
		return str;
	}

	public static void refreshToken() {
		String str = PersistentData.getInstance().getRefreshToken();
		String debugText = "refreshToken==>>" + str;
		if (!TextUtils.isEmpty(str))
			RequestSigner.requestAccessToken(str);
		else
			LinMenApplication.getInstance().setLoggedIn(false);
	}

	public static void startLoginActivity(Context paramContext) {
		Intent localIntent = new Intent(paramContext, LoginActivity.class);
		localIntent.putExtra("switchCode", 1);
		if (!(paramContext instanceof Activity))
			localIntent.addFlags(268435456);
		paramContext.startActivity(localIntent);
	}

	private static File getCacheDirectory(Context context) {
		File localFile = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		localFile = new File(new File(localFile, context.getPackageName()), "cache");

		if (!localFile.exists()) {
			if (!localFile.mkdirs()) {
				com.nostra13.universalimageloader.utils.L.w("Unable to create external cache directory");
				localFile = null;
			} else {
				try {
					new File(localFile, ".nomedia").createNewFile();
				} catch (IOException localIOException) {
					com.nostra13.universalimageloader.utils.L.i("Can't create \".nomedia\" file in application external cache directory");
				}
			}
		}
		return localFile;
	}

	public static File getImageCacheDir() {
		Context localContext = LinMenApplication.getInstance().getApplicationContext();
		String storageState = "";
		try {
			storageState = Environment.getExternalStorageState();
		} catch (NullPointerException localNullPointerException) {
		}
		File localFile = null;
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			localFile = getCacheDirectory(localContext);
		}
		if (localFile == null)
			localFile = localContext.getCacheDir();

		if (localFile == null) {
			String str = "/data/data/" + localContext.getPackageName() + "/cache/";
			com.nostra13.universalimageloader.utils.L.w("Can't define system cache directory! '%s' will be used.", new Object[] { str });
			localFile = new File(str);
		}
		return localFile;
	}

	public static void checkTokenAsync() {
		if (!LinMenApplication.getInstance().isLoggedIn())
			ToastUtil.showToast("请登录后再操作");
		else
			new AuthCheckThread().start();
	}

	public static boolean checkTokenValid() {
		String str;
		boolean flag;
		HttpUtil httputil;
		if (!TextUtils.isEmpty(LinMenApplication.getInstance().getToken()) && LinMenApplication.getInstance().isTokenUsable(System.currentTimeMillis()))
			flag = true;
		else {
			str = PersistentData.getInstance().getCode();
			com.lidroid.xutils.http.RequestParams requestparams = new com.lidroid.xutils.http.RequestParams();
			List list = getBaseParams();
			list.add(new BasicNameValuePair("code", str));
			requestparams.addBodyParameter(list);
			httputil = new HttpUtil();
			HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.refreshTokenUrl, requestparams, new TokenRefreshCallback());
			flag = false;
		}
		return flag;
	}

	public static void fetchPayConfig() {
		if (TextUtils.isEmpty(LinMenApplication.getInstance().getAlipaySellerEmail()) || TextUtils.isEmpty(LinMenApplication.getInstance().getAlipayPartner())
				|| TextUtils.isEmpty(LinMenApplication.getInstance().getAlipayRsaPrivate())) {
			com.lidroid.xutils.http.RequestParams requestparams = new com.lidroid.xutils.http.RequestParams();
			List list = getBaseParams();
			signParams(list);
			requestparams.addBodyParameter(list);
			HttpUtil httputil = new HttpUtil();
			HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.payRecordUrl, requestparams, new PayConfigCallback());
		}
	}

	public static void sendBroadcastAction(String action) {
		Intent localIntent = new Intent();
		localIntent.setAction(action);
		appContext.sendBroadcast(localIntent);
	}

	public static String getDefaultEatTime() {
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar localCalendar = Calendar.getInstance();
		int i = localCalendar.get(5);
		int j = localCalendar.get(11);
		int k = localCalendar.get(12);
		localCalendar.set(11, j + 4);
		localCalendar.set(12, k + 5);
		return localSimpleDateFormat.format(localCalendar.getTime());
	}

	public static String identity(String paramString) {
		return paramString;
	}

	public static void clearEatInfo() {
		PersistentData.getInstance().putValue("eatTime", "");
		PersistentData.getInstance().putValue("eatName", "");
		PersistentData.getInstance().putValue("eatPhone", "");
		PersistentData.getInstance().putValue("eatAddress", "");
	}

	public static void startPayActivity(String orderSn, String total, int payType) {
		Intent localIntent = new Intent(appContext, PayActivity.class);
		localIntent.putExtra("ordersn", orderSn);
		localIntent.putExtra("price", total);
		localIntent.putExtra("payType", payType);
		localIntent.addFlags(268435456);
		appContext.startActivity(localIntent);
	}

	public static boolean ensureLogin(Context context) {
		boolean flag = true;
		if (!LinMenApplication.getInstance().isLoggedIn()) {
			startLoginActivity(context);
			flag = false;
		}
		return flag;

	}

}
