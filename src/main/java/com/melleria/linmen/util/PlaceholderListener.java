package com.melleria.linmen.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.d.a;

/**
 * Listener to show a placeholder drawable.
 */
final class PlaceholderListener implements a {
    private final Drawable placeholder;

    PlaceholderListener(Drawable drawable) {
        placeholder = drawable;
    }

    @Override
    public final void a(View view) {
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void a(View view, Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public final void b(View view) {
        ((ImageView) view).setImageDrawable(placeholder);
    }

}
