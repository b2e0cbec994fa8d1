package com.alibaba.wireless.windvane.scripts;

import android.content.Context;

import com.alibaba.wireless.windvane.script.AliWVGlobalScriptsManager;

/**
 * Global script slot for the app's developer tools. No script for it is in the app, so it gives
 * none and the pages get only the other providers' scripts.
 */
public class AppDevtoolsScriptProvider implements AliWVGlobalScriptsManager.IScriptProvider {

    @Override
    public String getKey() {
        return "appDevtools";
    }

    @Override
    public String getScripts(Context context, String schemeUrl) {
        return null;
    }
}
