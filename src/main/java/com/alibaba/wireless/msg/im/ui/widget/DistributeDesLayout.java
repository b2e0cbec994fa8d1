/*
 * A FrameLayout that inflates dis_des_layout into itself on construction; only the single-Context
 * constructor exists, so none takes an AttributeSet.
 */
package com.alibaba.wireless.msg.im.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.msg.R;

public class DistributeDesLayout extends FrameLayout {

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    public DistributeDesLayout(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.dis_des_layout,this);
    }
}
