/*
 * Builds a dialog whose content is made in code: a centred vertical column with a ProgressBar
 * above a text line. Callers change only the text, through updateProgressText.
 */
package com.taobao.taopai.business.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Modal wait dialog of the module's pages: a spinner and a progress line. */
public class LoadingView extends Dialog {

    private final TextView mProgressText;

    public LoadingView(Context context) {
        super(context);
        // The back key cannot cancel it; it closes only when dismissed in code.
        setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // This is 16dp in pixels; at density 2.0 the padding is 32 pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        mProgressText = new TextView(context);
        mProgressText.setGravity(Gravity.CENTER);
        content.addView(mProgressText);
        setContentView(content);
    }

    public void updateProgressText(String text) {
        mProgressText.setText(text);
    }
}
