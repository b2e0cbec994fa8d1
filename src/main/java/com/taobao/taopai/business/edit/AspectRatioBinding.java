package com.taobao.taopai.business.edit;

import android.view.View;

public class AspectRatioBinding {
    private float aspectRatio;

    private int gravity;

    private View view;

    public AspectRatioBinding() {
    }

    public AspectRatioBinding(View arg0) {
    }

    public View getView() {
        return view;
    }

    public void setGravity(int arg0) {
        this.gravity = arg0;
    }

    public void setAspectRatio(float arg0) {
        this.aspectRatio = arg0;
    }
}
