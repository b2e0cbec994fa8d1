/*
 * Estimates server time without waiting on the network. The first call starts a background Mtop
 * timestamp request, and until it succeeds callers get the device wall clock. A positive result is
 * stored together with elapsedRealtime, and later answers add the time elapsed since, so changes
 * to the device clock do not affect them.
 */
package com.alibaba.wireless.util.timestamp;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class TimeStampManager {
    private static long serverBaseTime;
    private static long clientBaseTime;

    private static Future<Long> future;

    private static long getRemoteTime() {
        MtopTimestampRequest mtopRequest = new MtopTimestampRequest();

        MtopBusiness mtopBusiness = MtopBusiness.build(Mtop.instance("INNER", AppUtil.getApplication()), mtopRequest);

        MtopResponse response = mtopBusiness.syncRequest();

        // optLong yields 0 when the t field is absent, which is handled the same as a failed
        // request.
        if (response.isApiSuccess())
            return response.getDataJsonObject().optLong("t");

        // A 0 result leaves serverBaseTime at 0, so getServerTime returns the device clock until
        // a later call fetches again.
        return 0;

    }

    public static synchronized long getServerTime() {
        if (serverBaseTime <= 0) {
            if (future == null) {
                future = AliThreadPool.runNow(new Callable<Long>() {
                    @Override
                    public Long call() {
                        return getRemoteTime();
                    }
                });
            }

            // The result is read only once the request has finished, so get returns at once; an
            // unfinished request falls through to the device clock.
            if (future.isDone()) {
                try {
                    serverBaseTime = future.get(2, TimeUnit.SECONDS);
                    clientBaseTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {
                    Log.w(TimeStampManager.class.getName(), e.getMessage(), e);
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                if (serverBaseTime <= 0) {
                    // Clearing the future makes the next call start a fresh request after a
                    // failure or zero result.
                    future = null;
                }
            }
        }

        if (serverBaseTime > 0) {
            // E.g. a base of 1,000,000 ms stored when elapsedRealtime was 5,000, queried at 8,000,
            // gives 1,003,000.
            return serverBaseTime + (SystemClock.elapsedRealtime() - clientBaseTime);
        } else {
            return System.currentTimeMillis();
        }
    }
}
