/*
 * MVVM view sync that ties the view-model attribute "refreshUI" to an ActivityContainer. On each
 * sync it reads the attribute value and, when it is a DinamicData, passes that value's template
 * and data to refreshUI.
 */
package com.alibaba.wireless.anchor.view;

import android.view.View;

import com.alibaba.wireless.anchor.view.data.DinamicData;
import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.event.AttributeEvent;
import com.alibaba.wireless.mvvm.support.BindContext;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ViewSync;

public class ActivityContainerSync extends ViewSync {

    @Override
    public void onCreateView(AttributeEvent attributeEvent, BindContext context) {
        super.onCreateView(attributeEvent, context);
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        // Values of any other type, including null, are ignored, and throwables from the refresh
        // are swallowed.
        bind("refreshUI", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                // The cast sits outside the try, so binding this sync to a view that is not an
                // ActivityContainer throws.
                ActivityContainer container = (ActivityContainer) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof DinamicData) {
                        DinamicData data = (DinamicData) value;
                        container.refreshUI(data.dinamicTemplate, data.data);
                    }
                } catch (Throwable t) {

                }
            }
        });
    }
}
