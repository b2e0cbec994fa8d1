/*
 * Builds a small fixed layout with two children: a dp18 square ImageView centred horizontally at
 * the top, and a single-line white text view of size 10 aligned bottom-centre with a dp20 top
 * margin. Neither child is kept in a field, and no image or text is set on them.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

public class EditWordView extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EditWordView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        addImageView();

        addTextView();
    }

    private void addImageView() {
        ImageView imageView = new ImageView(getContext());

        // Only horizontal gravity is set, so the icon sits at the top edge by default.
        LayoutParams layoutParams = new LayoutParams(UIConst.dp18, UIConst.dp18);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(imageView, layoutParams);
    }

    private void addTextView() {
        TextView textView = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 10);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom gravity pins the text to the lower edge, while the top margin reserves space
        // above it.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIConst.dp20;
        addView(textView, layoutParams);
    }
}
