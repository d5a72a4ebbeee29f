/*
 * Shows short toasts through the application context, from either a string resource or plain text.
 */
package com.melleria.linmen.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.melleria.linmen.LinMenApplication;

/**
 * Toast相关辅助方法.
 *
 */
public final class ToastUtil {

    private static Context appContext = LinMenApplication.getInstance();

    public static void showToastRes(int text) {
    	String txt = appContext.getResources().getString(text);
    	showToast(txt);
    }

    /**
     * Null or empty text becomes an empty toast; other text is first converted by
     * CommonUtils.toHalfWidth.
     */
    public static void showToast(String text) {
    	if (TextUtils.isEmpty(text)) 
    		text = "";
    	else
    		text = CommonUtils.toHalfWidth(text);
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }
}
