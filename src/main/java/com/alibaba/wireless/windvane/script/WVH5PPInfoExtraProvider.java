package com.alibaba.wireless.windvane.script;

import android.content.Context;

/**
 * Marks the page as opened in the app's web container (window.__wv_container__ = "1688"), for the
 * page's own performance reports.
 */
public class WVH5PPInfoExtraProvider implements AliWVGlobalScriptsManager.IScriptProvider {

    @Override
    public String getKey() {
        return "h5ppInfo";
    }

    @Override
    public String getScripts(Context context, String schemeUrl) {
        return "window.__wv_container__='1688'";
    }
}
