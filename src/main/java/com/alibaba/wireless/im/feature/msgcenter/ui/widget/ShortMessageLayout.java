package com.alibaba.wireless.im.feature.msgcenter.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.seller.R;

/**
 * Footer of the platform notice subscription page: the note on text-message (SMS) notices.
 */
public class ShortMessageLayout extends FrameLayout {

    public ShortMessageLayout(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.short_message_layout, this);
    }
}
