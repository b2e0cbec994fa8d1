package com.taobao.taopai.business.image.adaptive.image;

public class ImageOptions {
    public int placeholderResId;

    public int maxWidth;

    public int maxHeight;

    public boolean thumbnail;

    public int borderRadius;

    public boolean cropCircle;

    public boolean autoScale;

    public static class Builder {
    }
}
