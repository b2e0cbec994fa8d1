package com.alibaba.wireless.nav.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.pojo.UrlMap;
import com.alibaba.wireless.nav.util.NTool;

import java.util.List;

/**
 * Opens a link: a page that the "nativeMapping" config maps to a native screen (the target is an
 * intent action of the app, or an activity class name) opens that screen with the link's query
 * values as extras; any other link opens in the app's web screen.
 */
public class BaseNativeTrigger {
    private static final String TAG = "BaseNativeTrigger";

    public void triggerActivity(View view, Context context, Uri uri, Intent intent) {
        triggerActivityForResult(context, uri, intent, -1);
    }

    /**
     * As triggerActivity; a request code of 0 or more starts the page for result when the context
     * is an activity.
     */
    public void triggerActivityForResult(Context context, Uri uri, Intent intent, int requestCode) {
        if (intent == null) {
            intent = new Intent();
        }
        UrlMap urlMap = getUrlMap(uri.toString());
        if (urlMap != null && !TextUtils.isEmpty(urlMap.getTarget())) {
            beforeOpenNative(context, uri, intent);
            if (openNative(context, urlMap.getTarget(), uri, intent, requestCode)) {
                return;
            }
        }
        beforeOpenH5(context, uri, intent);
        openWithWindVane(context, uri, intent, requestCode);
    }

    private boolean openNative(Context context, String target, Uri uri, Intent intent, int requestCode) {
        Intent nativeIntent = new Intent(intent);
        nativeIntent.setData(uri);
        NTool.parseUrlParam(uri.getEncodedQuery(), nativeIntent);
        // The native screens read the link from the "URL" extra.
        nativeIntent.putExtra("URL", uri.toString());
        nativeIntent.setAction(target);
        nativeIntent.setPackage(context.getPackageName());
        if (context.getPackageManager().resolveActivity(nativeIntent, 0) == null) {
            // A screen whose filter takes the action without data still gets the link as "URL".
            nativeIntent.setData(null);
        }
        if (context.getPackageManager().resolveActivity(nativeIntent, 0) == null) {
            // Not an action of the app: the target names the activity class.
            nativeIntent.setData(uri);
            nativeIntent.setAction(Intent.ACTION_VIEW);
            nativeIntent.setComponent(new ComponentName(context.getPackageName(), target));
            if (context.getPackageManager().resolveActivity(nativeIntent, 0) == null) {
                Log.w(TAG, "no screen " + target + " for " + uri);
                return false;
            }
        }
        if (!(context instanceof Activity)) {
            nativeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(nativeIntent, requestCode);
            } else {
                context.startActivity(nativeIntent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "can not open " + target, e);
            return false;
        }
    }

    protected void beforeOpenNative(Context context, Uri uri, Intent intent) {
        Log.d(TAG, "open native " + uri);
    }

    protected void beforeOpenH5(Context context, Uri uri, Intent intent) {
        Log.d(TAG, "open h5 " + uri);
    }

    /**
     * Opens the link in the web container: the windvane action with the link as "URL" extra,
     * as the app's own URL filter starts it.
     */
    protected void openWithWindVane(Context context, Uri uri, Intent intent, int requestCode) {
        Intent web = intent == null ? new Intent() : new Intent(intent);
        web.setAction("com.alibaba.wirless.action.windvane");
        web.putExtra("URL", uri.toString());
        Navn.startActivity(context, uri, web, requestCode);
    }

    protected UrlMap getUrlMap(String url) {
        return NativeUrlManager.getInstance().getUrlMap(url);
    }

    /**
     * The mappings as JSON text: an array of {source, target}.
     */
    public void setConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        setJSONConfig(JSON.parseArray(data));
    }

    /**
     * Replaces the mappings; null keeps them.
     */
    public void setJSONConfig(JSON data) {
        if (data == null) {
            return;
        }
        List<UrlMap> urlMaps = JSON.parseArray(data.toJSONString(), UrlMap.class);
        if (urlMaps != null) {
            NativeUrlManager.getInstance().setUrlMaps(urlMaps);
        }
    }
}
