/*
 * Sends a daily-active-user report through an asynchronous network call and also records a
 * tracking event, skipping both when a previous successful report fell on the same calendar day.
 * The time of the last successful report is stored in private shared preferences and read back on
 * each call. Only a success result from the request writes that time, so a failed request leaves
 * the old value and a later call tries again.
 */
package com.alibaba.wireless.ut.extra.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.analytics.AnalyticsMgr;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

@Deprecated
public class UTMonitor {
    /**
     * Name of the private preferences file that holds the last successful report time.
     */
    private static final String DT_MONITOR = "dataTrackMonitor";
    private static final String LAST_REPORT_KEY = "lastReportTime";

    /**
     * 记录dau
     *
     * @param pageName page name
     */
    @Deprecated
    public static void dauReport(String pageName) {
        final SharedPreferences sp = AppUtil.getApplication().getSharedPreferences(DT_MONITOR, Context.MODE_PRIVATE);
        final long now = TimeStampManager.getServerTime();
        boolean reported = false;
        // A stored 0, including the default when nothing was saved, means no successful report
        // yet, so the day comparison is skipped and the report is sent.
        long lastTime = sp.getLong(LAST_REPORT_KEY, 0);
        if (lastTime > 0) {
            Date currDate = new Date(now);
            Date lastDate = new Date(lastTime);
            Calendar calendar = Calendar.getInstance();
            Calendar lastCalendar = Calendar.getInstance();
            calendar.setTime(currDate);
            lastCalendar.setTime(lastDate);
            // Year and day-of-year are compared in the default calendar and time zone. For
            // example, last at 23:50 and now at 00:10 the next day gives different days, so the
            // report is sent again. The year check stops the same date in different years from
            // counting as already reported.
            reported = (calendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR));
        }
        if (!reported) {
            NetService service = ServiceManager.get(NetService.class);
            MtopApi api = new MtopApi();
            api.API_NAME = "mtop.taobao.widgetService.getJsonComponent";
            api.VERSION = "1.0";
            api.NEED_ECODE = false;
            // The component id sent depends on which app variant AppUtil.isCyb() reports.
            if (AppUtil.isCyb()) {
                api.put("cid", "microsupplyStatisticsDAU:microsupplyStatisticsDAU");
            } else {
                api.put("cid", "statisticsDAU:statisticsDAU");
            }
            api.put("methodName", "execute");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pageName", pageName);
            api.put("params", params);
            // The request is asynchronous. The stored time is the server time taken before
            // sending, and it is written only when the API reports success.
            service.asynConnect(new NetRequest(api, MtopResponseData.class), new NetDataListener() {
                @Override
                public void onProgress(String total, int progress, int index) {

                }

                @Override
                public void onDataArrive(NetResult netResult) {
                    if (netResult.isApiSuccess()) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putLong(LAST_REPORT_KEY, now);
                        editor.apply();
                    }
                }
            });
            //上报dau
            if (AnalyticsMgr.isInit && AnalyticsMgr.iAnalytics != null) {
                DataTrack.getInstance().viewClick("dau_monitor");
            } else {
                Handler_.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataTrack.getInstance().viewClick("dau_monitor_delay10");
                    }
                }, 10 * 1000);
            }
        }
    }
}
