package com.alibaba.wireless.nav.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Navigation config (kept in SharedPreferences, or read from the assets) and the ways to open a
 * link outside the native screens: the system browser, or the app's web screen.
 */
public class NavTool {
    private static final String TAG = "NavTool";
    private static final String PREF_NAME = "nav_conf";
    /** Asset file holding the navigation config shipped with the app, when there is one. */
    private static final String LOCAL_CONF_FILE = "nav_conf.json";

    /** The lists of the navigation config: host white list, link conversions, domains. */
    public static final String[] JSON_KEY = {"urlWList", "uriConf", "domConf"};

    /**
     * The config saved under key, parsed; empty when none was saved.
     */
    public static HashMap<String, Object> readConfFromXml(Context context, String key) {
        if (context == null) {
            return new HashMap<String, Object>();
        }
        String config = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
        return parseConf(config);
    }

    public static void saveConfToXml(Context context, String key, String config) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, config);
        editor.apply();
    }

    /**
     * Parses a config JSON text; empty for no text or text that is not a JSON object.
     */
    public static HashMap<String, Object> parseConf(String config) {
        if (TextUtils.isEmpty(config)) {
            return new HashMap<String, Object>();
        }
        try {
            return Nav.parseConf(JSON.parseObject(config));
        } catch (Exception e) {
            Log.e(TAG, "bad nav config", e);
            return new HashMap<String, Object>();
        }
    }

    /**
     * The config of the asset file shipped with the app; empty when there is none.
     */
    public static HashMap<String, Object> parseConfFromLocalFile() {
        Context context = AppUtil.getApplication();
        if (context == null) {
            return new HashMap<String, Object>();
        }
        try (InputStream in = context.getAssets().open(LOCAL_CONF_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return parseConf(out.toString("UTF-8"));
        } catch (Exception e) {
            return new HashMap<String, Object>();
        }
    }

    /**
     * Opens the intent's link in the system browser.
     */
    public static void openWithBrowser(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        Intent browser = new Intent(Intent.ACTION_VIEW, uri);
        browser.addCategory(Intent.CATEGORY_BROWSABLE);
        if (!(context instanceof Activity)) {
            browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(browser);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no browser for " + uri, e);
        }
    }

    /**
     * Asks before leaving the app for the browser; without a screen to ask on it opens at once.
     */
    public static void openByBrowserWithConfirm(final Context context, final Intent intent) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            openWithBrowser(context, intent);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("即将离开本应用，打开外部链接：" + intent.getData())
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openWithBrowser(context, intent);
                    }
                })
                .show();
    }

    /**
     * Opens a web link in the app's own web screen.
     */
    public static void openWithWing(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent("com.alibaba.wirless.action.windvane");
        intent.putExtra("URL", url);
        Navn.startActivity(context, Uri.parse(url), intent, -1);
    }
}
