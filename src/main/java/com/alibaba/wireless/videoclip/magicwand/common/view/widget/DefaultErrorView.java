/*
 * Shows a centred error-state block: a fixed-size image, a grey error hint and a red retry control
 * stacked vertically, all drawn from fixed resources. Construction builds the whole tree through
 * initView. Afterwards, the only thing a caller can change is the retry control's click listener.
 * Unlike the empty view, the retry control is a plain TextView in a fixed 100dp by 32dp box, and
 * this class offers no way to hide it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.color_74798D;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.color_FB393F;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp100;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp16;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp2;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp32;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp64;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp68;

public class DefaultErrorView extends FrameLayout {
    /**
     * A TextView styled as a button; its look comes only from the background and layout params set
     * in initRetryButton.
     */
    private TextView mRetryButton;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultErrorView(@NonNull Context context) {
        super(context);

        initView();
    }

    /**
     * Replaces any earlier listener; only one handler is kept at a time.
     */
    public void setButtonListener(OnClickListener clickListener) {
        mRetryButton.setOnClickListener(clickListener);
    }

    /**
     * initContainer must run first, because the other steps add into the container it returns;
     * their order is the top-to-bottom order.
     */
    private void initView() {
        LinearLayout container = initContainer();
        initImage(container);
        initHint(container);
        initRetryButton(container);
    }

    private LinearLayout initContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(container, layoutParams);

        return container;
    }

    private void initImage(LinearLayout container) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.empty_hint);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The image is forced into a 68dp by 64dp box and centre-cropped, so a drawable of other
        // proportions is trimmed rather than stretched.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp68, dp64);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(imageView, imageParams);
    }

    private void initHint(LinearLayout container) {
        TextView hint = new TextView(getContext());
        hint.setText(R.string.error_hint);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hint.setTextColor(color_74798D);
        hint.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp16;
        hintParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(hint, hintParams);
    }

    private void initRetryButton(LinearLayout container) {
        mRetryButton = new TextView(getContext());
        mRetryButton.setText(R.string.retry);
        mRetryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mRetryButton.setTextColor(Color.WHITE);
        mRetryButton.setGravity(Gravity.CENTER);
        mRetryButton.setBackground(DrawableBgUtil.getFullRectBg(color_FB393F, dp2));

        // Fixed width and height, so a longer retry string stays inside the 100dp by 32dp box
        // instead of widening the control.
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(dp100, dp32);
        retryParams.topMargin = dp32;
        retryParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(mRetryButton, retryParams);
    }
}
