/*
 * Carries a material's id, name, logo and resource URLs and other detail fields, next to the local
 * folder and JSON paths of its unpacked files. Most fields have setters, but resourceUrl is only
 * read.
 */
package com.taobao.taopai.material.bean;

/** A material whose file has been fetched and unpacked: its detail fields and where it lies. */
public class MaterialResource {
    /**
     * An int here, while MaterialFileParams carries the id as a String.
     */
    private int tid;
    private String name;
    private Object creatorName;
    private String logoUrl;
    private String resourceUrl;
    private Object materialType;
    private Object modifiedTime;
    /**
     * A plain path string; no check is made that it exists.
     */
    private String dirPath;
    private String materialJsonPath;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatorName(Object creatorName) {
        this.creatorName = creatorName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setMaterialType(Object materialType) {
        this.materialType = materialType;
    }

    public void setModifiedTime(Object modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setMaterialJsonPath(String materialJsonPath) {
        this.materialJsonPath = materialJsonPath;
    }
}
