/*
 * Adapts the platform's JsPromptResult to the engine-neutral IJsPromptResult, so prompt handlers
 * can answer a JavaScript prompt without touching android.webkit types; each call forwards to the
 * wrapped result.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.JsPromptResult;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IJsPromptResult;

public class SysJsPromptResult implements IJsPromptResult{

    private JsPromptResult  mJsPromptResult;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysJsPromptResult(JsPromptResult result){
        this.mJsPromptResult = result;
    }

    @Override
    public void cancel() {
        // A null result makes cancel and both confirm calls no-ops instead of throwing.
        if(mJsPromptResult != null){
            mJsPromptResult.cancel();
        }
    }

    @Override
    public void confirm() {
        if(mJsPromptResult != null){
            mJsPromptResult.confirm();
        }
    }

    @Override
    public void confirm(String result) {
        if(mJsPromptResult != null){
            mJsPromptResult.confirm(result);
        }
    }
}
