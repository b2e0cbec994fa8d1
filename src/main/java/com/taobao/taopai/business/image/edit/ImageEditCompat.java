package com.taobao.taopai.business.image.edit;

public class ImageEditCompat {
    public Object addOnPropertyChangedCallback(OnPropertyChangedCallback arg0) {
        return null;
    }

    public Object removeOnPropertyChangedCallback(OnPropertyChangedCallback arg0) {
        return null;
    }

    public static interface OnPropertyChangedCallback {
    }
}
