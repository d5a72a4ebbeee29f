/*
 * Validates phone numbers, six-digit verification codes and passwords. On a failed check it shows
 * a toast from a string resource and returns false, so callers only need to test the result.
 */
package com.melleria.linmen.util;

import android.text.TextUtils;

import com.yizhonggroup.linmencn.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InputValidator {

	private static boolean matchWithHint(String input, String pattern,
			int nonNullHint, int invalidHint) {
		boolean result = false;
		if (!TextUtils.isEmpty(input.trim())) {
			// Pattern.matches needs the whole string to match, and it tests the untrimmed input,
			// so surrounding spaces fail.
			if (Pattern.matches(pattern, input)) {
				result = true;
			} else {
				ToastUtil.showToastRes(invalidHint);
			}
		} else {
			ToastUtil.showToastRes(nonNullHint);
		}
		return result;
	}

	public static boolean isPhoneNumber(String phone) {
		// The number must be exactly 11 digits, starting with 1 and then one of 3, 4, 5, 7 or 8,
		// for example "13812345678".
		return matchWithHint(phone, "^[1][34578]\\d{9}",
				R.string.phone_num_can_not_null,
				R.string.reg_phone_num_is_not_regex);
	}

	public static boolean isValidVerifyCode(String verifyCode) {
		return matchWithHint(verifyCode, "^\\d{6}$",
				R.string.val_code_can_not_null,
				R.string.reg_val_code_is_not_regex);
	}

	/**
	 * 判断是否是有效的密码
	 */
	public static boolean isValidPassword(String password) {

		boolean result = false;
		// Length must be 6 to 16 and at least two classes must appear among digits, ASCII letters
		// and the listed symbols: "abc123" passes and "abcdef" fails.
		if (password.length() >= 6 && password.length() <= 16) {

			boolean num = false, letter = false, special = false;
			Pattern p = Pattern.compile("\\d");
			Matcher m = p.matcher(password);
			if (m.find())
				num = true;
			p = Pattern.compile("[a-zA-Z]");
			m = p.matcher(password);
			if (m.find())
				letter = true;
			p = Pattern.compile("[-.!@#$%^&*()+?]");
			m = p.matcher(password);
			if (m.find())
				special = true;
			int sum = 0;
			if (num)
				sum++;
			if (letter)
				sum++;
			if (special)
				sum++;
			if (sum >= 2) {
				result = true;
			} else {
				ToastUtil.showToastRes(R.string.password_is_not_reg);
			}
		} else {
			// This hint is shown for any length outside 6 to 16.
			ToastUtil.showToastRes(R.string.password_is_not_null);
		}
		return result;
	}

}
