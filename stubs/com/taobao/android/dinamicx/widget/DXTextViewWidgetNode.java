// Stand-in for the DinamicX renderer's text node: its text, colour and size (px) are shown by a TextView.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class DXTextViewWidgetNode extends DXWidgetNode {

    private CharSequence text;
    private int textColor = 0xFF333333;
    private float textSize;

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public void onClone(DXWidgetNode widgetNode, boolean deepClone) {
        super.onClone(widgetNode, deepClone);
        if (widgetNode instanceof DXTextViewWidgetNode) {
            DXTextViewWidgetNode source = (DXTextViewWidgetNode) widgetNode;
            text = source.text;
            textColor = source.textColor;
            textSize = source.textSize;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        return new TextView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(text);
            textView.setTextColor(textColor);
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }
}
