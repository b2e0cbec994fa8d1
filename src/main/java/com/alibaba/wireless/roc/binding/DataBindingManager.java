package com.alibaba.wireless.roc.binding;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.List;

/**
 * Gives each component of a page its data out of the page data: the value at the component's
 * data binding (a dotted path, e.g. "data.model.0"), or else, by position, the page's
 * data.model entry.
 */
public class DataBindingManager {
    protected PageComponent mPage;

    public DataBindingManager(PageComponent page) {
        mPage = page;
    }

    public void bind() {
        bindComponent();
    }

    public void bindComponent() {
        List<RocComponent> components = mPage == null ? null : mPage.getRocComponents();
        if (components == null) {
            return;
        }
        for (int i = 0; i < components.size(); i++) {
            bindOne(components.get(i), i);
        }
    }

    public void refreshComponent(RocComponent component) {
        List<RocComponent> components = mPage == null ? null : mPage.getRocComponents();
        int index = components == null ? -1 : components.indexOf(component);
        if (index >= 0) {
            bindOne(component, index);
        }
    }

    private void bindOne(RocComponent component, int index) {
        Object pageData = mPage.getPageData();
        if (pageData == null) {
            // No page data: the component keeps what it carries locally.
            bindDataFromLocal(component);
            return;
        }
        Object root = pageData instanceof String ? JSON.parse((String) pageData) : JSON.toJSON(pageData);
        Object data;
        String path = component.getDataBinding();
        if (!TextUtils.isEmpty(path)) {
            data = resolve(root, path);
        } else {
            data = resolve(root, "data.model." + index);
        }
        if (data != null) {
            component.bindData(data instanceof JSONObject || data instanceof JSONArray ? JSON.toJSONString(data) : data);
        }
    }

    /**
     * A component of a page without page data keeps the data it carries itself; subclasses may
     * act on it (nothing by default).
     */
    protected void bindDataFromLocal(RocComponent component) {
    }

    private static Object resolve(Object node, String path) {
        for (String key : path.replace("$.", "").split("\\.")) {
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).get(key);
            } else if (node instanceof JSONArray && TextUtils.isDigitsOnly(key) && !key.isEmpty()) {
                int i = Integer.parseInt(key);
                node = i < ((JSONArray) node).size() ? ((JSONArray) node).get(i) : null;
            } else {
                return null;
            }
        }
        return node;
    }

    public void onDestroy() {
        mPage = null;
    }
}
