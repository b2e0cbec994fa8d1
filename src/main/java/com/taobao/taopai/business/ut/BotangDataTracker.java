/*
 * Static helpers that report image-edit draft events through TPUTUtil.commit. Both methods send
 * page Page_ImageEdit with control type Button and only the biz_type and biz_scene of params,
 * differing only in the event name. params must not be null.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.util.TPUTUtil;

import java.util.Map;

/**
 * Just wrapper UT data send to data platform.
 */
public class BotangDataTracker {
    /**
     * These are the same key strings the page trackers use in their property maps.
     */
    public static final String KEY_BIZ_TYPE = "biz_type";

    public static final String KEY_BIZ_SCENE = "biz_scene";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Draft restore
     */
    public static void draftRestore(TaopaiParams params){
        Map<String, String> kv = new TPUTUtil.CommonMap<>();

        kv.put(KEY_BIZ_TYPE, params.bizType);
        kv.put(KEY_BIZ_SCENE, params.bizScene);

        TPUTUtil.commit("Page_ImageEdit", "Button", "DraftRestore", kv);
    }

    /**
     * Draft save
     */
    public static void draftSave(TaopaiParams params){
        Map<String, String> kv = new TPUTUtil.CommonMap<>();

        kv.put(KEY_BIZ_TYPE, params.bizType);
        kv.put(KEY_BIZ_SCENE, params.bizScene);

        TPUTUtil.commit("Page_ImageEdit", "Button", "DraftSave", kv);
    }
}
