package com.taobao.taopai.business.image.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CheckableView extends FrameLayout {
    private int numberWithAnimation;

    private boolean checked;

    private int number;

    private int visibility;

    public CheckableView(Context context) {
        super(context);
    }

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibility(int arg0) {
        this.visibility = arg0;
    }

    public void setNumber(int arg0) {
        this.number = arg0;
    }

    public void setChecked(boolean arg0) {
        this.checked = arg0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setNumberWithAnimation(int arg0) {
        this.numberWithAnimation = arg0;
    }

    public Object setOnClickListener(OnClickListener arg0) {
        return null;
    }

    public static interface OnClickListener {
    }
}
