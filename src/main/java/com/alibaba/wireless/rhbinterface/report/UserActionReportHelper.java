/*
 * Forwards user-action reports through reflection to static report methods on a class looked up by
 * name. One overload adds a card tag. Each call repeats the class and method lookup. Any Throwable
 * from the lookup or the invocation is swallowed, so reporting never throws to the caller and does
 * nothing when the target is absent.
 */
package com.alibaba.wireless.rhbinterface.report;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

/**
 * 用户操作上报工具类
 *
 */

public class UserActionReportHelper {

    /**
     * 上报用户操作
     */
    public static void report(String pageUrl, EventType eventType, JSONObject jsonObject){
        try {
            Class target = Class.forName("com.alibaba.wireless.rehoboam.report.UserActionReportHelper");
            // The parameter types must match the target's declared signature exactly, including
            // this package's EventType, or the lookup fails silently.
            Method method = target.getDeclaredMethod("report", String.class, EventType.class, JSONObject.class);
            method.setAccessible(true);
            method.invoke(null, pageUrl, eventType, jsonObject);
        } catch (Throwable e) {

        }
    }

    /**
     * 上报用户操作
     */
    public static void report(String pageUrl, EventType eventType, String cardTag, JSONObject jsonObject){
        try {
            Class target = Class.forName("com.alibaba.wireless.rehoboam.report.UserActionReportHelper");
            Method method = target.getDeclaredMethod("report", String.class, EventType.class, String.class, JSONObject.class);
            method.setAccessible(true);
            method.invoke(null, pageUrl, eventType, cardTag, jsonObject);
        } catch (Throwable e) {

        }
    }
}
