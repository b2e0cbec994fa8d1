package com.alibaba.sdk.android.media.httpdns;

/**
 * One resolved host: its IP, time to live (seconds) and the time of the query (seconds).
 */
class HostObject {
    private String hostName;
    private String ip;
    private long ttl;
    private long queryTime;

    String getHostName() {
        return hostName;
    }

    void setHostName(String hostName) {
        this.hostName = hostName;
    }

    String getIp() {
        return ip;
    }

    void setIp(String ip) {
        this.ip = ip;
    }

    long getTtl() {
        return ttl;
    }

    void setTtl(long ttl) {
        this.ttl = ttl;
    }

    long getQueryTime() {
        return queryTime;
    }

    void setQueryTime(long queryTime) {
        this.queryTime = queryTime;
    }

    boolean isExpired() {
        return queryTime + ttl < System.currentTimeMillis() / 1000;
    }

    /**
     * An entry with an IP serves while fresh, or after expiry when expired IPs are allowed.
     */
    boolean isUsable() {
        return ip != null && (!isExpired() || HttpDNS.isExpiredIpEnable());
    }

    @Override
    public String toString() {
        return "HostObject{host=" + hostName + ", ip=" + ip + ", ttl=" + ttl + ", queryTime=" + queryTime + "}";
    }
}
