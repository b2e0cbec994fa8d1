/*
 * A settings row that inflates a fixed layout into itself and keeps its title and description text
 * views. Both texts can come from XML attributes at construction or from the setters later; the
 * description colour can only be set from code.
 */
package com.alibaba.wireless.workbench.myali.homepage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

/**
 * One row of the settings pages: a title on the left and a description on the right. The title
 * comes from the settingItemTitle attribute or setTitle.
 */
public class MyAliSettingItemView extends RelativeLayout {

    private TextView mTitleView;
    private TextView mDescriptionView;

    public MyAliSettingItemView(Context context) {
        this(context, null);
    }

    public MyAliSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children are added straight into this
        // RelativeLayout before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.myali_setting_item_view, this, true);
        mTitleView = (TextView) findViewById(R.id.setting_item_title);
        mDescriptionView = (TextView) findViewById(R.id.setting_item_description);
        // Makes the whole row receive touch events, even before any click listener is set.
        setClickable(true);
        // Only the XML constructor path supplies attrs; the one-argument constructor passes null
        // and leaves both texts empty. A missing attribute gives null from getString, which shows
        // as empty text.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyAliSettingItemView);
            setTitle(a.getString(R.styleable.MyAliSettingItemView_settingItemTitle));
            setDescription(a.getString(R.styleable.MyAliSettingItemView_settingItemDescription));
            // Recycled once both values are read; the TypedArray must not be used after this.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setDescription(String description) {
        mDescriptionView.setText(description);
    }

    public void setDescriptionColor(int color) {
        mDescriptionView.setTextColor(color);
    }
}
