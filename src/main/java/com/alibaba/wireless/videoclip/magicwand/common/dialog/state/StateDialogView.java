/*
 * Builds in code the content view for the state dialogs: a vertical LinearLayout with a background
 * from DrawableBgUtil, a 40dp icon on top and a white, centred, 16dip message below. Both children
 * are created in the constructor, so getIcon and getText return non-null views from then on.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.state;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

public class StateDialogView extends LinearLayout {

    /**
     * StateDialogHelper starts and cancels the loading spin on this view.
     */
    private ImageView mIcon;

    private TextView  mText;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StateDialogView(Context context, int iconId, int stringId) {

        super(context);

        initView(iconId, stringId);

    }

    public ImageView getIcon() {

        return mIcon;

    }

    public TextView getText() {

        return mText;

    }


    /**
     * Replaces the text set from the resource id at construction.
     */
    public void setText(String textStr) {

        mText.setText(textStr);

    }


    private void initView(int iconId, int stringId) {

        // The fixed id lets other code find this content view by R.id.dialog_content_id.
        this.setId(R.id.dialog_content_id);

        this.setOrientation(LinearLayout.VERTICAL);

        // The icon is added before the text, so in this vertical layout it sits above the message.
        this.setBackground(DrawableBgUtil.getFullRectBg(new int[]{UIConst.percent_70_black, UIConst.percent_70_black}, UIConst.dp5));

        // add iconview

        initIcon(iconId);

        // add textview

        initText(stringId);

    }


    private void initIcon(int iconId) {

        mIcon = new ImageView(getContext());

        mIcon.setImageResource(iconId);

        LayoutParams layoutParams = new LayoutParams(UIConst.dp40, UIConst.dp40);

        layoutParams.topMargin = UIConst.dp22;

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        this.addView(mIcon, layoutParams);

    }


    private void initText(int stringId) {

        mText = new TextView(getContext());

        // stringId must be a valid string resource. Resources.getString throws NotFoundException
        // otherwise.
        mText.setText(getResources().getString(stringId));

        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        mText.setTextColor(Color.WHITE);

        mText.setGravity(Gravity.CENTER);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        layoutParams.topMargin = UIConst.dp12;

        // Side margins of dp16 keep long messages off the background edges, and dp28 below
        // balances the icon's top margin.
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp16;

        layoutParams.bottomMargin = UIConst.dp28;

        this.addView(mText, layoutParams);

    }

}
