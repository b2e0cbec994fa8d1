package com.alibaba.wireless.livecore.mtop.realtimereport;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.Handler_;

import java.util.Map;

/**
 * Real-time reports of the live room: single events, and a watch status heartbeat. The watch
 * status is a bit mask (4096 viewer, 8192 streamer ...); while any bit is set the mask is reported
 * every minute.
 */
public class RealTimeReportHelper {

    // API name of the real-time report.
    static final String API_REPORT = "mtop.alibaba.wireless.live.realtime.report";
    static final long WATCH_INTERVAL_MS = 60 * 1000L;

    private static final RealTimeReportHelper INSTANCE = new RealTimeReportHelper();

    private int mWatchStatus;

    private final Runnable mHeartbeat = new Runnable() {
        @Override
        public void run() {
            int status = getWatchStatus();
            if (status == 0) {
                return;
            }
            report("watch_status", String.valueOf(status));
            Handler_.getInstance().postDelayed(this, WATCH_INTERVAL_MS);
        }
    };

    public static RealTimeReportHelper getInstance() {
        return INSTANCE;
    }

    public static void reportStreamerStartLive() {
        report("streamer_start_live", null);
    }

    /** The viewer followed the room's anchor ("attention", as the follow button's click names it). */
    public static void reportAttention() {
        report("attention", null);
    }

    /**
     * A standard event of the room, e.g. ("click_event", "pop_up_offer_list"), with its extra
     * arguments (may be null).
     */
    public static void reportStandardEvent(String eventType, String eventName, Map<String, String> args) {
        report(eventType, eventName, args);
    }

    /** The viewer tapped the add button of an offer. */
    public static void reportAddButtonClick(String offerId) {
        report("add_button_click", offerId);
    }

    /** An offer was added to the cart; the arguments name the offer and the room. */
    public static void reportAddtoCart(Map<String, String> args) {
        report("add_to_cart", null, args);
    }

    /** The viewer entered the room from an offer (event name as the room screen tracks it). */
    public static void reportEnterLiveRoom(String offerId) {
        report("enter_live_room", offerId);
    }

    /** The viewer was led into the room by a link; the arguments are its tracking values. */
    public static void reportNavEnterLiveRoom(Map<String, String> args) {
        report("nav_enter_live_room", null, args);
    }

    /** The viewer left the room. */
    public static void reportLeaveLiveRoom() {
        report("leave_live_room", null);
    }

    /**
     * Sets the status bit; the first bit set starts the heartbeat, which reports at once.
     */
    public void runWatchStatus(int status) {
        boolean start;
        synchronized (this) {
            start = mWatchStatus == 0;
            mWatchStatus |= status;
        }
        if (start) {
            Handler_.getInstance().post(mHeartbeat);
        }
    }

    /**
     * Clears the status bit; the heartbeat stops when no bit is left.
     */
    public void clearWatchStatus(int status) {
        boolean stop;
        synchronized (this) {
            mWatchStatus &= ~status;
            stop = mWatchStatus == 0;
        }
        if (stop) {
            Handler_.getInstance().removeCallbacks(mHeartbeat);
        }
    }

    public synchronized int getWatchStatus() {
        return mWatchStatus;
    }

    private static void report(String event, String value) {
        report(event, value, null);
    }

    private static void report(String event, String value, Map<String, String> args) {
        MtopApi api = new MtopApi();
        api.API_NAME = API_REPORT;
        api.VERSION = "1.0";
        api.put("event", event);
        if (value != null) {
            api.put("value", value);
        }
        if (args != null) {
            for (Map.Entry<String, String> entry : args.entrySet()) {
                api.put(entry.getKey(), entry.getValue());
            }
        }
        api.put("timestamp", System.currentTimeMillis());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, Object.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
