// Stand-in for universal-image-loader ImageLoaderConfiguration.Builder under its short name: hands
// on to the real 1.9.5 builder. a() = build (the default configuration).
package com.nostra13.universalimageloader.core;

import android.content.Context;

public final class i {

	private final ImageLoaderConfiguration.Builder builder;

	public i(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public g a() {
		return new g(builder.build());
	}
}
