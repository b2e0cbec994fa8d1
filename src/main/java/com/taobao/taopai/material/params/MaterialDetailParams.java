/*
 * Carries the tid and bizLine that MaterialDetailBusiness sends, plus the cache choice.
 */
package com.taobao.taopai.material.params;

public class MaterialDetailParams {
    private int tid;

    private String bizLine;
    private boolean useCache;
    private long cacheTime;

    /**
     * Leaves tid 0 and bizLine null.
     */
    public MaterialDetailParams() {
    }

    public MaterialDetailParams(String bizLine, int tid) {
        this.bizLine = bizLine;
        this.tid = tid;
    }

    /**
     * Defaults to false, so no cached answer is used unless this is set.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getBizLine() {
        return bizLine;
    }

    public int getTid() {
        return tid;
    }

    public boolean isUseCache() { return useCache; }
}
