/*
 * Builds a vertical, centred layout in code with a fixed message and a retry button. The button's
 * click goes through tryAgain to the callback set on AlibabaNoView, if there is one.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The "no data" view: a message and a retry button.
 */
public class AlibabaNoDataView extends AlibabaNoView {

    public AlibabaNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("页面加载失败");
        addView(message);
        Button retry = new Button(context);
        retry.setText("重新加载");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no callback has been set.
                tryAgain();
            }
        });
        addView(retry);
    }
}
