/*
 * Holds one PopManager menu entry, filled only through Builder, which writes straight into a
 * single PopItem instance.
 */
package com.alibaba.wireless.widget.pop;

import android.graphics.drawable.Drawable;

/**
 * One entry of a PopManager menu: its id, name, icon and what a tap on it does.
 */
public class PopItem {

    /**
     * Receives the tapped entry and its position in the list that PopManager was given.
     */
    public interface OnClickListener<T> {
        void onClick(T item, int position);
    }

    private int id;
    private String name;
    private Drawable iconDrawable;
    private OnClickListener<PopItem> onClickListener;

    public String getName() {
        return name;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public OnClickListener<PopItem> getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        /**
         * The builder keeps one item, and build() returns that same object on every call, so
         * setters used afterwards change the PopItem that was already built.
         */
        private final PopItem item = new PopItem();

        public Builder setId(int id) {
            item.id = id;
            return this;
        }

        public Builder setName(String name) {
            item.name = name;
            return this;
        }

        public Builder setIconDrawable(Drawable iconDrawable) {
            item.iconDrawable = iconDrawable;
            return this;
        }

        public Builder setOnClickListener(OnClickListener<PopItem> onClickListener) {
            item.onClickListener = onClickListener;
            return this;
        }

        public PopItem build() {
            return item;
        }
    }
}
