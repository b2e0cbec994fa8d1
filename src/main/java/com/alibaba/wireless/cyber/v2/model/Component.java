/*
 * Pairs a template with its JSON data plus render flags. A component counts as usable only when it
 * has both a template and non-empty data.
 */
package com.alibaba.wireless.cyber.v2.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class Component implements Serializable {

    private Template template;
    private JSONObject data;
    /**
     * Boxed, so it can be null when never set, even though the setter takes a primitive.
     */
    private Boolean supportSSR;
    private boolean isAttach;
    private boolean forceUpdate;
    private boolean isVirtualNode;

    public Component() {
    }

    public Component(Template template, JSONObject data) {
        this.template = template;
        this.data = data;
    }

    public Component(Template template, JSONObject data, Boolean supportSSR, boolean isAttach) {
        this.template = template;
        this.data = data;
        this.supportSSR = supportSSR;
        this.isAttach = isAttach;
    }

    /**
     * Copies only template, data, supportSSR and isAttach, so forceUpdate and isVirtualNode are
     * false on the copy. The template and data references are shared with the original.
     */
    @Override
    public Component clone() {
        return new Component(template, data, supportSSR, isAttach);
    }

    /**
     * Builds the key as componentType_id, for example "banner_12". It throws NullPointerException
     * when template is null.
     */
    public String getComponentKey() {
        return template.getComponentType() + "_" + template.getId();
    }

    /**
     * An empty JSON object counts as no data.
     */
    public boolean hasData() {
        return data != null && !data.isEmpty();
    }

    public boolean isAvailable() {
        return template != null && hasData();
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public Boolean getSupportSSR() {
        return supportSSR;
    }

    public void setSupportSSR(boolean supportSSR) {
        this.supportSSR = supportSSR;
    }

    public boolean isAttach() {
        return isAttach;
    }

    public void setAttach(boolean attach) {
        isAttach = attach;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isVirtualNode() {
        return isVirtualNode;
    }

    public void setVirtualNode(boolean virtualNode) {
        isVirtualNode = virtualNode;
    }
}
