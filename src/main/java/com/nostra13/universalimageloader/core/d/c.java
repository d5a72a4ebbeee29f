package com.nostra13.universalimageloader.core.d;

import android.graphics.Bitmap;
import android.view.View;

/** Empty implementation of {@link a} */
public final class c implements a {
	@Override
	public final void a(View imageView){}

	@Override
	public final void a(View imageView, Bitmap loadedBitmap){}

	@Override
	public final void b(View imageView){}
}
