package com.taobao.taopai.business.util;

import android.text.TextUtils;

import com.taobao.taopai.business.common.model.TaopaiParams;

/** The stickers used in a recording, kept in the params' parameters as comma-separated ids. */
public class UgcExtraUtils {
    /** The parameter holding the ids. */
    public static final String KEY_STICKER_IDS = "sticker_ids";

    public static void clearStickerIds(TaopaiParams params) {
        params.getParameters().remove(KEY_STICKER_IDS);
    }

    /** Adds the id once; later adds of the same id keep the list as it is. */
    public static void addStickerId(TaopaiParams params, String stickerId) {
        String ids = params.getParameters().get(KEY_STICKER_IDS);
        if (TextUtils.isEmpty(ids)) {
            params.getParameters().put(KEY_STICKER_IDS, stickerId);
        } else if (!java.util.Arrays.asList(ids.split(",")).contains(stickerId)) {
            params.getParameters().put(KEY_STICKER_IDS, ids + "," + stickerId);
        }
    }
}
