// Stand-in for the DinamicX renderer's slider layout node: its pages are its children and its view a
// horizontal pager of them (DXNativeAutoLoopRecyclerView).
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;

import com.taobao.android.dinamicx.view.DXNativeAutoLoopRecyclerView;

public class DXSliderLayout extends DXLayout {

    @Override
    protected View onCreateView(Context context) {
        return new DXNativeAutoLoopRecyclerView(context);
    }
}
