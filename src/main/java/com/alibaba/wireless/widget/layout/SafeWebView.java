/*
 * WebView that turns JavaScript on while keeping the searchBoxJavaBridge_ interface and two
 * accessibility interface names out of page JavaScript.
 */
package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SafeWebView extends WebView {

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // remove javascriptInterface of searchBoxJavaBridge_
        removeJavascriptInterface("searchBoxJavaBridge_");

        // A NullPointerException from the settings call is printed and swallowed. The view is
        // still built, with JavaScript left at its default.
        try {
            getSettings().setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        // never expose the accessibility interfaces
        if ("accessibility".equals(name) || "accessibilityTraversal".equals(name)) {
            return;
        }

        super.addJavascriptInterface(object, name);
    }

}
