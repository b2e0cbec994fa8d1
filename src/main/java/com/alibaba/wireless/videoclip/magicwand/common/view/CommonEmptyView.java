/*
 * Shows an empty-state placeholder: an icon stacked above a gray message, both centered in a
 * vertical LinearLayout on a dark rounded background. The icon is fixed at construction, and only
 * the message text changes afterwards, through setMessageText.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/**
 * 公共的没有内容
 */
public class CommonEmptyView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvMsg;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonEmptyView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_202229, UIConst.dp4));

        // The order of these calls sets the stacking: the icon is added first so it sits above the
        // message, which keeps a 6dp top margin from it.
        addIconView();
        addMessageTextView();
    }

    private void addIconView() {
        mIvIcon = new ImageView(getContext());
        mIvIcon.setImageResource(R.drawable.shoot_mine_empty);
        addView(mIvIcon);
    }

    private void addMessageTextView() {
        mTvMsg = ViewFactory.createTextView(getContext(), UIConst.color_7A7F95, 14);
        mTvMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIConst.dp6;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mTvMsg, layoutParams);
    }

    /**
     * Can be called at any time after construction, since the message view is created in the
     * constructor.
     */
    public void setMessageText(String message){
        mTvMsg.setText(message);
    }


}
