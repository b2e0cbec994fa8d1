package com.alibaba.wireless.divine_interaction.poplayer.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.popview.PopViewManager;
import com.taobao.application.common.ApmManager;

import java.util.Map;

/**
 * Pop-layer calls of the app: a layer description ({"url"|"weexUrl":..,"type":..}) travels as a
 * "poplayer://" url and is shown over the top screen by the pop-view manager.
 */
public class AliPopLayerUtil {

    private static final String SCHEME = "poplayer://";

    /** Wraps a layer description (a JSON string) into a "poplayer://" url. */
    public static String toPopLayerScheme(String json) {
        return SCHEME + Uri.encode(json);
    }

    /**
     * Shows the layer of a "poplayer://" url over the top screen; param (a JSON object string, may
     * be empty) is added to the page url as query parameters.
     */
    public static void sendPop(Context context, String url, String param) {
        JSONObject layer = JSON.parseObject(Uri.decode(url.substring(SCHEME.length())));
        String pageUrl = layer.getString("url");
        if (TextUtils.isEmpty(pageUrl)) {
            pageUrl = layer.getString("weexUrl");
        }
        if (TextUtils.isEmpty(pageUrl)) {
            throw new IllegalArgumentException("no page url in " + url);
        }
        Uri.Builder builder = Uri.parse(pageUrl).buildUpon();
        if (!TextUtils.isEmpty(param)) {
            for (Map.Entry<String, Object> entry : JSON.parseObject(param).entrySet()) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        final String target = builder.build().toString();
        final Activity activity = context instanceof Activity ? (Activity) context : ApmManager.getTopActivity();
        if (activity == null) {
            throw new IllegalStateException("no screen to pop over");
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                PopViewManager.getInstance().show(activity, target);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
