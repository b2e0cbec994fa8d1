/*
 * Describes one bottom-bar button: image URLs, title text and colors for the normal and selected
 * states, a page URL and an isOutUrl flag, plus drawables that are set at runtime and kept out of
 * fastjson output. Callers set a normal and a pressed drawable, then call makeStateDrawable to
 * merge them into one state-aware 24dp icon. getDrawable returns that icon, or else falls back to
 * a drawable resource id. equals and hashCode compare only the JSON-visible text fields and
 * isOutUrl, so two buttons built from the same data match even when their drawables differ.
 */
package com.alibaba.wireless.seller.home.bar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;

public class ButtonRes {
    public String imageUrl;

    public String selectedImageUrl;

    public String title;

    public String titleColor;

    public String selectedTitleColor;

    /**
     * serialize = false keeps this out of fastjson output, and it is also left out of equals and
     * hashCode.
     */
    @JSONField(serialize = false)
    public int targetTab;

    public String pageUrl;

    /**
     * Zero or a negative value means no resource, because getDrawable only loads ids above zero.
     */
    @JSONField(serialize = false)
    private int drawableResId;
    @JSONField(serialize = false)
    private Drawable drawable;
    @JSONField(serialize = false)
    private Drawable normalDrawable;
    @JSONField(serialize = false)
    private Drawable pressedDrawable;

    public boolean isOutUrl;

    public String getPageUrl() {
        return pageUrl;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int tab_normal_res_id) {
        drawableResId = tab_normal_res_id;
    }

    /**
     * Returns the icon built by makeStateDrawable if there is one. Otherwise it looks up
     * drawableResId through the application's resources on each call, and returns null if no id is
     * set. For example, with only a resource id set and makeStateDrawable never called, every call
     * resolves the resource again.
     */
    public Drawable getDrawable() {
        if (drawable != null) {
            return drawable;
        }
        if (drawableResId > 0) {
            return AppUtil.getApplication().getResources().getDrawable(drawableResId);
        }
        return null;
    }

    /**
     * Reads the normal and pressed drawables at call time, so they must be set first; setting them
     * later does not change the icon already built. The pressed and selected states both show the
     * pressed drawable. The empty state set matches any state, and StateListDrawable picks the
     * first matching entry, so that entry must stay last or it would hide the other two.
     */
    public void makeStateDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getPressedDrawable());
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, getPressedDrawable());
        stateListDrawable.addState(new int[]{}, getNormalDrawable());
        // Fixed bounds of 24dp by 24dp, converted to pixels for the current screen density.
        stateListDrawable.setBounds(0, 0, DisplayUtil.dipToPixel(24), DisplayUtil.dipToPixel(24));
        drawable = stateListDrawable;
    }

    public Drawable getNormalDrawable() {
        if (normalDrawable != null) {
            return normalDrawable;
        }
        return null;
    }

    public void setNormalDrawable(Drawable drawable) {
        this.normalDrawable = drawable;
    }

    public Drawable getPressedDrawable() {
        if (pressedDrawable != null) {
            return pressedDrawable;
        }
        return null;
    }

    public void setPressedDrawable(Drawable drawable) {
        this.pressedDrawable = drawable;
    }

    /**
     * Leaves out the drawables, drawableResId and targetTab, as hashCode does, so objects that are
     * equal here share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ButtonRes buttonRes = (ButtonRes) o;

        if (isOutUrl != buttonRes.isOutUrl) {
            return false;
        }
        if (imageUrl != null ? !imageUrl.equals(buttonRes.imageUrl) : buttonRes.imageUrl != null) {
            return false;
        }
        if (selectedImageUrl != null ? !selectedImageUrl.equals(buttonRes.selectedImageUrl) : buttonRes.selectedImageUrl != null) {
            return false;
        }
        if (title != null ? !title.equals(buttonRes.title) : buttonRes.title != null) {
            return false;
        }
        if (titleColor != null ? !titleColor.equals(buttonRes.titleColor) : buttonRes.titleColor != null) {
            return false;
        }
        if (selectedTitleColor != null ? !selectedTitleColor.equals(buttonRes.selectedTitleColor) : buttonRes.selectedTitleColor != null) {
            return false;
        }
        return pageUrl != null ? pageUrl.equals(buttonRes.pageUrl) : buttonRes.pageUrl == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination: a null field adds 0, and isOutUrl adds 1 or
        // 0.
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = 31 * result + (selectedImageUrl != null ? selectedImageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleColor != null ? titleColor.hashCode() : 0);
        result = 31 * result + (selectedTitleColor != null ? selectedTitleColor.hashCode() : 0);
        result = 31 * result + (pageUrl != null ? pageUrl.hashCode() : 0);
        result = 31 * result + (isOutUrl ? 1 : 0);
        return result;
    }
}
