/*
 * Lists the integer tags that mark the kind of each home list entry; the IntDef lets lint flag an
 * mType value outside this set.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.bean;

import androidx.annotation.IntDef;

@IntDef({
        MainEditBeanType.TYPE_NONE,MainEditBeanType.TYPE_HEADER_ENTRY,MainEditBeanType.TYPE_MY_WORKS,MainEditBeanType.TYPE_OPERATE,MainEditBeanType.TYPE_BANNER,MainEditBeanType.TYPE_UGC_HEADER_ENTRY,MainEditBeanType.TYPE_CLASSIFY,MainEditBeanType.TYPE_TAOKE
})
public @interface MainEditBeanType {
    // TYPE_NONE is -1, so it cannot clash with any real kind, since those start at 0.
    int TYPE_NONE = -1;
    int TYPE_HEADER_ENTRY = 0;
    int TYPE_MY_WORKS = 1;
    int TYPE_OPERATE = 2;
    int TYPE_BANNER = 3;
    int TYPE_UGC_HEADER_ENTRY = 4;
    int TYPE_CLASSIFY = 5;
    int TYPE_TAOKE = 6;

}
