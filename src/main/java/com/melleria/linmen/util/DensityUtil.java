/*
 * dp2px and dip2px are aliases that only call dpToPx, so all three give the same result.
 */
package com.melleria.linmen.util;

import android.content.Context;

/**
 * Converts dp to pixels for the screen of the given context.
 */
public final class DensityUtil {

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, plus 0.5 gives 5, not 4.
		return (int) (dp * density + 0.5F);
	}

	public static int dp2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}
}
