/*
 * Carries the position and page of a share action, copied from ShareArgs when the event is built,
 * along with int constants that name share targets.
 */
package com.alibaba.wireless.privatedomain.distribute;

import androidx.annotation.IntDef;

import com.alibaba.wireless.privatedomain.distribute.core.ShareArgs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareEvent {

    public static final int FOLLOW = 0;
    public static final int DETAIL = 1;
    public static final int SUPPLIER = 2;
    public static final int DYNAMIC = 3;
    public static final int CLAZZIFY = 4;
    public static final int H5 = 5;

    /**
     * Source-retained, so it only lets tools check that annotated ints are one of the six
     * constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FOLLOW,DETAIL,SUPPLIER,DYNAMIC,CLAZZIFY,H5})
    public @interface Target {}

    public int position;

    public int page;

    public ShareEvent(ShareArgs shareArgs) {
        this.position = shareArgs.position;
        this.page = shareArgs.page;
    }
}
