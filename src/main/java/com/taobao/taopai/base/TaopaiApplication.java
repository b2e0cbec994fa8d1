package com.taobao.taopai.base;

import android.content.Context;

import com.alibaba.wireless.util.AppUtil;

/** The application context the taopai module works in. */
public class TaopaiApplication {

    public static Context getContext() {
        return AppUtil.getApplication();
    }
}
