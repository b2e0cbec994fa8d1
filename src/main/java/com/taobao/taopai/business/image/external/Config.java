/*
 * Settings for picking and editing images, filled through the nested Builder's chained setters.
 * Only the select count, the multiple flag, the GIF flag and the definition mode can be read back.
 */
package com.taobao.taopai.business.image.external;

public class Config {
    private boolean supportGif;

    /**
     * The upper limit on picked images. The builder stores it as given, with no check against
     * minSelectCount.
     */
    private int maxSelectCount;

    private boolean multiple;

    private int definitionMode;

    public int getDefinitionMode() {
        return definitionMode;
    }

    private boolean enableClip;
    private boolean enableFilter;
    private boolean enableGraffiti;
    private boolean enableMosaic;
    private boolean enableSticker;
    private boolean enablePosture;
    private boolean enableEdit;
    private boolean enableTag;
    private boolean enableCut;
    private boolean enableGoods;
    private int minSelectCount;
    private String bizScene;
    private String bizType;
    private int maxStickerCount;

    public boolean isMultiple() {
        return multiple;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public boolean isSupportGif() {
        return supportGif;
    }

    /**
     * Each setter writes straight into the one Config held below and returns this, so calls chain
     * in any order. A field that is never set keeps Java's default: false, 0 or null.
     */
    public static class Builder {

        /**
         * Created together with the builder, so each Builder owns exactly one Config.
         */
        private final Config config = new Config();

        public Builder setEnableClip(boolean enableClip) {
            config.enableClip = enableClip;
            return this;
        }

        public Builder setEnableFilter(boolean enableFilter) {
            config.enableFilter = enableFilter;
            return this;
        }

        public Builder setEnableGraffiti(boolean enableGraffiti) {
            config.enableGraffiti = enableGraffiti;
            return this;
        }

        public Builder setEnableMosaic(boolean enableMosaic) {
            config.enableMosaic = enableMosaic;
            return this;
        }

        public Builder setEnableSticker(boolean enableSticker) {
            config.enableSticker = enableSticker;
            return this;
        }

        public Builder setEnablePosture(boolean enablePosture) {
            config.enablePosture = enablePosture;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            config.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableTag(boolean enableTag) {
            config.enableTag = enableTag;
            return this;
        }

        public Builder setEnableCut(boolean enableCut) {
            config.enableCut = enableCut;
            return this;
        }

        public Builder setEnableGoods(boolean enableGoods) {
            config.enableGoods = enableGoods;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            config.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setMinSelectCount(int minSelectCount) {
            config.minSelectCount = minSelectCount;
            return this;
        }

        /**
         * Stores the given string in bizScene.
         */
        public Builder setBizSence(String bizScene) {
            config.bizScene = bizScene;
            return this;
        }

        public Builder setBizType(String bizType) {
            config.bizType = bizType;
            return this;
        }

        /**
         * Stored as given; any int is accepted, including 0 and negatives.
         */
        public Builder setMaxStickerCount(int maxStickerCount) {
            config.maxStickerCount = maxStickerCount;
            return this;
        }

        /**
         * Returns the builder's own Config, not a copy. Setters called after build still change
         * it, and two build calls return the same object.
         */
        public Config build() {
            return config;
        }
    }
}
