package com.taobao.taopai.business.image.adaptive.image;

public class ImageLoader {
    public static ImageLoader INSTANCE;
}
