/*
 * Shows an image from a URL in an ImageView through Universal Image Loader, using the
 * application's shared display options and falling back to a placeholder resource.
 */
package com.melleria.linmen.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melleria.linmen.LinMenApplication;

/**
 * Helper methods for image loading.
 *
 */
public final class ImageLoaderUtil {

    /**
     * 加载图片
     *
     * @param iv      图片控件
     * @param holder  占位图
     * @param imgUrl  图片路径
     */
    public static void displayImage(ImageView iv, int holder, String imgUrl) {
        // A null or empty URL sets the placeholder directly and starts no load.
        if (TextUtils.isEmpty(imgUrl)) {
            iv.setImageResource(holder);
        } else {
        	DisplayImageOptions options = LinMenApplication.getInstance().displayOptions;
        	// The placeholder resource is loaded as a Drawable so that PlaceholderListener can
        	// show it both while loading and after a failure.
        	Drawable drawable = LinMenApplication.getInstance().getResources().getDrawable(holder);
        	
        	com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgUrl,
                    new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(iv),
                    options, new PlaceholderListener(drawable));
        }
    }
}
