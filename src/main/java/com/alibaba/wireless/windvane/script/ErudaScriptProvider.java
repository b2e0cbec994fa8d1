package com.alibaba.wireless.windvane.script;

import android.content.Context;

import com.alibaba.wireless.windvane.sp.WVSp;

/**
 * Turns on the eruda console (developer setting "webview 启用eruda") of pages that carry it.
 */
public class ErudaScriptProvider implements AliWVGlobalScriptsManager.IScriptProvider {

    @Override
    public String getKey() {
        return "eruda";
    }

    @Override
    public String getScripts(Context context, String schemeUrl) {
        if (!WVSp.getInstance().isUseEruda()) {
            return null;
        }
        return "(function(){if(window.eruda){window.eruda.init();}})()";
    }
}
