/*
 * Bare view holder wrapping either a mode TextView or a spacer; it keeps no state besides the item
 * view.
 */
package com.taobao.taopai.business.degrade.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

public class RecordModeSelectorVH extends RecyclerView.ViewHolder {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public RecordModeSelectorVH(View v) {
        super(v);
    }
}
