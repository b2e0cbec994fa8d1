/*
 * Keeps resolved HostObjects per network type so that a result from one network is not served on
 * another. There is one map each for 2G, 3G and 4G, plus a most-recently-used list of per-BSSID
 * maps for Wi-Fi. Every operation first calls currentCache, which reads the network state from
 * NetUtils and throws when the device is offline. query, insert and delete then act on the map it
 * returns. insert evicts one entry when the map is over its limit, and it updates an existing
 * HostObject in place.
 */
package com.alibaba.sdk.android.media.httpdns;

import android.content.Context;

import com.alibaba.sdk.android.media.utils.NetConnection;
import com.alibaba.sdk.android.media.utils.NetState;
import com.alibaba.sdk.android.media.utils.NetUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 解析缓存
 */
final class HttpDNSCache {

    /**
     * Set only by init, so it is null until HttpDNS.getInstance has run with the switch on.
     */
    private static HttpDNSCache INSTANCE;

    private Context mContext;
    private ConcurrentMap<String, HostObject> DNS_CACHE_2G; // 2G网络的缓存
    private ConcurrentMap<String, HostObject> DNS_CACHE_3G; // 3G网络的缓存
    private ConcurrentMap<String, HostObject> DNS_CACHE_4G; // 4G网络的缓存
    /**
     * Ordered newest first and trimmed to Config.DNS_CACHE_WIFI_MAX entries; LinkedList is not
     * thread-safe, so it is touched only under Wifi_Cache_Lock.
     */
    private LinkedList<WiFiCacheEntry> DNS_CACHE_WIFI_LIST; // 不同Wifi的缓存列表
    /**
     * Only the write lock is ever taken, because even a lookup may move an entry to the front.
     */
    private ReadWriteLock Wifi_Cache_Lock; // 多Wifi下读写锁

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    private HttpDNSCache(Context context) {
        this.mContext = context;
        this.DNS_CACHE_2G = new ConcurrentHashMap<String, HostObject>();
        this.DNS_CACHE_3G = new ConcurrentHashMap<String, HostObject>();
        this.DNS_CACHE_4G = new ConcurrentHashMap<String, HostObject>();
        this.DNS_CACHE_WIFI_LIST = new LinkedList<WiFiCacheEntry>();
        Wifi_Cache_Lock = new ReentrantReadWriteLock();
    }

    /**
     * Replaces any earlier instance without locking, dropping all of its cached data.
     */
    public static void init(Context context) {
        INSTANCE = new HttpDNSCache(context);
    }

    public static HttpDNSCache getInstance() {
        return INSTANCE;
    }

    /**
     * 判断在查询缓存的返回数量（如果返回为-1，这说明当前没有可用的缓存）
     */
    int count() throws Exception {
        // -1 means no map applies (an unknown network type, or Wi-Fi with no BSSID), which is
        // distinct from 0 for an empty map; an offline device throws instead.
        ConcurrentMap<String, HostObject> cache = currentCache();
        if (cache != null) {
            return cache.size();
        }
        return -1;
    }

    /**
     * 根据host的hostName在当前网络环境下进行查询
     * 1、缓存为空时，返回null、
     * 2、缓存有数据时，缓存中获取
     */
    HostObject query(String hostName) throws Exception {
        // An empty name throws here, whereas delete returns false for the same input.
        if (hostName == null || hostName.length() == 0) {
            throw new IllegalArgumentException("HostName is illegal");
        }

        HostObject hostObject;
        ConcurrentMap<String, HostObject> cache = currentCache();
        if (null != cache && cache.size() > 0) {
            hostObject = cache.get(hostName);
            HttpDNSLog.logD("[HttpDNSCache.query] - Query " + hostName + " from cache:" + hostObject);
            return hostObject;
        }
        return null;
    }

    /**
     * 在查询缓存中插入数据，写到缓存中
     * 如果缓存比较满了，对缓存中的删除
     * @param hostObject 缓存数据插入
     * @return true or false
     */
    boolean insert(HostObject hostObject) {

        if (hostObject == null) {
            return false;
        }
        try {
            ConcurrentMap<String, HostObject> cache = currentCache();
            if (cache != null) {
                //如果缓存数量大于100，删除一条缓存数据
                if (cache.size() > Config.CACHE_MAX_HOST_NUM) {
                    HostObject del = deleteOneExpiredInfo(cache);
                    if (del != null) {
                        HttpDNSLog.logD("[HttpDNSCache.insert] - Exceed max num, delete:" + del);
                    }
                }

                // An existing HostObject is mutated rather than replaced, so any caller holding
                // that object sees the new IP, TTL and query time.
                HostObject old = cache.get(hostObject.getHostName());
                if (old == null) {
                    HttpDNSLog.logD("[HttpDNSCache.insert] - Insert into cache:" + hostObject);
                    cache.put(hostObject.getHostName(), hostObject);
                }
                else {
                    HttpDNSLog.logD("[HttpDNSCache.insert] - Update expired cache:" + old);
                    old.setIp(hostObject.getIp());
                    old.setTtl(hostObject.getTtl());
                    old.setQueryTime(hostObject.getQueryTime());
                }

                return true;
            }

        } catch (Exception e) {
            if (HttpDNSLog.isEnabled()) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 删除指定的hostName的缓存
     * @param hostName 域名
     * @return true or false
     */
    boolean delete(String hostName) {

        if (hostName == null || hostName.length() == 0) {
            return false;
        }

        try {
            ConcurrentMap<String, HostObject> cache = currentCache();
            if (cache != null) {
                HostObject del = cache.remove(hostName);
                HttpDNSLog.logD("[HttpDNSCache.delete] - Delete " + hostName + " from cache:" + del);
                return del != null;
            }

        } catch (Exception e) {
            if (HttpDNSLog.isEnabled()) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 当缓存中数据大于100，删除缓存中的一条数据。
     * 如果当前cache中有过期的数据，优先删除。
     * 如果遍历完都没有过期的数据，删除随机选中的一条数据。
     * @param cache 缓存列表
     * @return HostObject对象
     */
    private HostObject deleteOneExpiredInfo(ConcurrentMap<String, HostObject> cache) {

        HostObject deleteValue = null;

        int count = 0;
        int size = cache.size();
        // nextInt needs a positive size, which holds because the method runs only when the size is
        // over 100. The random position marks the fallback entry to remove during the scan.
        int random = new Random().nextInt(size);
        String selectionKey = null;

        // The first expired entry in iteration order is removed and the scan stops. For example,
        // with size 101 and random 40, an expired entry at position 7 is removed; if no entry has
        // expired, the entry at position 40 is removed.
        for (Map.Entry<String, HostObject> entry : cache.entrySet()) {

            if (random == count++) {
                selectionKey = entry.getKey();
            }
            if (entry.getValue().isExpired()) {
                deleteValue = cache.remove(entry.getKey());
                return deleteValue;
            }
        }

        // count >= size confirms that a full pass was made. If the map shrank during the scan, the
        // random position may never be reached; then nothing is removed and null is returned.
        if (count > 0 && count >= size && selectionKey != null) {
            deleteValue = cache.remove(selectionKey);
            return deleteValue;
        }

        return deleteValue;
    }

    /**
     * 判断当前网络状态，获取当前网络状态下的缓存，
     * 如果是wifi，就可能会存在多个wifi
     * @return 当前网络缓存列表
     */
    private ConcurrentMap<String, HostObject> currentCache() throws Exception {
        // 判断当前的网络状态
        NetState state = NetUtils.getNetState();
        // Offline throws rather than returning null, so query fails outward while insert and
        // delete catch the exception and return false.
        if (null == state || state == NetState.NET_NO) {
            throw new Exception("Network is not connected");
        }

        HttpDNSLog.logD("[HttpDNSCache.currentCache] - current network: " + state.getFormat());

        switch (state) {
            case NET_2G: {
                return DNS_CACHE_2G;
            }
            case NET_3G: {
                return DNS_CACHE_3G;
            }
            case NET_4G: {
                return DNS_CACHE_4G;
            }
            case NET_WIFI: {
                return getCurrentWifiCache();
            }
            // Any other state returns null, which count, query, insert and delete all treat as
            // having no cache.
            default:
                return null;
        }
    }

    /**
     * 根据Wifi的bssid获取bssid的缓存信息
     * @return bssid的缓存列表
     */
    private ConcurrentMap<String, HostObject> getCurrentWifiCache() {
        // 获取Wifi路由的bssid标志符号
        String bssid = NetConnection.getWifiBSSID(mContext);
        // A Wi-Fi network with no readable BSSID gets no map, so nothing is cached on it.
        if (bssid != null && bssid.length() > 0 && this.DNS_CACHE_WIFI_LIST != null) {
            HttpDNSLog.logD("[HttpDNSCache.getCurrentWifiCache] - current wifi bssid: " + bssid);
            //如果bssid已存在，无需重新创建，只需把对应缓存移到列表最前面
            //查找和调整列表顺序均在 write lock 下进行
            int index = 0;
            Wifi_Cache_Lock.writeLock().lock();
            try {
                for (WiFiCacheEntry wifiCache : this.DNS_CACHE_WIFI_LIST) {
                    if (wifiCache.equalBssid(bssid)) { //存在当前一个Wifi的Cache列表
                        // Moving an entry changes the list during the for-each, but the method
                        // returns right away, so the iterator is not used after the change.
                        if (index != 0) {
                            this.DNS_CACHE_WIFI_LIST.remove(index); //删除老的
                            this.DNS_CACHE_WIFI_LIST.addFirst(wifiCache); // 当前情况下，最新的
                        }
                        return wifiCache.wifiCache;
                    }
                    index++;
                }
            } finally {
                Wifi_Cache_Lock.writeLock().unlock();
            }
            ConcurrentMap<String, HostObject> cache = new ConcurrentHashMap<String, HostObject>();
            WiFiCacheEntry wifiEntry = new WiFiCacheEntry(bssid, cache);
            // 如果缓存大于10，就删除最久未使用的一个
            Wifi_Cache_Lock.writeLock().lock();
            try {
                this.DNS_CACHE_WIFI_LIST.addFirst(wifiEntry);
                // Adding an 11th distinct BSSID drops the least recently used map along with all
                // of its hosts.
                if (this.DNS_CACHE_WIFI_LIST.size() > Config.DNS_CACHE_WIFI_MAX) {
                    this.DNS_CACHE_WIFI_LIST.removeLast();
                }
                return wifiEntry.wifiCache;
            } finally {
                Wifi_Cache_Lock.writeLock().unlock();
            }
        }
        return null;
    }


    /**
     * Pairs one access point's BSSID with that access point's own host map.
     */
    static class WiFiCacheEntry {

        private String wifiBSSID; //Wifi的id标识符。
        private ConcurrentMap<String, HostObject> wifiCache; // 每个Wifi下的缓存列表

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        /**
         *
         * @param wifiBSSID Wifi的id标识符
         * @param wifiCache 每个Wifi下的缓存列表
         */
        public WiFiCacheEntry(String wifiBSSID, ConcurrentMap<String, HostObject> wifiCache) {
            this.wifiBSSID = wifiBSSID;
            this.wifiCache = wifiCache;
        }

        /**
         * A null or empty BSSID on either side never matches, even against another empty one.
         */
        boolean equalBssid(String ssid) {
            if (wifiBSSID != null && wifiBSSID.length() > 0 && ssid != null && ssid.length() > 0) {
                return wifiBSSID.equals(ssid);
            } else {
                return false;
            }
        }
    }
}
