package com.alibaba.wireless.roc.dinamicx;

import com.taobao.android.dinamicx.DinamicXEngine;

/**
 * Holds the app's one DinamicX engine, where the pages' custom widgets and event handlers are
 * registered and their templates rendered.
 */
public class RocDinamicxManager {

    private static final RocDinamicxManager sInstance = new RocDinamicxManager();

    private DinamicXEngine mEngine;

    public static RocDinamicxManager getInstance() {
        return sInstance;
    }

    public synchronized DinamicXEngine getDinamicXEngine() {
        if (mEngine == null) {
            mEngine = new DinamicXEngine();
        }
        return mEngine;
    }
}
