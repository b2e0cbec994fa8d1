// Stand-in for the DinamicX renderer's runtime context of one rendered template: its context, data, user
// context, root view and widget node.
package com.taobao.android.dinamicx;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

public class DXRuntimeContext {

    private final Context context;
    private JSONObject data;
    private Object userContext;
    private View rootView;
    private DXWidgetNode widgetNode;
    private DXTemplateItem dxTemplateItem;

    public DXRuntimeContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public Object getDxUserContext() {
        return userContext;
    }

    public Object getUserContext() {
        return userContext;
    }

    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    public View getRootView() {
        return rootView;
    }

    /** The template this context renders. */
    public DXTemplateItem getDxTemplateItem() {
        return dxTemplateItem;
    }

    public DXWidgetNode getWidgetNode() {
        return widgetNode;
    }
}
