/*
 * Tracks session and page identifiers for user-behaviour logging and attaches them to outgoing
 * event maps. App foreground and background callbacks decide when a new session starts, after more
 * than ten minutes in the background. Page enter, leave and destroy callbacks keep a bounded stack
 * of visited pages. Each entry is pushed on enter, filled with page name and spm on leave, and
 * removed when its activity is destroyed. attachSessionData reads all of this state, adds the
 * stack trail to page-leave events and maps event ids to event types and event ids. A single
 * shared instance holds the state.
 */
package com.alibaba.wireless.ut.session;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.analytics.utils.MD5Utils;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.flow.FlowIdCallback;
import com.alibaba.wireless.flow.FlowService;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.util.PageUtil;
import com.alibaba.wireless.util.AppBaseUtil;
import com.ut.device.UTDevice;
import com.ut.mini.UTPageHitHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SessionTrackManager {
    /**
     * Stays 0 until the first background, so the first foreground always starts a session and
     * sends app_launch.
     */
    private long lastBackgroundTimeStamp;
    public static SessionTrackManager getInstance() {
        return instance;
    }
    private static SessionTrackManager instance = new SessionTrackManager();

    /**
     * sessionId and pageId are epoch seconds. The ul ids are MD5 hex strings. ulFlowId is set
     * later by the flow service callback and is null until then.
     */
    private volatile long sessionId;
    private volatile long pageId;
    private volatile String ulSessionId;
    private volatile String ulPageId;
    private volatile long pageEnterTime;
    private volatile String ulFlowId;

    /**
     * One entry in the page trail, keyed by the id that getActivityId builds from the page object.
     */
    private static class PageInfo {
        public String pageName;
        public String activityId;
        public String spm;
        public long pageId;

        public PageInfo(String id) {
            activityId = id;
        }

        /**
         * Two spm values match if they are identical, or if both have at least four dot-separated
         * parts with equal first parts and equal text before "/" in their second parts. For
         * example, "a.b/1.c.d" and "a.b/2.e.f" match. If a second part has no "/", substring
         * throws, and the exception is caught and gives false.
         */
        private static boolean isSpmEqual(String s, String s2) {
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s2)) {
                return false;
            }
            if (s.equals(s2)) {
                return true;
            } else {
                try {
                    String[] ss = s.split("\\.");
                    String[] ss2 = s2.split("\\.");
                    if (ss.length < 4 || ss2.length < 4) {
                        return false;
                    }
                    return ss[0].equals(ss2[0])
                            && ss[1].substring(0, ss[1].indexOf("/")).equals(ss2[1].substring(0, ss2[1].indexOf("/")));
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        /**
         * Compares only pageName and spm, the spm loosely, and ignores activityId and pageId. This
         * is how onPageLeave recognises a return to the root page.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PageInfo pageInfo = (PageInfo) o;
            if (pageName != null ? !pageName.equals(pageInfo.pageName) : pageInfo.pageName != null)
                return false;
            return spm != null ? isSpmEqual(spm, pageInfo.spm) : pageInfo.spm == null;
        }

        @Override public int hashCode() {
            int result = activityId != null ? activityId.hashCode() : 0;
            result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
            result = 31 * result + (spm != null ? spm.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds at most stackSize (20) entries, oldest first. Once a 21st entry is added, index 0 is
     * dropped.
     */
    private List<PageInfo> activityStack = new ArrayList<>();
    private int stackSize = 20;
    /**
     * The first entry whose name and spm were filled in onPageLeave. It is set once and never
     * cleared here.
     */
    private PageInfo rootPage;

    private SessionTrackManager() {

    }

    public void onAppForground() {
        // The gap is 600,000 ms. Background at time t and foreground at t+5 min keeps the session;
        // foreground at t+11 min creates new session ids and requests a new flow id.
        if (System.currentTimeMillis() - lastBackgroundTimeStamp > 10 * 60 * 1000) {
            sessionId = generateId();
            ulSessionId = generateUlSessionId();
            getFlowId();
            if (lastBackgroundTimeStamp == 0) {
                DataTrack.getInstance().customEvent(PageUtil.getPageName(), 19999, "app_launch", "", "", null);
            }
        }
    }

    public void onAppBackground() {
        lastBackgroundTimeStamp = System.currentTimeMillis();
    }

    /**
     * Page id, ul page id and enter time are refreshed for every page, including launcher and
     * landing pages, before any filtering below.
     */
    public void onPageEnter(Object pageRef) {
        try {
            pageId = generateId();
            ulPageId = generateUlPageId(pageRef);
            pageEnterTime = System.currentTimeMillis();
            String activityId = getActivityId(pageRef);
            if (activityId.contains("LauncherActivity") || activityId.contains("LandingActivity")) {
                return;
            }

            UTPageHitHelper.UTPageStateObject utPageStateObject = UTPageHitHelper.getInstance().getOrNewUTPageStateObject(pageRef);
            // The enter or back event is sent before the stack checks, so it goes out even when
            // the page is not pushed.
            ActionPageEnterOrBack(utPageStateObject.mIsBack);

            // A back navigation to a non-frame page is not pushed unless the private mIsSkipBack
            // flag, read by reflection, is true. A reflection failure is caught by the outer
            // catch.
            if (utPageStateObject.mIsBack && !utPageStateObject.mIsFrame) {
                Field field = utPageStateObject.getClass().getDeclaredField("mIsSkipBack");
                field.setAccessible(true);
                if (!((Boolean) field.get(utPageStateObject))) {
                    return;
                }
            }
            // If the top entry is the same activity and has not yet been filled on leave, it is
            // reused rather than pushed twice.
            if (activityStack.size() > 0) {
                PageInfo pageInfo = activityStack.get(activityStack.size() - 1);
                if (activityId.equals(pageInfo.activityId) && TextUtils.isEmpty(pageInfo.spm)) {
                    return;
                }
            }
            PageInfo pageInfo = new PageInfo(activityId);
            pageInfo.pageId = pageId;
            // The new entry has only activityId and pageId. onPageLeave fills in pageName and spm
            // later.
            activityStack.add(pageInfo);
            if (activityStack.size() > stackSize) {
                activityStack.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the top entry is filled, and only if it belongs to this page and is still empty. When
     * it is filled, parm must not be null.
     */
    public void onPageLeave(Object pageRef, String pageName, Map<String, String> parm) {
        if (activityStack.size() > 0) {
            PageInfo pageInfo = activityStack.get(activityStack.size() - 1);
            if (pageInfo != null && getActivityId(pageRef).equals(pageInfo.activityId) && TextUtils.isEmpty(pageInfo.pageName) && TextUtils.isEmpty(pageInfo.spm)) {
                pageInfo.pageName = pageName;
                pageInfo.spm = parm.get("spm-cnt");
                if (rootPage == null) {
                    rootPage = pageInfo;
                }
                // Returning to a page equal to the root collapses the trail. For example, [root,
                // A, B, root2] with root2 equal to root becomes [root2].
                if (activityStack.size() > 1 && pageInfo.equals(rootPage)) {
                    activityStack.clear();
                    activityStack.add(pageInfo);
                }
            }
        }
    }

    /**
     * Removes every entry of the destroyed activity wherever it sits. temp is the same list, not a
     * copy.
     */
    public void onActivityDestroy(Activity activity) {
        if (activityStack.size() > 0) {
            String id = (getActivityId(activity));
            List<PageInfo> temp = activityStack;
            Iterator<PageInfo> iterator = temp.iterator();
            while (iterator.hasNext()) {
                if (id.equals(iterator.next().activityId)) {
                    iterator.remove();
                }
            }
        }
    }

    private String generateUlSessionId() {
        // The device id plus the current milliseconds, hashed to MD5 hex.
        String s = UTDevice.getUtdid(AppBaseUtil.getApplication()) + "_" + System.currentTimeMillis();
        return MD5Utils.getMd5Hex(s.getBytes());
    }

    private String generateUlPageId(Object pageRef) {
        return MD5Utils.getMd5Hex((PageUtil.getPageName() + pageRef.hashCode()).getBytes());
    }

    /**
     * Second resolution, so calls within the same second return equal ids.
     */
    private long generateId() {
        return System.currentTimeMillis() / 1000;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * Mutates and returns the given map, or a new one when data is null. eventid must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public Map<String, String> attachSessionData(String eventid, Map<String, String> data) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put("cbu_session_id", "" + sessionId);
        data.put("cbu_page_id", "" + pageId);
        data.put("ul_flow_id", "" + ulFlowId);
        if ("2001".equals(eventid)) {
            data.put("cbu_session_stack", getActivityStackInfo());
        }
        data.put("ul_event_time", String.valueOf(System.currentTimeMillis()));
        data.put("ul_enter_time", String.valueOf(pageEnterTime));
        data.put("ul_session_id", ulSessionId);
        data.put("ul_page_id", ulPageId);
        data.put("ul_track", "true");

        String eventType;
        switch (eventid) {
            case "2001": { //page_leave
                long now = System.currentTimeMillis();
                long stayTime = 0;
                // Stay time is clamped to the range 0 to 1,800,000 ms. Entering 45 minutes ago
                // gives 1,800,000, and an enter time in the future gives 0.
                if (now - pageEnterTime > 0) {
                    stayTime = now - pageEnterTime;
                    if (stayTime > 30 * 60 * 1000) {
                        stayTime = 30 * 60 * 1000;
                    }
                }
                data.put("ul_stay_time", String.valueOf(stayTime));
                data.put("ul_event_type", "page_leave");
                data.put("ul_event_id", "168802");
                break;
            }
            case "2101": // click
                data.put("ul_event_type", "click");
                data.put("ul_event_id", "168811");
                break;
            case "2201": // expose
                data.put("ul_event_type", "expose");
                data.put("ul_event_id", "168821");
                break;
            // Lifecycle custom types get id 168831. Scroll gets id 168811 and is renamed by the
            // sign of offsetY: positive gives slide_down, zero or negative gives slide_up. A
            // non-numeric offsetY throws NumberFormatException out of this method. Other types use
            // "19999", and an id already in the map is kept.
            case "19999": // custom event
                //custom事件，根据event_type，延迟指定ul_event_type
                eventType = eventid;
                String customEventType = data.get("ul_event_type");
                if ("app_launch".equals(customEventType) || "applicationBecomeActive".equals(customEventType) || "applicationDidEnterBackground".equals(customEventType)) {
                    eventType = "168831";
                } else if ("scroll".equals(customEventType)) {
                    String offsetY = data.get("offsetY");
                    if (!TextUtils.isEmpty(offsetY)) {
                        if (Integer.valueOf(offsetY) > 0) {
                            data.put("ul_event_type", "slide_down");
                        } else {
                            data.put("ul_event_type", "slide_up");
                        }
                    }
                    eventType = "168811";
                }
                if (TextUtils.isEmpty(data.get("ul_event_id"))) {
                    data.put("ul_event_id", eventType);
                }
                break;
            default:
                data.put("ul_event_type", "undefine");
                data.put("ul_event_id", eventid);
                break;
        }
        return data;
    }

    /**
     * Only event 19999 is handled. It fills ul_event_type from eventType when the map has none,
     * then adds the session data. Any other id returns data unchanged, possibly null.
     */
    public Map<String, String> attachSessionDataCustom(int eventid, Map<String, String> data, String eventType) {
        switch (eventid) {
            case 19999: // custom event
                if (data == null) {
                    data = new HashMap<>();
                }
                if (TextUtils.isEmpty(data.get("ul_event_type"))) {
                    data.put("ul_event_type", eventType);
                }
                attachSessionData(String.valueOf(eventid), data);
                break;
            default:
                break;
        }
        return data;
    }

    /**
     * Builds the trail newest first, each entry as spm@pageName@pageId joined by "^". Entries
     * without name or spm, or with either of two fixed spm values, are skipped. For example, [Home
     * a.b.c.d id 100, Detail e.f.g.h id 200] gives "e.f.g.h@Detail@200^a.b.c.d@Home@100".
     */
    private String getActivityStackInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = activityStack.size()-1; i >= 0; i--) {
                PageInfo stackInfo = activityStack.get(i);
                if (stackInfo != null && !TextUtils.isEmpty(stackInfo.pageName)
                        && !TextUtils.isEmpty(stackInfo.spm)
                        && !"a262eq.0.0.0".equals(stackInfo.spm)
                        && !"0.0.0.0".equals(stackInfo.spm)) {
                    sb.append("^").append(stackInfo.spm).append("@").append(stackInfo.pageName).append("@").append(stackInfo.pageId);
                }
            }
            // Every appended entry starts with "^", so the leading separator is removed.
            if (sb.length() > 0 && sb.charAt(0) == '^') {
                sb.deleteCharAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The class simple name plus "_" plus the object's hash code, so the same page object always
     * gives the same id.
     */
    private String getActivityId(Object pageRef) {
        return pageRef.getClass().getSimpleName() + "_" + pageRef.hashCode();
    }

    /**
     * Returns nothing directly. It registers a callback that stores the flow id into ulFlowId
     * whenever the flow service delivers it.
     */
    private void getFlowId() {
        FlowService flowService = ServiceManager.get(FlowService.class);
        flowService.setFlowIdCallback(new FlowIdCallback() {
            @Override
            public void execute(String flowId) {
                ulFlowId = flowId;
            }
        });
    }

    /**
     * Uses the ids and enter time just refreshed in onPageEnter, so the event time equals the
     * enter time. Event id 168803 marks a back navigation and 168801 a fresh enter.
     */
    public void ActionPageEnterOrBack(boolean isBack) {
        Map<String, String> map = new HashMap<>();
        map.put("ul_event_time", String.valueOf(pageEnterTime));
        map.put("ul_enter_time", String.valueOf(pageEnterTime));
        map.put("ul_session_id", ulSessionId);
        map.put("ul_page_id", ulPageId);
        map.put("ul_track", "true");
        String type = "page_enter";
        if (isBack) {
            map.put("ul_event_id", "168803");
            type = "page_back";
        } else {
            map.put("ul_event_id", "168801");
        }
        DataTrack.getInstance().customEvent(PageUtil.getPageName(), type, map);
    }
}
