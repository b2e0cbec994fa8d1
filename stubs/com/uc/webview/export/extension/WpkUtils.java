// Replacement for the UC web engine's crash-report fields; the fields are logged (no crash reporter here).
package com.uc.webview.export.extension;

import android.util.Log;

import java.util.Map;

public class WpkUtils {

    public static void setWpkCommonCustomFields(Map<String, String> fields) {
        Log.i("WpkUtils", "crash report fields " + fields);
    }
}
