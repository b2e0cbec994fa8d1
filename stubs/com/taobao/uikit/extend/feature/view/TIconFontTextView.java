// Stand-in for the UI kit's icon-font text view: a TextView (the icon font is not bundled, so icons show as
// their text).
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TIconFontTextView extends TextView {

    public TIconFontTextView(Context context) {
        super(context);
    }

    public TIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
