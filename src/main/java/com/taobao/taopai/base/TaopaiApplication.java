package com.taobao.taopai.base;

import android.content.Context;

public class TaopaiApplication {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
