package com.alibaba.wireless.windvane.script;

import android.content.Context;

/**
 * White-screen check of the page script: three seconds after load, a page whose body shows no
 * text, image or canvas is reported to the web view (property "whiteScreen").
 */
public class JSTWhiteScreenScriptProvider implements AliWVGlobalScriptsManager.IScriptProvider {

    @Override
    public String getKey() {
        return "jstWhiteScreen";
    }

    @Override
    public String getScripts(Context context, String schemeUrl) {
        return "(function(){function c(){var b=window.__windvane__,d=document.body;if(!b||!b.onProperty||!d)return;"
                + "var empty=!(d.innerText&&d.innerText.trim())&&!d.querySelector('img,canvas,video,svg');"
                + "if(empty)b.onProperty(JSON.stringify({whiteScreen:JSON.stringify({url:location.href,time:Date.now()})}));}"
                + "if(document.readyState==='complete')setTimeout(c,3000);"
                + "else window.addEventListener('load',function(){setTimeout(c,3000);});})()";
    }
}
