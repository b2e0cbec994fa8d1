/*
 * Holds a float cell's settings. A new config is WRAP_CONTENT in both sizes at 0,0, shown at once,
 * visible and not draggable. Builder changes these on one shared instance, and fromUrl fills them
 * from a container url's query. fromUrl turns sizes and offsets from dp into pixels and keeps
 * small negative layout constants such as MATCH_PARENT as they are. Missing or unparsable values
 * fall back to defaults.
 */
package com.alibaba.wireless.floatcell.core;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.wireless.util.DisplayUtil;

/**
 * Size, place, priority and behaviour of a float cell. Negative x/y are measured from the right
 * and bottom edges.
 */
public class FloatConfig {
    private boolean global;
    private int priority;
    private float x;
    private float y;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showNow = true;
    private boolean visible = true;
    private boolean draggable;
    private boolean anchor;
    private boolean enableGesturePassThrough;
    private String orientation;
    private String url;
    private String contentType;

    public boolean isGlobal() {
        return global;
    }

    public int getPriority() {
        return priority;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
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

    public boolean isVisible() {
        return visible;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isEnableGesturePassThrough() {
        return enableGesturePassThrough;
    }

    public String getOrientation() {
        return orientation;
    }

    /**
     * The page the cell shows, or null for a cell whose container makes its own view.
     */
    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * A config from a float-cell container url: contentUrl is the page, contentType its kind;
     * width/height (dp, -1 match parent), x/y (dp), priority, orientation, global, draggable,
     * anchor and enableGesturePassthrough come from the query.
     */
    public static FloatConfig fromUrl(String containerUrl) {
        FloatConfig config = new FloatConfig();
        Uri uri = Uri.parse(containerUrl);
        // getQueryParameter throws on an opaque uri (a scheme with no slash after its colon). Such
        // a url is therefore taken whole as the page, with every other setting left at its
        // default.
        if (uri.isOpaque()) {
            config.url = containerUrl;
            return config;
        }
        String content = uri.getQueryParameter("contentUrl");
        // A url without a contentUrl parameter is itself the page.
        config.url = TextUtils.isEmpty(content) ? containerUrl : content;
        config.contentType = uri.getQueryParameter("contentType");
        // The fallback here is MATCH_PARENT, not the WRAP_CONTENT a new config starts with.
        config.width = size(uri.getQueryParameter("width"), ViewGroup.LayoutParams.MATCH_PARENT);
        config.height = size(uri.getQueryParameter("height"), ViewGroup.LayoutParams.MATCH_PARENT);
        config.x = size(uri.getQueryParameter("x"), 0);
        config.y = size(uri.getQueryParameter("y"), 0);
        // Parsed as a float and cut toward zero, so "2.7" gives 2, and a missing or bad value
        // gives 0.
        config.priority = (int) number(uri.getQueryParameter("priority"), 0);
        config.orientation = uri.getQueryParameter("orientation");
        // Only the exact lowercase text "true" turns a flag on; showNow and visible are not read
        // and stay true.
        config.global = "true".equals(uri.getQueryParameter("global"));
        config.draggable = "true".equals(uri.getQueryParameter("draggable"));
        config.anchor = "true".equals(uri.getQueryParameter("anchor"));
        config.enableGesturePassThrough = "true".equals(uri.getQueryParameter("enableGesturePassthrough"));
        return config;
    }

    private static int size(String value, int fallback) {
        float dp = number(value, Float.NaN);
        if (Float.isNaN(dp)) {
            return fallback;
        }
        // Values between -3 and 0 are layout constants passed through as whole numbers: -1 stays
        // -1 (MATCH_PARENT), -2 stays -2 (WRAP_CONTENT), and -1.5 is cut to -1.
        if (dp < 0 && dp > -3) {
            return (int) dp;
        }
        // Other values are converted by their size and keep their sign, so -20 becomes minus the
        // pixels of 20 dp.
        return dp < 0 ? -DisplayUtil.dipToPixel(-dp) : DisplayUtil.dipToPixel(dp);
    }

    /**
     * Null, empty and unparsable text all give the fallback, so a bad query value never throws.
     */
    private static float number(String value, float fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static class Builder {
        private final FloatConfig config = new FloatConfig();

        public Builder setGlobal(boolean global) {
            config.global = global;
            return this;
        }

        public Builder setPriority(int priority) {
            config.priority = priority;
            return this;
        }

        public Builder setPosition(float x, float y) {
            config.x = x;
            config.y = y;
            return this;
        }

        public Builder setSize(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public Builder isShowNow(boolean showNow) {
            config.showNow = showNow;
            return this;
        }

        public Builder setVisible(boolean visible) {
            config.visible = visible;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            config.draggable = draggable;
            return this;
        }

        /**
         * Returns the builder's own instance, so setters called after build still change the
         * returned config.
         */
        public FloatConfig build() {
            return config;
        }
    }
}
