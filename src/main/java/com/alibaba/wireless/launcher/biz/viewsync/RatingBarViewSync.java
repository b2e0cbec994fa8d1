/*
 * Adds a rating binding to the base view syncer that reads the bound attribute and accepts an
 * Integer or a numeric String, treating any other type as zero.
 */
package com.alibaba.wireless.launcher.biz.viewsync;

import android.view.View;
import android.widget.RatingBar;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ViewSync;

/**
 * 绑定 rating 属性：取值大于 0 时设置星星数，否则隐藏 RatingBar
 */
public class RatingBarViewSync extends ViewSync {
    @Override public void buildSyncs() {
        super.buildSyncs();
        bind("rating", new ISyncToView() {
            @Override
            public void syncToView(View view, String attrName, IViewModel viewModel, Object changeInfo) {
               // A null value leaves the bar untouched, unlike zero, which hides it.
               Object attrValue = AttributeUtil.getAttrValue(attrName, viewModel);
                if (attrValue != null) {
                    RatingBar ratingBar = (RatingBar)view;

                    // The value starts at zero, so values of other types, such as a Double, fall
                    // through as zero and hide the bar.
                    int numStarInt = 0;
                    if (attrValue instanceof Integer) {
                        numStarInt = (Integer) attrValue;
                    } else if (attrValue instanceof String) {
                        try {
                            numStarInt = Integer.parseInt((String) attrValue);
                        } catch (NumberFormatException e) {
                            // An unparsable string such as "4.5" or "abc" counts as zero and so
                            // hides the bar.
                            numStarInt = 0;
                        }
                    }

                    // Zero or negative hides the bar. A positive value sets the star count
                    // and shows the bar again.
                    if (numStarInt <= 0) {
                        ratingBar.setVisibility(View.GONE);
                    } else {
                        ratingBar.setNumStars(numStarInt);
                        ratingBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
