/*
 * Builds the in-app banner's view tree in code: a padded white vertical box holds a head row, with
 * the title on the left and the clock time on the right, above a content text of at most two
 * lines. The static build method is the only way to get one; the private constructor just wraps
 * the finished root, which getView hands out.
 */
package com.taobao.message.chat.notification.inner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-app banner's content: the sender's name and the time on the first line, the text below.
 * The sender's picture is a remote url, which is not loaded here.
 */
public class DefaultBannerView {

    private final View view;

    private DefaultBannerView(View view) {
        this.view = view;
    }

    public static DefaultBannerView build(Context context, String iconUrl, String title, String content, long time) {
        // Converts 12 dp to pixels with the screen density, and the int cast truncates: density
        // 2.0 gives 24 px and density 1.5 gives 18 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(15);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(title);
        // Width 0 with weight 1 gives the title all the width the time view leaves, so a long name
        // is cut with an ellipsis instead of pushing the time off the row.
        head.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView timeView = new TextView(context);
        timeView.setTextColor(Color.GRAY);
        timeView.setTextSize(12);
        // The time is epoch milliseconds, formatted as a 24-hour hour and minute in the device's
        // time zone, such as 14:05.
        timeView.setText(DateFormat.format("HH:mm", time));
        head.addView(timeView);
        root.addView(head);

        TextView contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(14);
        contentView.setMaxLines(2);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setText(content);
        root.addView(contentView);
        return new DefaultBannerView(root);
    }

    public View getView() {
        return view;
    }
}
