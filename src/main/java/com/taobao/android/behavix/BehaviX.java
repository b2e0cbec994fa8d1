package com.taobao.android.behavix;

import com.alibaba.wireless.util.AppUtil;

/**
 * The behaviour SDK's entry: its requests go out under the app's ttid.
 */
public class BehaviX {

    public static String getTTID() {
        return AppUtil.getTTID();
    }
}
