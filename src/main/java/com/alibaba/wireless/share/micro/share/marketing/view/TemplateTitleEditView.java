/*
 * Wraps one title EditText that fills itself from the editing activity's TemplateModel when it is
 * attached, and returns the typed text through getTitle.
 */
package com.alibaba.wireless.share.micro.share.marketing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.wireless.share.micro.share.marketing.TemplateEditActivity;

/**
 * The title box of the template editor, filled with the template's title.
 */
public class TemplateTitleEditView extends LinearLayout {

    private final EditText mTitleEdit;

    public TemplateTitleEditView(Context context) {
        this(context, null);
    }

    public TemplateTitleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleEdit = new EditText(context);
        mTitleEdit.setHint("标题");
        addView(mTitleEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The empty check keeps the user's text across a detach and reattach, but a title the user
        // cleared is filled again from the model. Outside TemplateEditActivity the box stays
        // empty.
        if (getContext() instanceof TemplateEditActivity && mTitleEdit.length() == 0) {
            mTitleEdit.setText(((TemplateEditActivity) getContext()).getTemplateModel().getTitle());
        }
    }

    public String getTitle() {
        return mTitleEdit.getText().toString();
    }
}
