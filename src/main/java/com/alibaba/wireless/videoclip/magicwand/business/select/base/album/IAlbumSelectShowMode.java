package com.alibaba.wireless.videoclip.magicwand.business.select.base.album;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only constants for getAlbumItemSelectMode, checked by lint; nothing exists at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        IAlbumSelectShowMode.NUM,
        IAlbumSelectShowMode.TEXT
})
public @interface IAlbumSelectShowMode {
    /**
     * show as number circle
     */
    int NUM = 0;

    /**
     * show as a text typed add/not add
     */
    int TEXT = 1;
}
