/*
 * Plain holder for one component's layout fields, filled through its setters and read by the
 * binding managers and the components. It does no checking, so any field may be null.
 */
package com.alibaba.wireless.roc.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One component of a page's layout: its type, how it renders (dinamic, native, weex2), its
 * template and the bindings of its data and style.
 */
public class ComponentDO {

    private String id;
    private String componentId;
    /**
     * DinamicComponent uses this as its template name, and RocUIComponent uses it as the component
     * name.
     */
    private String componentType;
    private String renderType;
    /**
     * TemplateBindingManager binds this only when it is non-empty, and DinamicComponent uses it as
     * the download URL of its DinamicX template.
     */
    private String templateUrl;
    /**
     * Kept as text. DinamicTemplateCompat parses it as a long, and empty or unparsable text
     * becomes version 0, so "3" gives the identify name_3 and "v3" gives name_0.
     */
    private String version;
    private String dataBinding;
    /**
     * When not null, StyleBindingManager passes this as it is to bindStyle.
     */
    private JSONObject styleBinding;
    /**
     * Its "event" entry, when present, is what EventBindingManager hands to bindEvent.
     */
    private JSONObject extraInfo;
    private String spmc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(String dataBinding) {
        this.dataBinding = dataBinding;
    }

    public JSONObject getStyleBinding() {
        return styleBinding;
    }

    public void setStyleBinding(JSONObject styleBinding) {
        this.styleBinding = styleBinding;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }
}
