package com.nostra13.universalimageloader.core.d;

import android.graphics.Bitmap;
import android.view.View;

public interface a {
	void a(View imageView);

	void a(View imageView, Bitmap loadedBitmap);

	void b(View imageView);
}
