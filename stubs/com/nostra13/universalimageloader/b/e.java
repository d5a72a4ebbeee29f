// Stand-in for universal-image-loader utils.L under its short name: b = L.i, c = L.w.
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.utils.L;

public final class e {

	public static void b(String message, Object... args) {
		L.i(message, args);
	}

	public static void c(String message, Object... args) {
		L.w(message, args);
	}
}
