/*
 * Turns the download lifecycle callbacks for a bundle into monitor events under the "download"
 * key. Each event is tagged with a stage of start, end, error or cancel, plus the downloader type.
 * A successful download also reports elapsed time, an average speed and the zero-download flag; a
 * failure reports its code and message. Every event goes through the shared DynamicFeatureMonitor
 * singleton, which discards it while no reporter is set.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.reporter;

import com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor.DynamicFeatureMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态特性的下载上报工具类
 */
public class DynamicFeatureSplitDownloadReporter {
    private static final String DOWNLOAD_POINT_MONITOR = "download";

    //start：下载最开始
    //end: 下载最终成功
    //error: 下载最终失败

    public void onStartDownload(String bundle_name, String downloaderType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("downloader_type", downloaderType);
        DynamicFeatureMonitor.getInstance().commitSuccess(DOWNLOAD_POINT_MONITOR, bundle_name, "start", 0, params);
    }

    public void onDownloadOk(String bundle_name, String downloaderType, long total_size, long elapsedTime, boolean useZerodownload) {
        Map params = new HashMap<String, String>();
        params.put("downloader_type", downloaderType);
        // Speed is total_size divided by elapsedTime, so 2048 and 1000 give "2.048". A zero
        // elapsed time gives "0.0" and avoids dividing by zero.
        params.put("downloader_speed", downloader_speed(total_size, elapsedTime) + "");
        params.put("useZerodownload", useZerodownload + "");

        DynamicFeatureMonitor.getInstance().commitSuccess(DOWNLOAD_POINT_MONITOR, bundle_name, "end", elapsedTime, params);
    }

    public void onDownloadFail(String bundle_name,String downloaderType, int error_code,String error_msg) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("downloader_type", downloaderType);
        params.put("errorCode", error_code + "");
        params.put("errorMsg", error_msg);
        // Failures carry no elapsed time, so the monitor records it as 0.
        DynamicFeatureMonitor.getInstance().commitFail(DOWNLOAD_POINT_MONITOR, bundle_name, "error", params);
    }

    public void onCanceled(String bundle_name,String downloaderType) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("downloader_type", downloaderType);
        // A cancellation is committed as a success event with stage "cancel", not through
        // commitFail.
        DynamicFeatureMonitor.getInstance().commitSuccess(DOWNLOAD_POINT_MONITOR, bundle_name, "cancel", 0, params);
    }

    private double downloader_speed(long total_size, long elapsedTime) {
        return (elapsedTime == 0 ) ? 0 : (total_size * 1.0 / elapsedTime);
    }

}
