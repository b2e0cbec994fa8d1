package com.alibaba.wireless.roc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of a page layout: the page's components in order.
 */
public class RootComponentDO extends ComponentDO {
    private List<ComponentDO> children = new ArrayList<>();

    public List<ComponentDO> getChildren() {
        return children;
    }

    public void setChildren(List<ComponentDO> children) {
        this.children = children == null ? new ArrayList<ComponentDO>() : children;
    }
}
