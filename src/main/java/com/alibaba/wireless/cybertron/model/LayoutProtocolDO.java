package com.alibaba.wireless.cybertron.model;

import java.util.List;

/**
 * Layout protocol of a cybertron page: the page id, the page layout type ("staggered" lays the
 * components out in two columns) and its components in order.
 */
public class LayoutProtocolDO {

    private String pageId;
    private String pageLayoutType;
    private String spmb;
    private Object extraInfo;
    private List<CTComponentDO> components;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageLayoutType() {
        return pageLayoutType;
    }

    public void setPageLayoutType(String pageLayoutType) {
        this.pageLayoutType = pageLayoutType;
    }

    public String getSpmb() {
        return spmb;
    }

    public void setSpmb(String spmb) {
        this.spmb = spmb;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public List<CTComponentDO> getComponents() {
        return components;
    }

    public void setComponents(List<CTComponentDO> components) {
        this.components = components;
    }
}
