/*
 * Builds the price fields in code inside an inflated container, prefills them from the editing
 * activity's TemplateModel once the view is attached, and hands the typed values back through its
 * getters. The box for the top price shows only for a section price, and the check box starts
 * ticked until the model says otherwise.
 */
package com.alibaba.wireless.share.micro.share.marketing.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.wireless.share.CustomStyleCenter;
import com.alibaba.wireless.share.micro.share.marketing.TemplateEditActivity;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplateModel;

/**
 * The price part of the template editor (layout CustomStyleCenter.templatePriceEditLayout): the
 * price, a second box for the top of a section price, and whether the price shows.
 */
public class TemplatePriceEditView extends LinearLayout {

    private final EditText mMinPriceEdit;
    private final EditText mMaxPriceEdit;
    private final CheckBox mShowPriceCheck;

    public TemplatePriceEditView(Context context) {
        this(context, null);
    }

    public TemplatePriceEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The configured layout must have a LinearLayout root; it is inflated with this view as
        // parent only for its layout params, and is added once the three fields are in.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                .inflate(CustomStyleCenter.getInstance().templatePriceEditLayout, this, false);
        mMinPriceEdit = priceBox(context, "价格");
        mMaxPriceEdit = priceBox(context, "最高价格");
        mShowPriceCheck = new CheckBox(context);
        mShowPriceCheck.setText("显示价格");
        mShowPriceCheck.setChecked(true);
        root.addView(mMinPriceEdit);
        root.addView(mMaxPriceEdit);
        root.addView(mShowPriceCheck);
        addView(root);
    }

    private static EditText priceBox(Context context, String hint) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        // Digits with a decimal point and no sign, so "12.50" can be typed but not "-3".
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return edit;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fills only while the min box is empty, so typed prices survive a detach and reattach. If
        // the view sits outside TemplateEditActivity, nothing is filled and the max box stays
        // visible.
        if (getContext() instanceof TemplateEditActivity && mMinPriceEdit.length() == 0) {
            TemplateModel model = ((TemplateEditActivity) getContext()).getTemplateModel();
            mMinPriceEdit.setText(model.getSuggestMinPrice());
            mMaxPriceEdit.setText(model.getSuggestMaxPrice());
            mMaxPriceEdit.setVisibility(model.isSection() ? VISIBLE : GONE);
            mShowPriceCheck.setChecked(model.isShowPrice());
        }
    }

    public String getMinPrice() {
        return mMinPriceEdit.getText().toString();
    }

    public String getMaxPrice() {
        return mMaxPriceEdit.getText().toString();
    }

    public boolean showPrice() {
        return mShowPriceCheck.isChecked();
    }
}
