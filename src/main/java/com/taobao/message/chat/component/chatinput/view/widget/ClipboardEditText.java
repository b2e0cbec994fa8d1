/*
 * An EditText with no behaviour of its own; its three constructors pass straight to EditText's, so
 * it can be built in code or inflated from layout XML.
 */
package com.taobao.message.chat.component.chatinput.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat input's text field.
 */
public class ClipboardEditText extends EditText {

    public ClipboardEditText(Context context) {
        super(context);
    }

    public ClipboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
