/*
 * Holds the image cache directory path, with a trailing slash, as a shared constant.
 */
package com.melleria.linmen.config;

import com.melleria.linmen.util.CommonUtils;

public interface ApiConfig {

    public static final String cacheDir = CommonUtils.getImageCacheDir() + "/";

}
