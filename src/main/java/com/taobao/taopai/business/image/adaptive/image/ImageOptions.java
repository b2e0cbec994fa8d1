package com.taobao.taopai.business.image.adaptive.image;

public class ImageOptions {
    public Object placeholderResId;

    public Object maxWidth;

    public Object maxHeight;

    public boolean thumbnail;

    public Object borderRadius;

    public boolean cropCircle;

    public Object autoScale;

    public static class Builder {
    }
}
