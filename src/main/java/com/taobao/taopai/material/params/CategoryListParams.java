/*
 * Each constructor sets only some fields, and the rest keep Java defaults, which
 * MaterialCategoryBusiness sends as they are.
 */
package com.taobao.taopai.material.params;

/** Which material categories to ask for, and whether a cached answer may serve. */
public class CategoryListParams {
    private String bizLine;
    private int bizScene;
    private long templateId;
    private int type;
    private boolean useCache;

    /**
     * Leaves bizLine null and bizScene 0.
     */
    public CategoryListParams(int type, long templateId) {
        this.type = type;
        this.templateId = templateId;
    }

    /**
     * Leaves type 0.
     */
    public CategoryListParams(String bizLine, int bizScene, long templateId) {
        this.bizLine = bizLine;
        this.bizScene = bizScene;
        this.templateId = templateId;
    }

    /**
     * Defaults to false, so a request goes to the network first unless this is set.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public String getBizLine() { return bizLine; }

    public int getBizScene() { return bizScene; }

    public long getTemplateId() { return templateId; }

    public int getType() { return type; }

    public boolean isUseCache() { return useCache; }
}
