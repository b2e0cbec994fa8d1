/*
 * Title bar for the cover screen, laid out as a FrameLayout. It holds a 24dp close icon at the
 * start with a 12dp margin, a centred 16sp white caption, and a 30dp confirm icon at the end with
 * a 12dp margin. Icon clicks go unchanged to the callback given at construction, which the
 * presenter supplies through SelectCoverView.
 */
package com.taobao.taopai.business.selectcover;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.taopai.business.R;
import com.taobao.taopai.ui.UIConst;

class SelectCoverTitle extends FrameLayout {

    /**
     * Receives the two icon clicks. It must be non-null when an icon is tapped, since the
     * listeners call it directly.
     */
    interface ISelectCoverTitleCallBack {
        void onCloseClick();

        void onConfirmClick();
    }

    private final ISelectCoverTitleCallBack mCallBack;

    SelectCoverTitle(@NonNull Context context, ISelectCoverTitleCallBack callBack) {
        super(context);
        mCallBack = callBack;
        initView();
    }

    private void initView() {
        initBackButton();
        initTitleHint();
        initConfirmButton();
    }

    private void initBackButton() {
        ImageView backImageView = new ImageView(getContext());
        backImageView.setImageResource(R.drawable.taopai_social_close);
        backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP fills the square 24dp box, cropping whatever part of the drawable does not
        // match that aspect.
        backImageView.setOnClickListener(v -> mCallBack.onCloseClick());
        LayoutParams lp;
        lp = new LayoutParams(UIConst.dp24, UIConst.dp24);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = UIConst.dp12;
        addView(backImageView, lp);

    }

    private void initTitleHint() {
        TextView titleHint = new TextView(getContext());
        titleHint.setText("选择封面");
        // The size 16 is in sp, the unit TextView.setTextSize uses by default.
        titleHint.setTextSize(16);
        titleHint.setTextColor(Color.WHITE);
        titleHint.setGravity(Gravity.CENTER);
        LayoutParams lp;
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(titleHint, lp);
    }

    private void initConfirmButton() {
        ImageView confirmImageView = new ImageView(getContext());
        confirmImageView.setImageResource(R.drawable.taopai_check);
        confirmImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        confirmImageView.setOnClickListener(v -> mCallBack.onConfirmClick());
        LayoutParams lp = new LayoutParams(UIConst.dp30, UIConst.dp30);
        // END puts the icon at the trailing edge, and CENTER_VERTICAL centres it in the bar's
        // height.
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        lp.rightMargin = UIConst.dp12;
        addView(confirmImageView, lp);
    }
}
