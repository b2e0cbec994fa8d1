/*
 * Marks one template row as selected or not, from its model; the row has no child views to look
 * up, so initViews does nothing.
 */
package com.alibaba.wireless.share.micro.share.marketing.vh.template;

import android.view.View;

import com.alibaba.wireless.share.micro.share.marketing.model.TemplateOptionModel;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

/**
 * A template of the picker (template_option_item_layout); the selected one shows selected.
 */
public class TemplateOptionViewHolder extends AliRecyclerAdapter.AliViewHolder {

    public TemplateOptionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View view) {
    }

    /**
     * Both true and false are written, so a recycled row never keeps the previous item's
     * selection.
     */
    public void setTemplateOptionModel(TemplateOptionModel model) {
        itemView.setSelected(model.isSelected());
    }
}
