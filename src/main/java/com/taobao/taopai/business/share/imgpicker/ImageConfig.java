/*
 * An immutable set of picker options made through Builder. Build copies the builder's fields once,
 * so later builder calls leave a built config unchanged. ImageSelector reads singleSelect and
 * requestCode from it.
 */
package com.taobao.taopai.business.share.imgpicker;

/**
 * What the image selector is asked for: one or many images, whether and how to crop, and the
 * request code its result comes back with.
 */
public class ImageConfig {

    public final ImageLoader loader;

    public final boolean singleSelect;

    public final boolean crop;

    public final int aspectX;

    public final int aspectY;

    public final int outputX;

    public final int outputY;

    public final int requestCode;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        singleSelect = builder.singleSelect;
        crop = builder.crop;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        requestCode = builder.requestCode;
    }

    public static class Builder {
        private final ImageLoader loader;

        /**
         * False by default, which lets ImageSelector allow picking several images.
         */
        private boolean singleSelect;

        /**
         * Cropping is on unless closeCrop is called.
         */
        private boolean crop = true;

        /**
         * All four crop sizes stay 0 unless crop(...) is called.
         */
        private int aspectX;

        private int aspectY;

        private int outputX;

        private int outputY;

        /**
         * 0 unless set; the result comes back to the page with this code.
         */
        private int requestCode;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder singleSelect() {
            singleSelect = true;
            return this;
        }

        public Builder closeCrop() {
            crop = false;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Sets only the sizes; it does not switch crop back on after closeCrop.
         */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
