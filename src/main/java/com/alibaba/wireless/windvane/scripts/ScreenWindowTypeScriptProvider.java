package com.alibaba.wireless.windvane.scripts;

import android.content.Context;

import com.alibaba.wireless.windvane.script.AliWVGlobalScriptsManager;

/**
 * Global script slot for the type of window the screen shows the page in. No script for it is in
 * the app, so it gives none and the pages get only the other providers' scripts.
 */
public class ScreenWindowTypeScriptProvider implements AliWVGlobalScriptsManager.IScriptProvider {

    @Override
    public String getKey() {
        return "screenWindowType";
    }

    @Override
    public String getScripts(Context context, String schemeUrl) {
        return null;
    }
}
