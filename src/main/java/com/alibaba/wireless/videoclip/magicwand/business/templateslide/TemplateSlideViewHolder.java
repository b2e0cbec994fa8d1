/*
 * Holds one slide page's item view plus a presenter reference, which stays null until setPresenter
 * is called.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.BaseTemplatePresenter;

class TemplateSlideViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible, so code in this package can read the presenter directly.
     */
    BaseTemplatePresenter presenter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TemplateSlideViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setPresenter(BaseTemplatePresenter presenter) {
        this.presenter = presenter;
    }
}
