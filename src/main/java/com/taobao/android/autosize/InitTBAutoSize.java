package com.taobao.android.autosize;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.HashMap;

/**
 * Screen-size adaptation set-up: reads the display the application runs on.
 */
public class InitTBAutoSize {

    private int screenWidthDp;

    public void init(Application application, HashMap<String, Object> params) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        screenWidthDp = (int) (dm.widthPixels / dm.density);
    }
}
