package com.alibaba.wireless.photopicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

/**
 * Title bar of the photo picker: back, the title and a "send back" button (hidden unless a
 * picker page shows it).
 */
public class PickerHeaderView extends RelativeLayout {

    public PickerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getBtnBack() {
        return findViewById(R.id.photo_pick_back);
    }

    public View getBtnBackSend() {
        return findViewById(R.id.photo_pick_back_send);
    }

    public TextView getTitleNormal() {
        return findViewById(R.id.photo_pick_title);
    }
}
