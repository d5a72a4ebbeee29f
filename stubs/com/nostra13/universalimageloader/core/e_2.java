// Stand-in for universal-image-loader DisplayImageOptions.Builder under its short name: hands on to
// the real 1.9.5 builder. a() = resetViewBeforeLoading, b() = cacheInMemory, c() = cacheOnDisc,
// a(Config) = bitmapConfig, d() = build.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

public final class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public e_2 a() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	public e_2 b() {
		builder.cacheInMemory(true);
		return this;
	}

	public e_2 c() {
		builder.cacheOnDisk(true);
		return this;
	}

	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public d_2 d() {
		return new d_2(builder.build());
	}
}
