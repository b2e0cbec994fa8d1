/*
 * One 70dp-wide category tab holding a centered 30dp icon. bindData picks the emoji icon or a
 * general icon from the category name, and shows the selected background only when the category id
 * equals the id passed in.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.title;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

class StickerClassifyTitleItemView extends FrameLayout {

    private ImageView mIvIcon;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    StickerClassifyTitleItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mIvIcon = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(UIConst.dp30, UIConst.dp30);
        layoutParams.gravity = Gravity.CENTER;
        addView(mIvIcon, layoutParams);
    }

    void bindData(MaterialCategoryBean categoryBean, long curCategoryId) {
        // A null or empty name falls to the general icon. Otherwise the name is lower-cased with
        // the default locale, so "Emoji" and "EMOJI" both match.
        if (!TextUtils.isEmpty(categoryBean.getName()) && categoryBean.getName().toLowerCase().equals("emoji")) {
            mIvIcon.setImageResource(R.drawable.sticker_emoji_icon);
        } else {
            mIvIcon.setImageResource(R.drawable.sticker_class_icon);
        }
        if (categoryBean.getCategoryId() == curCategoryId) {
            setBackgroundResource(R.drawable.sticker_selected_bg);
        } else {
            // The background is cleared explicitly because a recycled tab may still carry the
            // selected background from an earlier bind.
            setBackground(null);
        }
    }
}
