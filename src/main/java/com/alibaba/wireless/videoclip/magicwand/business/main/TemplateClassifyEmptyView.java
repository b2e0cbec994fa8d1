/*
 * Builds an empty-state screen in code: a wrap-content vertical LinearLayout, placed dp200 below
 * the top and centered horizontally, holding an image above a small grey hint line. The
 * constructor runs the whole build once, and the image is added before the text so that it sits on
 * top.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class TemplateClassifyEmptyView extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TemplateClassifyEmptyView(@NonNull Context context) {
        super(context);
        // Children are created here, so the view is complete as soon as it is constructed; only
        // the plain Context constructor is provided.
        initView();
    }

    private void initView() {
        // The container must exist before the image and the text can be added to it.
        LinearLayout container = initContainer();

        initImage(container);
        initHintText(container);
    }

    private LinearLayout initContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // These are FrameLayout params, so gravity and topMargin place the container inside this
        // frame.
        LayoutParams containerLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLp.topMargin = UIConst.dp200;
        containerLp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(container, containerLp);
        return container;
    }

    private void initImage(LinearLayout container) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.empty_hint);
        // At wrap-content size the crop has nothing to cut unless the parent constrains the image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLp.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(imageView, imageLp);
    }

    private void initHintText(LinearLayout container) {
        TextView tip = new TextView(getContext());
        tip.setText(R.string.shoot_template_empty_hint);
        // DIP units keep the text at 12dp regardless of the user's font scale.
        tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tip.setTextColor(UIConst.color_7A7F95);
        // Centers each line if the hint wraps onto several lines.
        tip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLp.topMargin = UIConst.dp16;
        tipLp.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(tip, tipLp);
    }
}
