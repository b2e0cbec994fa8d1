package com.alibaba.wireless.anchor.view.sync;

import android.view.View;

import com.alibaba.wireless.dpl.component.countdown.DPLCountDownComponent;
import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ViewSync;

/**
 * Synchroniser of count-down views: besides the common attributes, "title" sets the caption and
 * "time" the remaining time in milliseconds, from which the view counts down.
 */
public class CountDownSync extends ViewSync {

    @Override
    protected Class viewType() {
        return DPLCountDownComponent.class;
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        bind("title", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object changeInfo) {
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                ((DPLCountDownComponent) view).setTitle(value == null ? "" : value.toString());
            }
        });
        bind("time", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object changeInfo) {
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                if (value instanceof Number) {
                    ((DPLCountDownComponent) view).setData(((Number) value).longValue());
                } else if (value != null) {
                    try {
                        ((DPLCountDownComponent) view).setData(Long.parseLong(value.toString()));
                    } catch (NumberFormatException e) {
                        // not a time: the view keeps what it shows
                    }
                }
            }
        });
    }
}
