package com.taobao.taopai.business.image.preview.view;

public class PhotoViewAttacher {
    public static interface OnViewTapListener {
    }
}
