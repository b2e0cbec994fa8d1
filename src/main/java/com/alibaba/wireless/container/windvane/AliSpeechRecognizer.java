/*
 * Passes speech calls to the ISpeechRecognizer service from VRouter, along with this plugin's
 * mWebView. When no service is registered, it starts installing the "dynamic_video_tool" feature
 * instead.
 */
package com.alibaba.wireless.container.windvane;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.api.speech.ISpeechRecognizer;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.componentservice.VRouter;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;

import java.util.Collections;

public class AliSpeechRecognizer extends BaseAliWvApiPlugin {


    @Override
    public boolean execute(String actionType, String param, WVCallBackContext callbackContext) {
        ISpeechRecognizer speechRecognizer = VRouter.instance().service(ISpeechRecognizer.class);
        if (speechRecognizer != null){
            speechRecognizer.execute(actionType, param, callbackContext, mWebView);
        } else {
            // This call is not answered here, and the page gets no reply from this branch.
            CigsawInstaller.INSTANCE.startInstall(Collections.singletonList("dynamic_video_tool"));
        }
        // The base result is returned whichever branch ran above, and the base plugin runs only
        // after delegation.
        return super.execute(actionType, param, callbackContext);
    }
}
