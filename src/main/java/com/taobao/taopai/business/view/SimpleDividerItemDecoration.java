package com.taobao.taopai.business.view;

import android.graphics.drawable.Drawable;

public class SimpleDividerItemDecoration {
    public SimpleDividerItemDecoration() {
    }

    public SimpleDividerItemDecoration(Drawable arg0) {
    }
}
