package com.taobao.taopai.business.util;

import com.taobao.taopai.business.common.model.TaopaiParams;

public class UgcExtraUtils {
    public static void clearStickerIds(TaopaiParams arg0) {
    }

    public static void addStickerId(TaopaiParams arg0, String arg1) {
    }
}
