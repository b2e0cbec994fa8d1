/*
 * Shows a centred prompt for signed-out users: an image, a grey hint asking the user to log in and
 * a red login button stacked vertically. Each init step adds one child to mContainer in call
 * order, so initContainer must run first.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.taobao.login4android.Login;

import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp105;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp132;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp18;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp30;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp80;

public class UnloginView extends FrameLayout {
    private LinearLayout mContainer;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public UnloginView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        initContainer();
        initImage();
        initHintText();
        initLoginButton();
    }

    private void initContainer() {
        mContainer = new LinearLayout(getContext());
        mContainer.setOrientation(LinearLayout.VERTICAL);

        // Full width, unlike the other state views, so the hint's horizontal gravity centres its
        // text across the whole width.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mContainer, layoutParams);
    }

    private void initImage() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.empty_hint);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp132, dp105);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        mContainer.addView(imageView, imageParams);
    }

    private void initHintText() {
        TextView hint = new TextView(getContext());
        hint.setText(R.string.login_for_more);
        // Without a unit, the size is in sp, so this text follows the user's font scale, while the
        // other state views use fixed dip sizes.
        hint.setTextSize(18);
        hint.setTextColor(UIConst.color_7E839A);
        hint.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = UIConst.dp24;
        mContainer.addView(hint, hintParams);
    }

    private void initLoginButton() {
        TextView loginButton = new TextView(getContext());
        loginButton.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FB393F, UIConst.dp2));
        loginButton.setText(R.string.login);
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setTextColor(Color.WHITE);
        loginButton.setTextSize(14);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dp80, dp30);
        buttonParams.topMargin = dp18;
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        mContainer.addView(loginButton, buttonParams);

        // A tap only starts the login flow. This view does not change when login finishes, so its
        // owner has to remove or hide it.
        loginButton.setOnClickListener(v -> Login.login(true));
    }

}
