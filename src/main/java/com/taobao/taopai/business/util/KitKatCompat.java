package com.taobao.taopai.business.util;

import com.taobao.taopai.business.common.model.TaopaiParams;

public class KitKatCompat {
    public static void downgrading(TaopaiParams arg0) {
    }
}
