// Stand-in for universal-image-loader ImageLoaderConfiguration under its short name: wraps the real
// 1.9.5 ImageLoaderConfiguration (whose constructor is private).
package com.nostra13.universalimageloader.core;

public final class g {

	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
