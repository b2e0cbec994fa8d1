package com.taobao.taopai.business.util;

import android.text.TextUtils;

import com.taobao.taopai.business.common.model.TaopaiParams;

/** The stickers used in a recording, kept in the params' parameters as comma-separated ids. */
public class UgcExtraUtils {
    /** The parameter holding the ids (our name). */
    public static final String KEY_STICKER_IDS = "sticker_ids";

    public static void clearStickerIds(TaopaiParams arg0) {
        arg0.getParameters().remove(KEY_STICKER_IDS);
    }

    /** Adds the id once; later adds of the same id keep the list as it is. */
    public static void addStickerId(TaopaiParams arg0, String arg1) {
        String ids = arg0.getParameters().get(KEY_STICKER_IDS);
        if (TextUtils.isEmpty(ids)) {
            arg0.getParameters().put(KEY_STICKER_IDS, arg1);
        } else if (!java.util.Arrays.asList(ids.split(",")).contains(arg1)) {
            arg0.getParameters().put(KEY_STICKER_IDS, ids + "," + arg1);
        }
    }
}
