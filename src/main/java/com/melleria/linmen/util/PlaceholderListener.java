/*
 * Image-loading listener that keeps a placeholder drawable on the target view while an image loads
 * and when loading fails, and sets the decoded bitmap on success. It casts the view to ImageView,
 * so it only suits image views.
 */
package com.melleria.linmen.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Listener to show a placeholder drawable.
 */
final class PlaceholderListener extends SimpleImageLoadingListener {
    /**
     * The same drawable instance is used for both the start and the failure callbacks.
     */
    private final Drawable placeholder;

    PlaceholderListener(Drawable drawable) {
        placeholder = drawable;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageDrawable(placeholder);
    }

}
