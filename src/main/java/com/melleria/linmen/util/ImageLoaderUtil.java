package com.melleria.linmen.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.d_2;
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
        if (TextUtils.isEmpty(imgUrl)) {
            iv.setImageResource(holder);
        } else {
        	d_2 options = LinMenApplication.getInstance().imageLoader;
        	Drawable drawable = LinMenApplication.getInstance().getResources().getDrawable(holder);
        	
        	com.nostra13.universalimageloader.core.f.a().a(imgUrl,
                    new com.nostra13.universalimageloader.core.c.b(iv),
                    options, new PlaceholderListener(drawable));
        }
    }
}
