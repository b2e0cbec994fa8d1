/*
 * Resolves string resources through the application object from AppUtil, so callers need no
 * Context; an unknown resId makes getString throw.
 */
package com.alibaba.wireless.videoclip.magicwand.common.utils;

import androidx.annotation.StringRes;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

public final class ResourceUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static String getString(@StringRes int resId) {
        return AppUtil.getApplication().getString(resId);
    }
}
