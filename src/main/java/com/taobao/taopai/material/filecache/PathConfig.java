package com.taobao.taopai.material.filecache;

import android.content.Context;

public class PathConfig {
    public static void initCacheDir(Context arg0) {
    }
}
