/*
 * A settings holder filled through its nested Builder, which writes straight into one instance and
 * hands it out from build(); the config itself has getters but no setters. Values the builder
 * leaves alone keep these defaults: width and height -1, strictMode and hideNavBar true, showNow
 * and unique false, and mask alpha 0. The builder adds a leading "#" to the mask colour and parses
 * the alpha from text, falling back to 0. getPropExtra returns the map field itself, so changes
 * made through it show in the config.
 */
package com.alibaba.wireless.popwindow.core;

import android.text.TextUtils;

import com.taobao.opentracing.api.SpanContext;

import java.util.HashMap;
import java.util.Map;

/**
 * What a pop window shows and how: its content (URL and type), size in pixels (-1 fills the
 * screen, WRAP_CONTENT fits the content), placement, the mask behind it, and whether it shows at
 * once, hides the navigation bar and is the only window of its URL.
 */
public class PopWindowConfig {

    private String contentUrl;
    private String contentType;
    private String orientation;
    private String windowMaskColor;
    private float windowMaskAlpha;
    private int width = -1;
    private int height = -1;
    private String bizType;
    private boolean showNow;
    private boolean strictMode = true;
    private boolean hideNavBar = true;
    private boolean unique;
    private SpanContext spanContext;
    /**
     * Created empty with each config and filled by addExtra.
     */
    private final Map<String, Object> propExtra = new HashMap<>();

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getOrientation() {
        return orientation;
    }

    /** The mask colour as "#rrggbb"; null when none was given. */
    public String getWindowMaskColor() {
        return windowMaskColor;
    }

    /** 0 (clear) to 1 (opaque). */
    public float getWindowMaskAlpha() {
        return windowMaskAlpha;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isShowNow() {
        return showNow;
    }

    public boolean shouldHideNavBar() {
        return hideNavBar;
    }

    public boolean isUnique() {
        return unique;
    }

    public SpanContext getSpanContext() {
        return spanContext;
    }

    public Map<String, Object> getPropExtra() {
        return propExtra;
    }

    public static class Builder {
        /**
         * There is one config per builder: each setter changes it in place and build() returns
         * that same object. Calling build() twice, or setting a value after build(), therefore
         * changes a config that was already handed out.
         */
        private final PopWindowConfig config = new PopWindowConfig();

        public Builder setContentUrl(String contentUrl) {
            config.contentUrl = contentUrl;
            return this;
        }

        public Builder setContentType(String contentType) {
            config.contentType = contentType;
            return this;
        }

        public Builder setOrientation(String orientation) {
            config.orientation = orientation;
            return this;
        }

        /** The colour with or without "#" ("000000" or "#000000"). */
        public Builder setWindowMaskColor(String color) {
            // A null or empty colour is stored as given; for example "000000" becomes "#000000",
            // while "#000000" stays unchanged.
            if (!TextUtils.isEmpty(color) && !color.startsWith("#")) {
                color = "#" + color;
            }
            config.windowMaskColor = color;
            return this;
        }

        /** The alpha as text ("0.3"); missing or unreadable text leaves the mask clear. */
        public Builder setWindowMaskAlpha(String alpha) {
            try {
                // For example "0.3" parses to 0.3f, while "1.5" is stored as 1.5f, since there is
                // no clamping to the 0 to 1 range.
                config.windowMaskAlpha = TextUtils.isEmpty(alpha) ? 0f : Float.parseFloat(alpha);
            } catch (NumberFormatException e) {
                config.windowMaskAlpha = 0f;
            }
            return this;
        }

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setBizType(String bizType) {
            config.bizType = bizType;
            return this;
        }

        public Builder setShowNow(boolean showNow) {
            config.showNow = showNow;
            return this;
        }

        public Builder setStrictModel(boolean strictMode) {
            config.strictMode = strictMode;
            return this;
        }

        public Builder setHideNavBar(boolean hideNavBar) {
            config.hideNavBar = hideNavBar;
            return this;
        }

        public Builder setUnique(boolean unique) {
            config.unique = unique;
            return this;
        }

        public Builder setSpanContext(SpanContext spanContext) {
            config.spanContext = spanContext;
            return this;
        }

        public Builder addExtra(String key, Object value) {
            // A repeated key overwrites the earlier value, and HashMap accepts null keys and
            // values.
            config.propExtra.put(key, value);
            return this;
        }

        public PopWindowConfig build() {
            return config;
        }
    }
}
