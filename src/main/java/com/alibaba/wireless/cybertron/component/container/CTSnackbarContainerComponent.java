package com.alibaba.wireless.cybertron.component.container;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * A container component of a cybertron page whose data (a JSON object with a "list" of items)
 * its host edits and sets back. The app registers it under no type and has no views for its
 * items, so its own view is an empty frame.
 */
public class CTSnackbarContainerComponent extends RocUIComponent<JSONObject> {

    public CTSnackbarContainerComponent(Context context) {
        super(context);
    }

    /**
     * Data set back as a JSON object is bound as it is (the converter turns only strings into
     * JSON).
     */
    @Override
    public void setData(Object data, boolean isAnimTransfer) throws Exception {
        if (data instanceof JSONObject) {
            bindData(data);
            return;
        }
        super.setData(data, isAnimTransfer);
    }

    @Override
    protected View createView() {
        return new FrameLayout(mContext);
    }
}
