package com.alibaba.wireless.mvvm.sync;

import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.event.AttributeEvent;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.support.BindContext;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;

import java.util.HashMap;
import java.util.Map;

/**
 * The attribute synchronisers of one view class: each bound attribute name has an ISyncToView
 * that writes the view model's value into the view. Every view has "visibility", "background" (a
 * drawable or colour resource) and "onclick" (a tap posts a {@link ClickEvent} named by the value,
 * with the data the view shows, on the view model's bus); text views have "text".
 */
public class ViewSync {

    private final Map<String, ISyncToView> syncs = new HashMap<>();

    protected Class viewType() {
        return View.class;
    }

    public void buildSyncs() {
        bind("visibility", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object changeInfo) {
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                if (value instanceof Integer) {
                    view.setVisibility((Integer) value);
                } else if (value instanceof Boolean) {
                    view.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                }
            }
        });
        bind("text", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object changeInfo) {
                if (view instanceof TextView) {
                    Object value = AttributeUtil.getAttrValue(key, viewModel);
                    ((TextView) view).setText(value instanceof CharSequence ? (CharSequence) value
                            : value == null ? "" : value.toString());
                }
            }
        });
        bind("background", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object changeInfo) {
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                if (value instanceof Integer) {
                    view.setBackgroundResource((Integer) value);
                }
            }
        });
        bind("onclick", new ISyncToView() {
            @Override
            public void syncToView(View view, final String key, final IViewModel viewModel, Object changeInfo) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object itemData = viewModel instanceof ViewModelPOJO ? ((ViewModelPOJO) viewModel).getPojo() : viewModel;
                        viewModel.getEventBus().post(new ClickEvent(v, key, itemData));
                    }
                });
            }
        });
    }

    protected void bind(String attrName, ISyncToView sync) {
        syncs.put(attrName, sync);
    }

    /**
     * Called once for each bound view when its layout is inflated, before the first sync.
     */
    public void onCreateView(AttributeEvent attributeEvent, BindContext context) {
    }

    /**
     * Writes every bound attribute of the event's view. Attributes with no synchroniser are
     * skipped.
     */
    public void syncToView(AttributeEvent attributeEvent, IViewModel viewModel) {
        for (Map.Entry<String, String> attr : attributeEvent.getAttrs().entrySet()) {
            ISyncToView sync = syncs.get(attr.getKey());
            if (sync != null) {
                sync.syncToView(attributeEvent.getView(), attr.getValue(), viewModel, null);
            }
        }
    }
}
