/*
 * A LinearLayout whose preview and commit buttons are looked up by id among its children on every
 * getter call; it holds no references and sets no listeners itself.
 */
package com.alibaba.wireless.photopicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

/**
 * Bottom bar of the photo picker: preview and commit.
 */
public class PickerFooterView extends LinearLayout {

    public PickerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getBtnPreview() {
        return findViewById(R.id.photo_pick_preview);
    }

    public TextView getBtnCommit() {
        return findViewById(R.id.photo_pick_commit);
    }
}
