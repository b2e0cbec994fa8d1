/*
 * Builds a tappable entry card. A full-size background image sits under a centered vertical
 * column, which holds a cut icon in a 68dp tinted box with a one-line red hint below it. initView
 * adds these pieces in order. A tap opens media selection when the login session is valid and
 * starts a login otherwise.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.LoginUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.taobao.login4android.Login;

public class HeaderCutEntry extends FrameLayout {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public HeaderCutEntry(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Added first so the image is drawn beneath the centered column, since FrameLayout draws
        // its children in the order they were added.
        initBgImage();
        // The column is returned so the icon and the hint go into it, icon first, which stacks the
        // icon above the hint.
        LinearLayout iconAndHintContainer = initIconAndHintContainer();
        initCutIcon(iconAndHintContainer);
        initHint(iconAndHintContainer);

        // The session is checked on every tap, so a session that has ended since the view was
        // built leads to login instead of media selection.
        setOnClickListener(v -> {
            if (Login.checkSessionValid()) {
                NavigateHelper.toChooseMedia(getContext());
            } else {
                Login.login(true, LoginUtil.createLoginExtra(0));
            }
        });
    }

    private void initBgImage() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.basic_edit_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the image fills the frame except for the 12dp margin on each
        // side, and CENTER_CROP keeps its aspect ratio.
        LayoutParams params = new LayoutParams(-1, -1);
        params.leftMargin = params.rightMargin = UIConst.dp12;
        addView(imageView, params);
    }

    private LinearLayout initIconAndHintContainer() {
        LinearLayout iconAndHintContainer = new LinearLayout(getContext());
        iconAndHintContainer.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT, so the column is only as large as the icon box and the hint, and it
        // is centered in the frame.
        LayoutParams params = new LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER;
        addView(iconAndHintContainer, params);
        return iconAndHintContainer;
    }

    private void initCutIcon(LinearLayout iconAndHintContainer) {
        // The icon has its own frame so the 68dp background box and the 45dp image can be sized
        // and centered separately.
        FrameLayout cutIconContainer = new FrameLayout(getContext());
        cutIconContainer.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_50_black, UIConst.dp34));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIConst.dp68, UIConst.dp68);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        iconAndHintContainer.addView(cutIconContainer, params);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_basic_cut);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(UIConst.dp45, UIConst.dp45);
        imgParams.gravity = Gravity.CENTER;
        cutIconContainer.addView(imageView, imgParams);
    }

    private void initHint(LinearLayout iconAndHintContainer) {
        TextView hint = new TextView(getContext());
        hint.setText(R.string.cut_video);
        hint.setSingleLine();
        hint.setTextSize(14);
        hint.setTextColor(UIConst.color_FC484E);
        hint.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams hintParams = new LayoutParams(-1, -2);
        hintParams.gravity = Gravity.CENTER_HORIZONTAL;
        hintParams.topMargin = UIConst.dp12;
        iconAndHintContainer.addView(hint, hintParams);
    }

}
