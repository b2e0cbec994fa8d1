package com.alibaba.wireless.livecore.frame;

import android.content.Context;

/**
 * The quick-offer frame of a live room; its type says which room uses it (1 anchor).
 */
public class SpeedOfferFrame extends IFrame {

    private int mType;

    public SpeedOfferFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
