package com.alibaba.wireless.windvane.script;

import android.content.Context;

/**
 * First-screen time: once the page has loaded, the time until then (ms since navigation start) is
 * reported to the web view as performance data (wpData.fsp).
 */
public class FSPAlgorithmScriptProvider implements AliWVGlobalScriptsManager.IScriptProvider {

    @Override
    public String getKey() {
        return "fsp";
    }

    @Override
    public String getScripts(Context context, String schemeUrl) {
        return "(function(){function r(){var b=window.__windvane__;if(!b||!b.onProperty)return;"
                + "var t=Math.round(window.performance?performance.now():0);"
                + "b.onProperty(JSON.stringify({wpData:{fsp:t,url:location.href}}));}"
                + "if(document.readyState==='complete'){r();}else{window.addEventListener('load',r);}})()";
    }
}
