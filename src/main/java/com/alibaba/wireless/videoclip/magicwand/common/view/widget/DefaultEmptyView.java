/*
 * Shows a centred empty-state block: an icon, a grey hint line and a red retry button stacked
 * vertically. Content comes from an optional EmptyContentBean. When no bean is given, each of the
 * three parts falls back to built-in drawable and string resources. The bean has to be in place
 * before initView reads it, which is why the two-argument constructor assigns it first. Callers
 * wire the button through setButtonListener and can hide it with enableRetryButton.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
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
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp16;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp2;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp30;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp36;

public class DefaultEmptyView extends FrameLayout {
    private Button mRetryButton;

    /**
     * Null when built with the one-argument constructor; each init step checks it on its own.
     */
    private EmptyContentBean mContentBean;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultEmptyView(@NonNull Context context) {
        super(context);

        initView();
    }

    /**
     * When a bean is given, all three of its fields are used as they stand, with no per-field
     * fallback to the defaults.
     */
    public DefaultEmptyView(@NonNull Context context, EmptyContentBean contentBean) {
        super(context);
        mContentBean = contentBean;
        initView();
    }

    public void setButtonListener(OnClickListener clickListener) {
        mRetryButton.setOnClickListener(clickListener);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its 30dp top margin. The
     * wrap-content container shrinks and the remaining icon and hint re-centre.
     */
    public void enableRetryButton(boolean enable) {
        mRetryButton.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * initContainer must run first, because the other steps add into the container it returns;
     * their call order is the top-to-bottom order on screen.
     */
    private void initView() {
        LinearLayout container = initContainer();
        initImage(container);
        initHintText(container);
        initRetryButton(container);
    }

    private LinearLayout initContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);

        // The container wraps its content and is centred in this frame, so the block stays in the
        // middle however large the frame is.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(container, layoutParams);

        return container;
    }

    private void initImage(LinearLayout container) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(mContentBean != null ? mContentBean.iconRes : R.drawable.empty_hint);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(imageView, imageParams);
    }

    private void initHintText(LinearLayout container) {
        TextView hint = new TextView(getContext());
        hint.setText(mContentBean != null ? mContentBean.emptyTips : getResources().getString(R.string.empty_hint));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hint.setTextColor(color_74798D);
        hint.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp16;
        hintParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(hint, hintParams);
    }

    private void initRetryButton(LinearLayout container) {
        mRetryButton = new Button(getContext());
        mRetryButton.setText(mContentBean != null ? mContentBean.buttonText : getResources().getString(R.string.retry));
        mRetryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mRetryButton.setTextColor(Color.WHITE);
        mRetryButton.setGravity(Gravity.CENTER);
        mRetryButton.setSingleLine();
        mRetryButton.setPadding(dp30, 0, dp30, 0);
        mRetryButton.setBackground(DrawableBgUtil.getFullRectBg(color_FB393F, dp2));

        // Fixed 36dp height with wrap-content width. The 30dp side padding set above therefore
        // decides how far the button extends beyond its text.
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp36);
        retryParams.topMargin = dp30;
        retryParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(mRetryButton, retryParams);
    }

    /**
     * Caller-supplied content holder. Its fields are read only once, during construction, so
     * changing them on a bean after the view is built has no effect on that view.
     */
    public static class EmptyContentBean {
        public int iconRes;
        public String emptyTips;
        public String buttonText;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
