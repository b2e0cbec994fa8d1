package com.taobao.taopai.container.edit.base;

public class Size {
    public Object width;

    public Object height;

    public Size() {
    }

    public Size(int arg0, int arg1) {
    }
}
