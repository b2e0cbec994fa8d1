package com.taobao.taopai.container.edit.module.show.animation;

import android.view.animation.Transformation;

public class ViewPropertyAnimation {
    public ViewPropertyAnimation() {
    }

    public ViewPropertyAnimation(long arg0) {
    }

    public void applyTransformation(float arg0, Transformation arg1) {
    }
}
