/*
 * Sends each log string as a custom tracking event named DepDog, with the running app's build task
 * id and package name attached as extra parameters.
 */
package com.alibaba.wireless.depdog;

import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

/**
 * 日志输出
 *
 */
public class DefaultRemoteLog implements RemoteLog {

    @Override
    public void log(String arg) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("BuildTaskId", String.valueOf(EnvUtil.getBuildTaskId(AppUtil.getApplication())));
        args.put("PackageName", AppUtil.getPackageName());

        DataTrack.getInstance().customEvent("", "DepDog", arg, "Android", args);
    }
}
