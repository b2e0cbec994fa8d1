package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view shown in place of content that could not be had; its retry goes to the callback.
 */
public class AlibabaNoView extends LinearLayout {

    public interface OnNoViewCallBack {
        void tryAgainHandler();
    }

    protected OnNoViewCallBack mCallBack;

    public AlibabaNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNoViewCallBack(OnNoViewCallBack callBack) {
        mCallBack = callBack;
    }

    protected void tryAgain() {
        if (mCallBack != null) {
            mCallBack.tryAgainHandler();
        }
    }
}
