/*
 * Vertical card for the loading dialog: a 40dp icon above a single line of white 16dp text.
 * LoadingDialog gets the icon through getIcon to rotate it and changes the text through setText.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/**
 * 全局加载View.
 */
class LoadingDialogView extends LinearLayout {
    private ImageView mIcon;
    private TextView mText;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public LoadingDialogView(Context context, int iconId, int textId) {
        super(context);
        initView(iconId, textId);
    }

    public ImageView getIcon() {
        return mIcon;
    }

    public TextView getText() {
        return mText;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    private void initView(int iconId, int textId) {
        setOrientation(VERTICAL);
        setBackground(DrawableBgUtil.getFullRectBg(new int[]{UIConst.percent_70_black, UIConst.percent_70_black}, UIConst.dp5));

        // The icon is added before the text so it sits above it in this vertical layout.
        initIcon(iconId);
        initText(textId);

    }

    private void initIcon(int iconId) {
        mIcon = new ImageView(getContext());
        mIcon.setImageResource(iconId);
        LayoutParams llp = new LayoutParams(UIConst.dp40, UIConst.dp40);
        llp.topMargin = UIConst.dp22;
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mIcon, llp);
    }

    private void initText(int textId) {
        mText = new TextView(getContext());
        mText.setText(getResources().getString(textId));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mText.setTextColor(Color.WHITE);
        mText.setSingleLine();
        // WRAP_CONTENT both ways; with single-line mode, long text stays on one line inside the
        // 16dp side margins.
        LayoutParams llp = new LayoutParams(-2, -2);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = UIConst.dp12;
        llp.leftMargin = llp.rightMargin = UIConst.dp16;
        // Vertical spacing is 22dp above the icon, 12dp between icon and text, and 28dp below the
        // text.
        llp.bottomMargin = UIConst.dp28;
        addView(mText, llp);
    }
}
