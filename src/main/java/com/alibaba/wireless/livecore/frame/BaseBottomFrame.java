package com.alibaba.wireless.livecore.frame;

import android.content.Context;
import android.widget.TextView;

/**
 * Base of the room's bottom bars: whether the bar is for a replay, the offer count label and the
 * play-speed label that the bar's layout gives.
 */
public abstract class BaseBottomFrame extends IFrame {

    protected boolean isReplay;
    protected TextView mProductNum;
    protected TextView mPlaySpeed;

    public BaseBottomFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    /** Shows the room's offer count on the offer button. */
    protected void updateProductNumber(int count) {
        if (mProductNum != null) {
            mProductNum.setText(String.valueOf(count));
        }
    }
}
