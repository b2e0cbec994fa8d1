package com.taobao.lego.base;

import android.graphics.PorterDuff;

/**
 * How a draw mixes with what the target already holds: NORMAL paints over it, ERASE_WITH_COLOR
 * clears the target where the draw covers it.
 */
public enum BlendFunc {
    NORMAL(PorterDuff.Mode.SRC_OVER),
    ERASE_WITH_COLOR(PorterDuff.Mode.DST_OUT);

    public final PorterDuff.Mode mode;

    BlendFunc(PorterDuff.Mode mode) {
        this.mode = mode;
    }
}
