/*
 * Reports a video-import failure to AppMonitor as an alarm under the fixed module "Page_TaoPai"
 * and point "Video_Import".
 */
package com.taobao.taopai.utils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.depdog.Dog;

public class TPAppMonitorUtil {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    private final static String MONITOR_MODULE = "Page_TaoPai";

    private final static String MONITOR_POINT_VIDEO_IMPORT = "Video_Import";

    /**
     * 视频导入失败
     *
     * @param monitorName 监听名称
     * @param errorCode 错误码
     * @param message 错误信息
     */
    public static void commitVideoImprotFail(String monitorName, String errorCode,
                                             String message) {
        // The caller's name, error code and message are forwarded unchanged as the alarm's
        // remaining arguments, and nothing is validated here.
        AppMonitor.Alarm.commitFail(MONITOR_MODULE, MONITOR_POINT_VIDEO_IMPORT, monitorName,
                errorCode, message);
    }

}
