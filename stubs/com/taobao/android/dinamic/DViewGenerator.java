// Stand-in for the Dinamic (v2) renderer's view generator: templates (downloaded from the network)
// are not rendered; each template gets an empty container view for its caller to add and bind.
package com.taobao.android.dinamic;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;

public class DViewGenerator {

    private static final DViewGenerator DEFAULT = new DViewGenerator();

    public static DViewGenerator defaultViewGenerator() {
        return DEFAULT;
    }

    public ViewResult createView(Context context, ViewGroup parent, DinamicTemplate template, Object dinamicContext) {
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewResult(view);
    }
}
