package com.taobao.taopai.business.view;

public class RectangleOutlineProgressDrawable {
    public void updateProgress(float arg0) {
    }
}
