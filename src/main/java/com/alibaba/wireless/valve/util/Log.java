/*
 * Writes VALVE-tagged experiment log entries to two sinks. i and e each send the message and an
 * experiment id to DLog as a two-entry map, and to LogUtils as one formatted line. Both attach the
 * runtime class name of a caller-supplied object as the page name. The code and message constants
 * pair up, with 71xx codes for hits and 70xx codes for lookup failures. getId feeds both formats,
 * so the id matches across sinks.
 */
package com.alibaba.wireless.valve.util;

import android.text.TextUtils;

import com.alibaba.ut.abtest.internal.util.ABUtils;
import com.alibaba.ut.abtest.internal.util.LogUtils;
import com.alibaba.wireless.dlog.DLog;

import java.util.HashMap;
import java.util.Map;

public class Log {
    public static final String TAG = "VALVE";

    public static final String INFO_CODE_EXPERIMENT_GROUP_BE_COVERED = "7100";
    public static final String INFO_CODE_EXPERIMENT_GROUP_HIT = "7101";
    public static final String INFO_CODE_BACKUP_GROUP_HIT = "7102";

    public static final String ERROR_CODE_EXPERIMENT_NOT_HIT = "7000";
    public static final String ERROR_CODE_EXPERIMENT_GROUPS_NOT_FOUND = "7001";
    public static final String ERROR_CODE_EXPERIMENT_GROUP_NOT_FOUND = "7002";
    public static final String ERROR_CODE_BACKUP_GROUP_NOT_FOUND = "7003";

    public static final String MSG_EXPERIMENT_GROUP_BE_COVERED = "实验组被覆盖";
    public static final String MSG_EXPERIMENT_GROUP_HIT = "返回本地命中实验组";
    public static final String MSG_BACKUP_GROUP_HIT = "返回本地兜底实验组";

    public static final String MSG_EXPERIMENT_NOT_HIT = "未命中实验";
    public static final String MSG_EXPERIMENT_GROUPS_NOT_FOUND = "本地无该实验";
    public static final String MSG_EXPERIMENT_GROUP_NOT_FOUND = "本地无该实验组";
    public static final String MSG_BACKUP_GROUP_NOT_FOUND = "本地无兜底实验组";

    /**
     * Takes object only for its class name. Passing null logs without a page, and the formatted
     * line then gets no @ suffix.
     */
    public static void i(String op, String msg, String namespace, String experimentName, String groupName, Object object) {
        String pageName = getPageName(object);

        DLog.iR(TAG, op, getArgs(msg, namespace, experimentName, groupName), pageName);
        LogUtils.logIAndReport(TAG, getContent(msg, namespace, experimentName, groupName, pageName));
    }

    /**
     * Same flow as i, but through the error-level calls of both sinks.
     */
    public static void e(String op, String msg, String namespace, String experimentName, String groupName, Object object) {
        String pageName = getPageName(object);

        DLog.eR(TAG, op, getArgs(msg, namespace, experimentName, groupName), pageName);
        LogUtils.logEAndReport(TAG, getContent(msg, namespace, experimentName, groupName, pageName));
    }
    /**
     * Appends the group in brackets only when groupName is non-empty. For group g the result is
     * the experiment key followed by [g], while a null or empty group yields the bare key.
     */
    public static String getId(String namespace, String experimentName, String groupName) {
        return ABUtils.generateExperimentKey(namespace, experimentName) + (!TextUtils.isEmpty(groupName) ? "[" + groupName + "]" : "");
    }
    private static Map<String, String> getArgs(String msg, String namespace, String experimentName, String groupName) {
        Map<String, String> args = new HashMap<String, String>(2);
        args.put("msg", msg);
        args.put("id", getId(namespace, experimentName, groupName));
        return args;
    }
    private static String getContent(String msg, String namespace, String experimentName, String groupName, String pageName) {
        return "【" + TAG + "】" + msg + ":" + getId(namespace, experimentName, groupName) + (TextUtils.isEmpty(pageName) ? "" : "@" + pageName);
    }
    private static String getPageName(Object object) {
        return null == object ? null : object.getClass().getName();
    }
}
