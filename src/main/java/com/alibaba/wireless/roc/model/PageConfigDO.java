package com.alibaba.wireless.roc.model;

/**
 * A page's layout: how it renders and lays out, and its root component whose children are the
 * page's components.
 */
public class PageConfigDO {
    private String renderType;
    private String pageLayoutType;
    private RootComponentDO rootComponent;

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public String getPageLayoutType() {
        return pageLayoutType;
    }

    public void setPageLayoutType(String pageLayoutType) {
        this.pageLayoutType = pageLayoutType;
    }

    public RootComponentDO getRootComponent() {
        return rootComponent;
    }

    public void setRootComponent(RootComponentDO rootComponent) {
        this.rootComponent = rootComponent;
    }
}
