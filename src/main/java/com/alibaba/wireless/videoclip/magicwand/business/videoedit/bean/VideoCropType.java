/*
 * Allowed values of mCropType; @IntDef lets lint flag any other int, and TYPE_NONE is -1.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit.bean;

import androidx.annotation.IntDef;

@IntDef({VideoCropType.TYPE_HOLDER, VideoCropType.TYPE_THUMBNAIL, VideoCropType.TYPE_NONE})
public @interface VideoCropType {

    int TYPE_NONE = -1;

    int TYPE_HOLDER = 0;

    int TYPE_THUMBNAIL = 1;
}
