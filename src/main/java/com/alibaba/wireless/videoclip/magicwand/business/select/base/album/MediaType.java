/*
 * Source-only int annotation that limits a value to three media kinds: video, picture or all.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({MediaType.VIDEO, MediaType.PICTURE, MediaType.ALL})
@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {
    int VIDEO = 0;
    int PICTURE = 1;
    int ALL = 2;
}
