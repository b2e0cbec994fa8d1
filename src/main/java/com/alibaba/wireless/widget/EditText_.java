/*
 * Adds nothing to EditText; each of the three constructors passes its arguments straight to the
 * matching EditText constructor.
 */
package com.alibaba.wireless.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text input field.
 */
public class EditText_ extends EditText {

    public EditText_(Context context) {
        super(context);
    }

    public EditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
