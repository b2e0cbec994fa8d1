/*
 * On top of the base syncs, registers a binding that shows a view model's "text" attribute as the
 * number of a RedDotNew.
 */
package com.alibaba.wireless.wangwang.util.widget;

import android.view.View;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ViewSync;

/**
 * Binds the "text" attribute of a RedDotNew: the bound value is the unread number shown.
 */
public class RedDotNewSync extends ViewSync {

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        bind("text", new ISyncToView() {
            @Override
            public void syncToView(View view, String attrName, IViewModel viewModel, Object changeInfo) {
                // An Integer is used as is and a String is parsed; any other value, null included,
                // or an unparsable string shows 0. For example, "12" gives 12 and "12a" gives 0.
                Object value = AttributeUtil.getAttrValue(attrName, viewModel);
                int num = 0;
                if (value instanceof Integer) {
                    num = (Integer) value;
                } else if (value instanceof String) {
                    try {
                        num = Integer.parseInt((String) value);
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                }
                ((RedDotNew) view).setNum(num);
            }
        });
    }
}
