// Stand-in for the DinamicX renderer's measuring text view: a TextView that text widgets measure
// their text with, remembering the thread it was made on.
package com.taobao.android.dinamicx.view;

import android.content.Context;
import android.widget.TextView;

public class DXMeasuredTextView extends TextView {

    private final long initThreadId;

    public DXMeasuredTextView(Context context) {
        super(context);
        initThreadId = Thread.currentThread().getId();
    }

    public long getInitThreadId() {
        return initThreadId;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
