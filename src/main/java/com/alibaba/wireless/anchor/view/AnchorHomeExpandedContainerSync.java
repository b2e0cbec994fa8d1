/*
 * Ties two view-model attributes to an AnchorHomeExpandedContainer: "countAndRow", a "count_type"
 * string split into setCount's arguments, and "expandListener", passed on when it implements
 * ExpandListener.
 */
package com.alibaba.wireless.anchor.view;

import android.view.View;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.event.AttributeEvent;
import com.alibaba.wireless.mvvm.support.BindContext;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ViewSync;

public class AnchorHomeExpandedContainerSync extends ViewSync {

    @Override
    public void onCreateView(AttributeEvent attributeEvent, BindContext context) {
        super.onCreateView(attributeEvent, context);
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        bind("countAndRow", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorHomeExpandedContainer container = (AnchorHomeExpandedContainer) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    // A null value throws here, and the catch below swallows it, so nothing
                    // changes.
                    String val = value.toString();
                    String[] splits = val.split("_");
                    // Example: "7_2" calls setCount(7, 2), giving seven rows at 60dp each. Strings
                    // with any other number of parts are ignored, and a non-numeric part throws
                    // NumberFormatException, which is swallowed.
                    if (splits.length == 2) {
                        container.setCount(Integer.valueOf(splits[0]), Integer.valueOf(splits[1]));
                    }

                } catch (Throwable t) {
                }
            }
        });

        bind("expandListener", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorHomeExpandedContainer container = (AnchorHomeExpandedContainer) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    // Values of other types, including null, leave the previous listener in place.
                    if (value instanceof AnchorHomeExpandedContainer.ExpandListener) {
                        container
                            .setExpandListener((AnchorHomeExpandedContainer.ExpandListener) value);
                    }
                } catch (Throwable t) {
                }
            }
        });
    }
}
