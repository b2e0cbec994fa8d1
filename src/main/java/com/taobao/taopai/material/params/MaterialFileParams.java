/*
 * Identifies a material's zip for MaterialFileBusiness: tid names the cache folder, version its
 * subfolder, resourceUrl the download.
 */
package com.taobao.taopai.material.params;

public class MaterialFileParams {
    private String bizLine;
    private Object materialType;
    private int version;
    private String tid;
    private String resourceUrl;

    /**
     * Delegates first, then sets bizLine, which the four-argument form leaves null.
     */
    public MaterialFileParams(String bizLine, Object materialType, int version, String tid, String resourceUrl) {
        this(materialType, version, tid, resourceUrl);
        this.bizLine = bizLine;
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

    public int getVersion() { return version; }

    public String getTid() { return tid; }

    public String getResourceUrl() { return resourceUrl; }
}
