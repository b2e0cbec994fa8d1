package com.alibaba.wireless.im.feature.msgcenter.ui.widget;

import android.content.Context;

import com.alibaba.wireless.msg.im.ui.widget.SubCategoryItem;

/**
 * The row of one message sub-category under the name this package's SimpleCategoryAdapter uses:
 * the message centre's SubCategoryItem.
 */
public class CategoryItem extends SubCategoryItem {

    public CategoryItem(Context context) {
        super(context);
    }
}
