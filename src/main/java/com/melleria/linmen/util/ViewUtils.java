package com.melleria.linmen.util;

import android.view.View;

/**
 * Null-tolerant view helper that ignores a missing view rather than failing.
 */
public final class ViewUtils {

	public static void setVisible(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}
}
