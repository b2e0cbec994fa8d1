// Replacement for the UC web engine's JsPromptResult: answers the core view's prompt.
package com.uc.webview.export;

public class JsPromptResult {

    private final android.webkit.JsPromptResult core;

    JsPromptResult(android.webkit.JsPromptResult core) {
        this.core = core;
    }

    public void cancel() {
        core.cancel();
    }

    public void confirm() {
        core.confirm();
    }

    public void confirm(String result) {
        core.confirm(result);
    }
}
