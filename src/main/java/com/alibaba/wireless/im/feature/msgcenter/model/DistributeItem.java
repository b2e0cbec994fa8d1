package com.alibaba.wireless.im.feature.msgcenter.model;

/**
 * One sub-category on the platform notice subscription page: whether it is subscribed, whether it
 * notifies, and where it sits (the first of its main category is "top" and shows that category's
 * name).
 */
public class DistributeItem {

    private long id;
    private String name;
    private String icon;
    private String parentName;
    private boolean distribute;
    private boolean notify;
    private boolean important;
    private boolean top;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isDistribute() {
        return distribute;
    }

    public void setDistribute(boolean distribute) {
        this.distribute = distribute;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
