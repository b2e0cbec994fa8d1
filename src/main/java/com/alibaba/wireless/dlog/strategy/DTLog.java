/*
 * Routes log records to TLog by mapping a level string onto one of TLog's five severity calls:
 * verbose, error, info, warning and debug. The map overload first stores the extra value under the
 * logTrace key and logs the map's string form. The plain overload logs the message text. isEnable
 * accepts every record, so this strategy filters nothing itself.
 */
package com.alibaba.wireless.dlog.strategy;

import com.taobao.tao.log.TLog;

import java.util.Map;

public class DTLog implements IDLogStrategy {
    @Override
    public void log(String level, String tag, String extra, String scope, String message, Map<String, String> map,
                    String exceptionType) {
        // Writes into the caller's map, so a logTrace key is added there or an existing one is
        // replaced; a null map throws here.
        map.put("logTrace", extra);

        // Switching on a String throws NullPointerException for a null level. Unknown levels fall
        // to debug, and assert, error and break all log as errors.
        switch (level){
            case "verbose":
                TLog.logv(tag, scope, map.toString());
                break;
            case "assert":
            case "error":
            case "break":
                TLog.loge(tag, scope, map.toString());
                break;
            case "info":
            case "start":
            case "node":
            case "terminal":
                TLog.logi(tag, scope, map.toString());
                break;
            case "warning":
                TLog.logw(tag, scope, map.toString());
                break;
            default:
                TLog.logd(tag, scope, map.toString());
                break;
        }
    }

    @Override
    public void log(String level, String tag, String extra, String scope, String message) {
        // Same level mapping as the map overload, but it logs the message text as given.
        switch (level){
            case "verbose":
                TLog.logv(tag, scope, message);
                break;
            case "assert":
            case "error":
            case "break":
                TLog.loge(tag, scope, message);
                break;
            case "info":
            case "start":
            case "node":
            case "terminal":
                TLog.logi(tag, scope, message);
                break;
            case "warning":
                TLog.logw(tag, scope, message);
                break;
            default:
                TLog.logd(tag, scope, message);
                break;
        }
    }

    @Override
    public String getStrategyName() {
        return "TLog";
    }

    /**
     * Returns true for every input.
     */
    @Override
    public boolean isEnable(String type, String tag, String extra, String scope, String message) {
        return true;
    }
}
