package com.taobao.taopai.business.image.adaptive.image;

import android.content.Context;

/** How an image of the album and editing pages is loaded: size limits, thumbnail, placeholder and shape. */
public class ImageOptions {
    public int placeholderResId;

    public int maxWidth;

    public int maxHeight;

    public boolean thumbnail;

    public int borderRadius;

    public boolean cropCircle;

    public boolean autoScale;

    public static class Builder {

        private final ImageOptions options = new ImageOptions();

        /** Loads a small copy of the image. */
        public Builder asThembnail() {
            options.thumbnail = true;
            return this;
        }

        public Builder placeholder(int resId) {
            options.placeholderResId = resId;
            return this;
        }

        /** Decodes no larger than the given size. */
        public Builder override(int width, int height) {
            options.maxWidth = width;
            options.maxHeight = height;
            return this;
        }

        public Builder setBorderRadius(Context context, int dimenResId) {
            options.borderRadius = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder setCropCircle(boolean cropCircle) {
            options.cropCircle = cropCircle;
            return this;
        }

        public Builder setAutoScale(boolean autoScale) {
            options.autoScale = autoScale;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
