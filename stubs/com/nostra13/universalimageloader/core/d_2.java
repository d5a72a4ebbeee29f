// Stand-in for universal-image-loader DisplayImageOptions under its short name: wraps the real
// 1.9.5 DisplayImageOptions (whose constructor is private).
package com.nostra13.universalimageloader.core;

public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
