package com.taobao.taopai.business.qianniu.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of the goods lists; its position is the row's place in the adapter. */
public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }

    public int getIAdapterPosition() {
        return getAdapterPosition();
    }
}
