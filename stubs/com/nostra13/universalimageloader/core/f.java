// Stand-in for universal-image-loader ImageLoader under its short name: hands on to the real 1.9.5
// ImageLoader. a() = getInstance, a(g) = init, a(uri, aware, options, listener) = displayImage, with
// the short-named listener d.a fed from the real ImageLoadingListener.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class f {

	private static final f INSTANCE = new f();

	private f() {
	}

	public static f a() {
		return INSTANCE;
	}

	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	public void a(String uri, com.nostra13.universalimageloader.core.c.b imageAware, d_2 options,
			final com.nostra13.universalimageloader.core.d.a listener) {
		ImageLoader.getInstance().displayImage(uri, imageAware, options == null ? null : options.options,
				listener == null ? null : new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						listener.a(view);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						listener.b(view);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						listener.a(view, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
	}
}
