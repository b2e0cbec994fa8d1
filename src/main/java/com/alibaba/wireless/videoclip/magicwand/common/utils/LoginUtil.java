/*
 * Builds a new Bundle holding only the given int source under the key "login_source"; each call
 * returns a fresh Bundle.
 */
package com.alibaba.wireless.videoclip.magicwand.common.utils;

import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;

public class LoginUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static Bundle createLoginExtra(int source) {
        Bundle bundle = new Bundle();
        bundle.putInt("login_source", source);
        return bundle;
    }

}
