package com.taobao.taopai.material.bean;

public class MaterialDetail {
    private Object modifiedTime;

    private Object creatorName;

    private Object materialType;

    private String name;

    private String resourceUrl;

    private String logoUrl;

    private int tid;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getName() {
        return name;
    }

    public Object getMaterialType() {
        return materialType;
    }

    public Object getCreatorName() {
        return creatorName;
    }

    public Object getModifiedTime() {
        return modifiedTime;
    }
}
