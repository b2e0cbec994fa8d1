/*
 * Holds one material's detail with plain getters and setters, and a nested Extend for template
 * settings. MaterialDetailBusiness parses its answer into this type, and MaterialListBean holds a
 * list of them. It is Serializable, so a detail can be passed or stored whole.
 */
package com.taobao.taopai.material.bean;

import java.io.Serializable;

public class MaterialDetail implements Serializable {
    /**
     * Typed Object, so whatever value the parsed answer holds is kept as it is; callers must check
     * its type before casting.
     */
    private Object modifiedTime;

    private Object creatorName;

    private Object materialType;

    private String name;

    private String resourceUrl;

    private String logoUrl;

    /**
     * An int here, while MaterialFileParams takes the id as a String.
     */
    private int tid;

    /**
     * PathConfig.getMaterialFileCachePath takes a version number like this one, so each version
     * gets its own cache folder.
     */
    private int version;

    /**
     * Extend and its nested configs are Serializable too; one non-serializable object anywhere in
     * the graph would make serializing the whole detail throw NotSerializableException.
     */
    private Extend extend;

    /** The template settings a material carries beside its file. */
    public static class Extend implements Serializable {
        public VideoConfig videoConfig;
        public TransitionConfig mTransitionConfig;
    }

    /** A template's video: its length and how many segments it is cut into. */
    public static class VideoConfig implements Serializable {
        public int time;
        public int segNums;
        public String url;
    }

    /** A transition material's mode. */
    public static class TransitionConfig implements Serializable {
        public String mode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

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

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getName() {
        return name;
    }

    public Object getMaterialType() {
        return materialType;
    }

    public void setMaterialType(Object materialType) {
        this.materialType = materialType;
    }

    public Object getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(Object creatorName) {
        this.creatorName = creatorName;
    }

    public Object getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Object modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
