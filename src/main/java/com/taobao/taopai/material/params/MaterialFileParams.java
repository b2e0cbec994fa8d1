package com.taobao.taopai.material.params;

public class MaterialFileParams {
    private String bizLine;
    private Object materialType;
    private int version;
    private String tid;
    private String resourceUrl;

    public MaterialFileParams() {
    }

    public MaterialFileParams(String arg0, Object arg1, int arg2, String arg3, Object arg4) {
    }

    public MaterialFileParams(Object materialType, int version, String tid, String resourceUrl) {
        this.materialType = materialType;
        this.version = version;
        this.tid = tid;
        this.resourceUrl = resourceUrl;
    }

    public String getBizLine() {
        return bizLine;
    }
}
