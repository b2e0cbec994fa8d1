/*
 * Setting row whose icon, arrow, title, description and divider come from SettingItemView XML
 * attributes. The constructor stores the attribute values in fields because the child views do not
 * exist yet. onFinishInflate then inflates the row layout into this RelativeLayout and copies the
 * stored values onto the children. The public setters touch those children, so they work only
 * after inflation has finished.
 */
package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class AlibabaSettingItemView extends RelativeLayout {
    private Drawable mIconDrawable;
    private Drawable mArrowDrawable;
    private String  mTitleValue;
    private String  mDescriptionValue;
    private boolean mDividerValue;

    private ImageView mIcon;
    private ImageView mArrow;
    private TextView  mTitle;
    private TextView  mDescription;
    private ImageView mDivider;
    private ImageView mRedPoint;

    private LayoutInflater mLayoutInflater;

    public AlibabaSettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlibabaSettingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The literal is the value of Context.LAYOUT_INFLATER_SERVICE.
        mLayoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");

        // defStyle is passed as the default style attribute and 0 as the default style resource.
        // The array is recycled once every value has been copied out.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView, defStyle, 0);
        // A missing attribute gives a null drawable or string, which later clears that image or
        // text. A missing divider flag gives false.
        mIconDrawable = array.getDrawable(R.styleable.SettingItemView_setting_icon);
        mArrowDrawable = array.getDrawable(R.styleable.SettingItemView_setting_arrow);
        mTitleValue = array.getString(R.styleable.SettingItemView_setting_title);
        mDescriptionValue = array.getString(R.styleable.SettingItemView_setting_description);
        mDividerValue = array.getBoolean(R.styleable.SettingItemView_setting_divider, false);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below find them.
        mLayoutInflater.inflate(R.layout.v6_myali_setting_item_layout, this);
        mIcon = (ImageView) findViewById(R.id.setting_item_icon);
        mIcon.setImageDrawable(mIconDrawable);

        mArrow = (ImageView) findViewById(R.id.setting_item_arrow);
        mArrow.setImageDrawable(mArrowDrawable);

        mTitle = (TextView) findViewById(R.id.setting_item_title);
        mTitle.setText(mTitleValue);

        mDescription = (TextView) findViewById(R.id.setting_item_description);
        mDescription.setText(mDescriptionValue);

        mDivider = (ImageView) findViewById(R.id.setting_item_divider);
        // GONE instead of INVISIBLE, so a hidden divider takes no space in the row.
        if (mDividerValue) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }

        // The red point keeps the visibility set in the layout until setRedPointVisible is called.
        mRedPoint = (ImageView) findViewById(R.id.setting_item_red_point);
    }

    /**
     * Before onFinishInflate has run mDescription is null and this call throws;
     * setDescriptionColor and setRedPointVisible behave the same.
     */
    public void setDescription(CharSequence description) {
        mDescription.setText(description);
    }

    public void setDescriptionColor(int color){
        mDescription.setTextColor(color);
    }

    public void setRedPointVisible(boolean need) {
        if (need) {
            mRedPoint.setVisibility(View.VISIBLE);
        } else {
            mRedPoint.setVisibility(View.GONE);
        }
    }
}
