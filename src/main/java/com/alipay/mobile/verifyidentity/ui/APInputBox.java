/*
 * A horizontal input row built in code: an optional label followed by a single-line EditText that
 * takes the remaining width. The label stays hidden until setInputName is given non-empty text.
 * The setters pass straight to the text field, and getSafeEtContent exposes that field for
 * anything not wrapped here.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input row: the input's name on the left and its text field.
 */
public class APInputBox extends LinearLayout {

    private final TextView mInputName;
    private final EditText mEtContent;

    public APInputBox(Context context) {
        this(context, null);
    }

    public APInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mInputName = new TextView(context);
        // Starts hidden, so a box without a name gives the whole row to the field.
        mInputName.setVisibility(GONE);
        addView(mInputName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEtContent = new EditText(context);
        mEtContent.setSingleLine(true);
        // Width 0 with weight 1 makes the field fill whatever width the label leaves.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setInputName(String name) {
        mInputName.setText(name);
        // Null or empty hides the label again, so clearing the name collapses its space.
        mInputName.setVisibility(name == null || name.length() == 0 ? GONE : VISIBLE);
    }

    public void setHint(String hint) {
        mEtContent.setHint(hint);
    }

    public void setInputType(int inputType) {
        mEtContent.setInputType(inputType);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEtContent.addTextChangedListener(watcher);
    }

    /**
     * Limits the field to at most length characters.
     */
    public void setLength(int length) {
        // Replaces any filters set on the field earlier, not only an earlier length limit.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public String getInputedText() {
        // An empty field gives an empty string.
        return mEtContent.getText().toString();
    }

    public void setText(String text) {
        mEtContent.setText(text);
    }

    public EditText getSafeEtContent() {
        return mEtContent;
    }
}
