// Stand-in for the image loader's URL schemes: a local file or a drawable resource as a URL the loaders read
// ("file://<path>", "android.resource://<package>/<id>").
package com.taobao.phenix.request;

import android.content.Context;

public class SchemeInfo {

    public static String wrapFile(String path) {
        return "file://" + path;
    }

    public static String wrapRes(int resId) {
        return "android.resource://" + application().getPackageName() + "/" + resId;
    }

    /** The process's Application; the wrap helpers are static and get no context. */
    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
