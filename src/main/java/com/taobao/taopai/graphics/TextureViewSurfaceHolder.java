package com.taobao.taopai.graphics;

import android.view.TextureView;

public class TextureViewSurfaceHolder {
    public TextureViewSurfaceHolder() {
    }

    public TextureViewSurfaceHolder(TextureView arg0) {
    }

    public void setFixedSize(Object arg0, Object arg1) {
    }
}
