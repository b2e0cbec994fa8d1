package com.taobao.taopai.material.filecache;

import android.content.Context;

import java.io.File;

/** Where the material module keeps downloaded materials: under the app's cache folder. */
public class PathConfig {

    private static File sCacheDir;

    public static void initCacheDir(Context context) {
        if (sCacheDir == null) {
            sCacheDir = new File(context.getApplicationContext().getCacheDir(), "material");
        }
    }

    /** The folder a material's unpacked files go to, one per material id and version. */
    public static String getMaterialFileCachePath(String tid, int version) {
        return new File(new File(sCacheDir, tid), String.valueOf(version)).getAbsolutePath();
    }
}
