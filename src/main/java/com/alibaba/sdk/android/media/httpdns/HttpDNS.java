/*
 * Resolves a host name to one IP, first from the per-network cache and otherwise by submitting a
 * QueryHostTask to a fixed thread pool. init must run once with a Context before getInstance is
 * called. getInstance returns null while the static switch is off, and on its first enabled call
 * it creates both the pool and the cache. A lookup stops early once the policy's downgrade count
 * is over its limit. The static setters forward log, downgrade and expired-IP settings to
 * HttpDNSLog and HttpDNSPolicy, which hold that state for every caller.
 */
package com.alibaba.sdk.android.media.httpdns;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 阿里云 HttpDNS服务
 * 该类提供根据host域名来解析httpDNS服务器，返回host域名对应的ip数据。
 *
 * 功能:
 *      1、支持代理服务的检测功能。
 *      2、支持HttpDNS的开关功能。
 */
public class HttpDNS {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Read by getInstance and getIpByHost, which both return null while it is false, so
     * setEnable(true) has to come before any lookup.
     */
    private static boolean enable = false; // SDK的功能开关，默认是关闭的。

    private static HttpDNS INSTANCE = null; // HttpDNS单例

    private ExecutorService pool; // 线程池

    private Context mContext;

    /**
     * 构造函数
     */
    private HttpDNS(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton
        // holds no shorter-lived context; the cache and the proxy check both use it.
        this.mContext = context.getApplicationContext();
    }

    /**
     * 初始化HttpDNS
     */
    public static void init(Context context) {
        // Double-checked so that only the first Context ever builds the singleton; later init
        // calls with another Context are ignored.
        if (null == INSTANCE) {
            synchronized (HttpDNS.class) {
                if (null == INSTANCE) {
                    INSTANCE = new HttpDNS(context);
                }
            }
        }
    }

    /**
     * 获取HttpDNS的单例实例
     */
    public static HttpDNS getInstance() {
        // The pool and HttpDNSCache are created together under the class lock, and only here, so
        // the cache exists only after the first getInstance call made with the switch on.
        if (enable) {
            if (null == INSTANCE.pool) {
                synchronized (HttpDNS.class) {
                    if (null == INSTANCE.pool) {
                        INSTANCE.pool = Executors.newFixedThreadPool(Config.MAX_THREAD_NUM);
                        HttpDNSCache.init(INSTANCE.mContext);
                    }
                }
            }
            return INSTANCE;
        } else {
            return null;
        }
    }

    /**
     * 同步解析指定域名的ip
     * return ip
     */
    public String resolve(String hostName) throws Exception {
        return getIpByHost(hostName, true);
    }

    /**
     * 指定域名的异步ip (不是实时准确的)
     * return ip
     *
     */
    public String asyncResolve(String hostName) throws Exception {
        // Returns a usable cached IP at once; otherwise it starts the network query and returns
        // null. The task fills the cache, so a later call for the same host can hit it.
        return getIpByHost(hostName, false);
    }

    /**
     * 根据同步异步参数获取对应的解析结果
     * @param hostName 根据传入的host进行请求数据
     * @param sync     同步异步标示 true是同步 false是异步
     * @return ip
     */
    String getIpByHost(String hostName, boolean sync) throws Exception {
        if(!enable) return null;

        //降级次数超过阈值时不再解析
        if (HttpDNSPolicy.isNeedDownGrading()) {

            HttpDNSLog.logD("[HttpDNS.getIpByHost] - The number of downgrading exceeds the threshold value! return null.");

            return null;
        }

        // 优先从缓存中获取
        HostObject hostObject = HttpDNSCache.getInstance().query(hostName);
        // 缓存可用则直接返回
        if (null != hostObject && hostObject.isUsable()) {
            HttpDNSLog.logD("[HttpDNS.getIpByHost] - fetch result from cache, host: " + hostName +
                    ", ip: " + hostObject.getIp());

            return hostObject.getIp();
        }

        HttpDNSLog.logD("[HttpDNS.getIpByHost] - fetch result from network, host: " + hostName);
        // The task inserts its own result into the cache, so the work is kept even when the caller
        // does not wait.
        Future<HostObject> future = pool.submit(new QueryHostTask(hostName));
        if (sync) {
            try {
                // 同步等待
                HostObject ret = future.get();
                if (ret != null) {
                    return ret.getIp();
                }

                return null;
            } catch (Exception e) {
                if (HttpDNSLog.isEnabled()) {
                    e.printStackTrace();
                }
                return null;
            }
        }

        return null; // 异步请求, 直接返回空
    }


    /**
     * 获取关于HttpDNS的总开关
     * @return 当前开关状态
     */
    public static boolean isEnable() {
        return enable;
    }

    /**
     * 设置HttpDNS的总开关。
     * @param e 要设置的开关状态
     */
    public static void setEnable(boolean e) {
        enable = e;
    }

    /**
     * 是否打开log
     * @param enable 使能状态
     */
    public static void enableLog(boolean enable) {
        HttpDNSLog.enableLog(enable);
    }

    /**
     * 回调降级代码，用于判断降级程度
     * @param mtype 类型
     */
    public void callbackDownGrading(final int mtype) {
        // Each call starts a new thread just to increment the counter, which is guarded by the
        // HttpDNSPolicy class lock.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //回调时的操作
                HttpDNSPolicy.callbackDownGrading(mtype);
            }
        }).start();
    }

    /**
     * 设置降级网络切换的次数
     *
     * @param maxCount 降级网络切换次数
     *
     * @return true 或 false
     */
    public boolean setMaxDownGrading(int maxCount) {
        // Zero and negative values are rejected. A value of 3 means the 4th counted failure stops
        // lookups, because the check is total > max.
        if (maxCount < 1) {
            return false;
        }

        HttpDNSPolicy.Max_Down_Grading_Num = maxCount;

        return true;
    }

    /**
     * 使能失效缓存的功能
     * @param enable 使能开关
     */
    public static void setExpiredIpEnable(boolean enable) {
        HttpDNSPolicy.expiredIpEnable = enable;
    }

    /**
     * 获取是否允许失效ip继续使用
     * @return true 或 false
     */
    public static boolean isExpiredIpEnable() {
        return HttpDNSPolicy.expiredIpEnable;
    }

    /**
     *  检测代理是否存在，分为api>=14的解析和api<14的解析
     *
     * @return true 和 false，true为有代理
     */
    public boolean isProxyExist() {

        boolean isProxyExist = true; // 有代理为true
        String PROXY_HOST = null;
        int PROXY_PORT = -1;
        // From API 14 the proxy comes from the JVM system properties, and earlier versions use
        // android.net.Proxy. A non-numeric port property makes parseInt throw
        // NumberFormatException.
        if (Build.VERSION.SDK_INT >= 14) {
            PROXY_HOST = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            PROXY_PORT = Integer.parseInt(port != null ? port : "-1");
        } else {
            PROXY_HOST = Proxy.getHost(mContext);
            PROXY_PORT = Proxy.getPort(mContext);
        }

        //1、判断代理的hostName是否为空
        //2、判断代理的port是否为-1
        if (null == PROXY_HOST || PROXY_PORT == -1) {
            isProxyExist = false;
        }
        return isProxyExist;

    }
}
