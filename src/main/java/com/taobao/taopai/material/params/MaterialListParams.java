/*
 * MaterialistBusiness sends each value unchanged as a request argument. Only the useCache flag
 * changes how the request is sent.
 */
package com.taobao.taopai.material.params;

/** One page of a category's materials to ask for, and how long a cached answer may serve. */
public class MaterialListParams {
    private int page;
    private int pageSize;
    private int bizScene;
    private long templateId;
    private long categoryId;
    private int clientVersion;
    private boolean useCache;
    private long cacheTime;

    /**
     * page and pageSize go to the server as given, with no range check.
     */
    public MaterialListParams(int page, int pageSize, int bizScene, long templateId, long categoryId, int clientVersion) {
        this.page = page;
        this.pageSize = pageSize;
        this.bizScene = bizScene;
        this.templateId = templateId;
        this.categoryId = categoryId;
        this.clientVersion = clientVersion;
    }

    /**
     * Defaults to false, so the network is asked first unless this is set.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getPage() { return page; }

    public int getPageSize() { return pageSize; }

    public int getBizScene() { return bizScene; }

    public long getTemplateId() { return templateId; }

    public long getCategoryId() { return categoryId; }

    public int getClientVersion() { return clientVersion; }

    public boolean isUseCache() { return useCache; }
}
