// Stand-in for the on-device vision/NLP runtime: init only records the context; no native library is loaded.
package com.taobao.android.mnncv;

import android.content.Context;

public class MNNCV {

    private static volatile Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
