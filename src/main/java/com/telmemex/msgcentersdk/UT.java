package com.telmemex.msgcentersdk;

import java.util.HashMap;

/**
 * Reporting hooks supplied by the host. Each method returns whether the event was recorded, and
 * args carries extra key-value data.
 */
public interface UT {
    /**
     * 计数打点
     * @param pageName
     * @param eventName
     * @param count
     * @param args
     * @return 打点是否成功
     */
    public boolean commitCount(String pageName, String eventName, int count, HashMap<String, String> args);

    /**
     * 失败打点
     * @param pageName
     * @param eventName
     * @param errorCode
     * @param errorInfo
     * @param args
     * @return 打点是否成功
     */
    public boolean commitFail(String pageName, String eventName, int errorCode, String errorInfo, HashMap<String, String> args);

    /**
     * 成功打点
     * @param pageName
     * @param eventName
     * @param args
     * @return 打点是否成功
     */
    public boolean commitSuccess(String pageName, String eventName, HashMap<String, String> args);
}
