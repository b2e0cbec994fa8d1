/*
 * Base of the tracking builders: callers chain the page, spm, arg1 and param setters, and
 * getBuilder turns the stored fields into a UT hit. send and sendWithEventId both build with spmC
 * appended, let a subclass adjust the hit through configBuilder, and send it through the default
 * UTAnalytics tracker.
 */
package com.alibaba.wireless.videoclip.magicwand.common.ut;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

abstract class Tracker {

    protected static final String KEY_SPM_CNT = "spm-cnt";
    protected static final String KEY_SPM_URL = "spm-url";
    protected static final String KEY_ERROR_CODE = "errorCode";
    protected static final String KEY_ERROR_DESCRIPTION = "errorDescription";
    protected static final String KEY_BIZ_SCENE = "biz_scene";
    protected static final String KEY_DURATION_MILLIS = "duration_ms";

    protected String pageName;
    protected String spmAB;
    protected String spmC;
    protected String arg1;
    /**
     * No setter here assigns this field, so with its default 0 getBuilder writes "0". The senders
     * overwrite that with their own ids.
     */
    protected int eventId;
    /**
     * Created on the first params or param call that adds something, and null until then. Later
     * puts replace earlier values for the same key.
     */
    protected Map<String, String> map;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public Tracker page(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public Tracker spmAB(String spmAB) {
        this.spmAB = spmAB;
        return this;
    }

    public Tracker spmC(String spmC) {
        this.spmC = spmC;
        return this;
    }

    public Tracker arg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public Tracker params(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            if (map == null) {
                map = new HashMap<>();
            }
            map.putAll(params);
        }
        return this;
    }

    public Tracker param(String key, String value) {
        // Null or empty keys are dropped, but a null value is still stored.
        if (!TextUtils.isEmpty(key)) {
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, value);
        }
        return this;
    }

    public final UTHitBuilders.UTHitBuilder getBuilder(boolean spmCInEnd) {
        UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTHitBuilder();
        builder.setProperty("_field_page", pageName);
        builder.setProperty("_field_event_id", String.valueOf(eventId));
        builder.setProperty("_field_arg1", arg1);
        // With spmCInEnd set and a non-empty spmC, spm-cnt joins the two with a dot: spmAB
        // "a21b47.detail" and spmC "share" give "a21b47.detail.share". Otherwise spm-cnt is spmAB
        // alone.
        if (spmCInEnd && !TextUtils.isEmpty(spmC)) {
            builder.setProperty(KEY_SPM_CNT, spmAB + "." + spmC);
        } else {
            builder.setProperty(KEY_SPM_CNT, spmAB);
        }
        // Custom params are applied after the fixed fields above.
        if (map != null && !map.isEmpty()) {
            builder.setProperties(map);
        }
        return builder;
    }

    public void send() {
        UTHitBuilders.UTHitBuilder builder = getBuilder(true);
        configBuilder(builder);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    public void sendWithEventId(int eventId) {
        UTHitBuilders.UTHitBuilder builder = getBuilder(true);
        configBuilder(builder);
        // Set after configBuilder so the explicit id replaces any id the subclass wrote, such as
        // 19999 from CustomTracker.
        builder.setProperty("_field_event_id", String.valueOf(eventId));
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    public UTHitBuilders.UTHitBuilder configBuilder(UTHitBuilders.UTHitBuilder builder) {
        return builder;
    }
}
