/*
 * Wraps a single item view for a RecyclerView adapter, adding no fields, binding or view lookups
 * beyond the base holder.
 */
package com.taobao.taopai.business.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

public class ViewHolder extends RecyclerView.ViewHolder {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
