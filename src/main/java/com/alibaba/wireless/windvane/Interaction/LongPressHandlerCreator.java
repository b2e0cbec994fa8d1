package com.alibaba.wireless.windvane.Interaction;

import android.os.Handler;
import android.view.View;

import com.alibaba.wireless.windvane.interaction.LongPressInteraction;
import com.alibaba.wireless.windvane.web.AliWebView;

/**
 * Makes the long-press handling of each web view: a long press is left to the web page (text
 * selection and the page's own touch handling), so the handler does not consume it.
 */
public class LongPressHandlerCreator implements LongPressInteraction.Creator {

    @Override
    public LongPressInteraction create(AliWebView webView, Handler handler) {
        return new LongPressInteraction() {
            private AliWebView mWebView = webView;

            @Override
            public boolean onLongClick(View view) {
                // While attached the web view handles the press itself; once destroyed it is consumed.
                return mWebView == null;
            }

            @Override
            public void destroy() {
                mWebView = null;
            }
        };
    }
}
