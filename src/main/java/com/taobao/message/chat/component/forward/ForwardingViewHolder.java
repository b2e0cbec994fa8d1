package com.taobao.message.chat.component.forward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Views of one forward page row: a target row fills the name fields, a title row only
 * displayTitleName.
 */
public class ForwardingViewHolder {
    public TextView name;
    public TUrlImageView userLogo;
    public TextView friendName;
    public LinearLayout nameRow;
    public TIconFontTextView mSelected;
    public TextView displayTitleName;
    public View mRootView;
}
