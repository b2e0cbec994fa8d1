package com.alibaba.wireless.roc.model;

/**
 * A page's layout: how it renders and lays out, and its root component whose children are the
 * page's components.
 */
public class PageConfigDO {
    private String renderType;
    private String pageLayoutType;
    private RootComponentDO rootComponent;
    private String spmb;
    private String title;
    private String pid;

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

    /** The page's spm b segment, used as the page spm of its screen. */
    public String getSpmb() {
        return spmb;
    }

    public void setSpmb(String spmb) {
        this.spmb = spmb;
    }

    /** The page's title, shown in the title bar of pages that have one. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The page id, the key the page is kept under in ComponentStore. */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
