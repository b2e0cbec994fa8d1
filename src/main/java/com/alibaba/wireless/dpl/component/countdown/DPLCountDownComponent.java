package com.alibaba.wireless.dpl.component.countdown;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down view of bound layouts (days, hours, minutes, seconds), set from a view model by
 * its synchroniser.
 */
public class DPLCountDownComponent extends NewDYMDCountDownView {

    public DPLCountDownComponent(Context context) {
        super(context);
    }

    public DPLCountDownComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DPLCountDownComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
