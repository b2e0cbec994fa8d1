/*
 * Builds its four text views in code; they are stacked vertically in the order they are added:
 * title, content, left button, right button. bindDatas fills them from a ShareModel, and
 * setOnClickNavTo attaches one click listener to both buttons.
 */
package com.alibaba.wireless.share.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.share.model.ShareModel;

/**
 * The card shown for a share token recognised in the background: the shared title and text, and
 * the share's two buttons, each tagged with the link it navigates to.
 */
public class RecInBkgView extends LinearLayout {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;

    public RecInBkgView(Context context) {
        this(context, null);
    }

    public RecInBkgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Sixteen density-independent pixels, converted to pixels: at density 3 this is 48 px on
        // each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = addText(18, Color.parseColor("#333333"));
        contentView = addText(14, Color.parseColor("#666666"));
        leftButton = addText(15, Color.parseColor("#FF6A00"));
        rightButton = addText(15, Color.parseColor("#FF6A00"));
    }

    private TextView addText(int sizeSp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void bindDatas(ShareModel shareModel) {
        // A null model leaves whatever the views showed before untouched.
        if (shareModel == null) {
            return;
        }
        // When the share title is empty, the company name is shown in its place.
        titleView.setText(TextUtils.isEmpty(shareModel.getShareTitle()) ? shareModel.getCompanyName() : shareModel.getShareTitle());
        contentView.setText(shareModel.getShareContent());
        bindButton(leftButton, shareModel.getLeftButtonName(), shareModel.getLeftButtonLink());
        bindButton(rightButton, shareModel.getRightButtonName(), shareModel.getRightButtonLink());
    }

    // A button shows only with a link, which it carries as its tag.
    private static void bindButton(TextView button, String name, String link) {
        if (TextUtils.isEmpty(link)) {
            button.setVisibility(GONE);
            return;
        }
        // An empty button name falls back to "Open". The link is stored as the view's tag, so a
        // click listener can read it back with getTag.
        button.setText(TextUtils.isEmpty(name) ? "Open" : name);
        button.setTag(link);
        button.setVisibility(VISIBLE);
    }

    /**
     * Both buttons share one listener, which tells them apart only through the link in each tag.
     * Call this after construction; clicks do nothing until it is set.
     */
    public void setOnClickNavTo(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }
}
