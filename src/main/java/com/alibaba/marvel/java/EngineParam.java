/*
 * Keeps the application context of the given Context and hands out that context's AssetManager
 * through getAssets.
 */
package com.alibaba.marvel.java;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class EngineParam {
    public EngineParam(Context context) {
        // A null context throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    private Context context;

    public AssetManager getAssets() {
        return this.context.getAssets();
    }

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
