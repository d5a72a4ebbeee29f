// Stand-in for universal-image-loader ImageViewAware under its short name: the real 1.9.5 class.
package com.nostra13.universalimageloader.core.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class b extends ImageViewAware {

	public b(ImageView imageView) {
		super(imageView);
	}
}
