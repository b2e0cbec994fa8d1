package com.taobao.taopai.business.util;

import android.view.View;
import com.taobao.taopai.business.common.model.TaopaiParams;

public class KitKatCompat {
    public static void downgrading(TaopaiParams arg0) {
    }

    public static Object setOnApplyWindowInsetsListener(View arg0, Object arg1, Object arg2) {
        return null;
    }
}
