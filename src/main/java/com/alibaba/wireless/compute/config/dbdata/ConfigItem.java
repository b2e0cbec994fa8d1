/*
 * A plain bean that fastjson fills from the stored JSON and writes back. ConfigDataService offers
 * an item for its page only while costTimes is below times, and it replaces a stored entry by
 * matching id when the item's times are updated.
 */
package com.alibaba.wireless.compute.config.dbdata;

/**
 * One stored config entry: which UI (url, element type) to show on which page, how many times
 * it may be shown and how many of them are used.
 */
public class ConfigItem {
    /**
     * Boxed, so it can be null. An item whose id is null is never matched, so its updated times
     * are not stored.
     */
    private Long id;
    private String page;
    private String eleType;
    private String url;
    private int times;
    /**
     * The number of shows used. With times 3 and costTimes 3, the item is no longer returned for
     * its page.
     */
    private int costTimes;
    private String startTime;
    private String localStartTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getEleType() {
        return eleType;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getCostTimes() {
        return costTimes;
    }

    public void setCostTimes(int costTimes) {
        this.costTimes = costTimes;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }
}
