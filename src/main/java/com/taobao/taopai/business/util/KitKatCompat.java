package com.taobao.taopai.business.util;

import android.view.View;
import com.taobao.taopai.business.common.model.TaopaiParams;

public class KitKatCompat {
    /** The degraded recorder has no music or paster engine: their entries are switched off. */
    public static void downgrading(TaopaiParams params) {
        params.recordMusicOff = true;
        params.pasterEntryOff = true;
    }

    public static Object setOnApplyWindowInsetsListener(View arg0, Object arg1, Object arg2) {
        return null;
    }
}
