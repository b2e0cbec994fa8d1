/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.stage.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResourceView extends FrameLayout {
    public ResourceView(Context context) {
        super(context);
    }

    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object findAccessor(int arg0) {
        return null;
    }

    public float readf(Object arg0, int arg1, int arg2) {
        return 0f;
    }
}
