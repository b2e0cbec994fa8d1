package com.alibaba.wireless.windvane.interaction;

import android.os.Handler;
import android.view.View;

import com.alibaba.wireless.windvane.web.AliWebView;

/**
 * What a long press on a web page does (e.g. offer to save an image).
 */
public interface LongPressInteraction {

    boolean onLongClick(View view);

    void destroy();

    interface Creator {
        LongPressInteraction create(AliWebView webView, Handler handler);
    }
}
