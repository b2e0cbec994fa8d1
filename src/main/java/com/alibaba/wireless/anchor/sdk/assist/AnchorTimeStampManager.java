/*
 * Estimates the server's current time by fetching a server timestamp once in the background, then
 * adding the time the device has run since the fetch result was recorded. getServerTime is the
 * only public method; its first call starts the fetch on AliThreadPool and returns local
 * wall-clock time. Later calls read the finished result, and start a new fetch whenever the stored
 * server time is still 0. The three static fields are shared by every caller, and getServerTime is
 * synchronized on the class so they are only read and changed together.
 */
package com.alibaba.wireless.anchor.sdk.assist;

import android.os.SystemClock;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.timestamp.MtopTimestampRequest;
import com.alibaba.wireless.util.timestamp.MtopTimestampResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AnchorTimeStampManager {

    /**
     * Server timestamp taken from a finished fetch; 0 means not yet known, and that value is what
     * triggers a new fetch on the next call.
     */
    private static long serverBaseTime;

    /**
     * SystemClock.elapsedRealtime reading paired with serverBaseTime; elapsedRealtime is
     * monotonic, so changing the device clock does not shift the estimate.
     */
    private static long clientBaseTime;

    /**
     * Pending or last finished fetch; null until the first getServerTime call.
     */
    private static Future<Long> future;

    /**
     * Fetches the server timestamp synchronously; returns 0 on failure.
     */
    private static long getRemoteTime() {
        NetService service = ServiceManager.get(NetService.class);
        MtopTimestampRequest mtopTimestampRequest = new MtopTimestampRequest();
        // syncConnect blocks until the response arrives, so this method only runs inside the
        // Callable on the pool thread, never on the caller's thread.
        NetResult result = service.syncConnect(new NetRequest(mtopTimestampRequest, MtopTimestampResponse.class));
        if (result.isApiSuccess()) {
            return ((MtopTimestampResponse) result.getData()).getData().getT();
        } else {
            return 0;
        }
    }

    private static String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        return format.format(date);
    }

    /**
     * Returns the estimated server time: the fetched server base time plus the elapsed time since
     * the client base time. Falls back to the local time while the server time is not yet known.
     */
    public synchronized static long getServerTime() {

        // Once a non-zero server time is stored this whole block is skipped, and no further
        // requests are made.
        if (serverBaseTime == 0) {
            // First call: start the fetch and fall through; the future is normally still pending
            // below, so local time is returned.
            if (future == null) {
                future = AliThreadPool.runNow(new Callable<Long>() {
                    @Override
                    public Long call() {
                        return getRemoteTime();
                    }
                });
            } else if (future.isDone()) {
                try {
                    serverBaseTime = future.get(2, TimeUnit.SECONDS);
                } catch (Exception e) {
                    if (future != null) {
                        future.cancel(true);
                    }
                }

                if (serverBaseTime == 0) {
                    future = AliThreadPool.runNow(new Callable<Long>() {
                        @Override
                        public Long call() {
                            return getRemoteTime();
                        }
                    });

                }
            }

            try {
                // While the fetch is pending, record the current elapsed time as the client base
                // and answer with wall-clock time.
                if (!future.isDone()) {
                    clientBaseTime = SystemClock.elapsedRealtime();
                    return System.currentTimeMillis();
                } else {
                    // Covers a fetch that finished after the checks above, for example one started
                    // moments earlier on this call. Its result is paired with the elapsed time
                    // now.
                    if (serverBaseTime == 0) {
                        serverBaseTime = future.get(2, TimeUnit.SECONDS);
                        clientBaseTime = SystemClock.elapsedRealtime();
                    }
                }
            } catch (Exception e) {
                if (future != null) {
                    future.cancel(true);
                }
            }
        }

        // Example: serverBaseTime 1,000,000, clientBaseTime 5,000 and elapsedRealtime 8,000 now
        // give a delta of 3,000, so the result is 1,003,000.
        if (serverBaseTime != 0) {
            long deltaTime = SystemClock.elapsedRealtime() - clientBaseTime;
            return serverBaseTime + deltaTime;
        } else {
            return System.currentTimeMillis();
        }
    }
}
