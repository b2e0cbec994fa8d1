/*
 * Static entry points for analytics events. The exposure, click and string-keyed custom events
 * first add session fields from buildCommonParams to the caller's map, and a null map becomes a
 * new one. They take the current page name and spm from the UTTrackerManager singleton, so their
 * values depend on which page last entered scope or resumed. The event-id and tech variants skip
 * the common fields and send with an explicit event id.
 */
package com.alibaba.wireless.videoclip.magicwand.common.ut;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;

import java.util.HashMap;
import java.util.Map;

public class UTHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static void statControlDisplay(String spmC, Map<String, String> map) {
        // A null map is replaced so that buildCommonParams can write into it. A non-null map is
        // modified in place.
        if (map == null) {
            map = new HashMap<>();
        }
        buildCommonParams(map);
        ControlTracker tracker = ControlTracker.create();
        String curPageName = UTTrackerManager.getInstance().mCurPageName;
        String curSPMAB = UTTrackerManager.getInstance().mCurSpm;
        tracker.page(curPageName).spmAB(curSPMAB).spmC(spmC).params(map);
        tracker.sendExposure();
    }

    public static void statControlClick(String spmC, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        buildCommonParams(map);
        ControlTracker tracker = ControlTracker.create();
        String curPageName = UTTrackerManager.getInstance().mCurPageName;
        String curSPMAB = UTTrackerManager.getInstance().mCurSpm;
        String refer = UTTrackerManager.getInstance().mRefer;
        // param puts "from" before params merges the map, so a "from" key in the caller's map
        // replaces the referrer.
        tracker.page(curPageName).spmAB(curSPMAB).spmC(spmC).param("from", refer).params(map);
        tracker.sendClick();
    }

    @Deprecated
    public static void statControlClick(String pageName, String spmC, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        buildCommonParams(map);
        ControlTracker tracker = ControlTracker.create();
        // An empty pageName falls back to the current page. Otherwise the values are built
        // directly from the name: "detail" gives "Page_detail" and spm "a21b47.detail".
        String curPageName = TextUtils.isEmpty(pageName) ? UTTrackerManager.getInstance().mCurPageName
                : UTTrackerManager.getUTPageName(pageName);
        String curSPMAB = TextUtils.isEmpty(pageName) ? UTTrackerManager.getInstance().mCurSpm
                : UTTrackerManager.getUTSPMAB(pageName);
        String refer = UTTrackerManager.getInstance().mRefer;
        tracker.page(curPageName).spmAB(curSPMAB).spmC(spmC).param("from", refer).params(map);
        tracker.sendClick();
    }

    public static void statCustomEvent(String pageName, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        buildCommonParams(map);
        CustomTracker tracker = CustomTracker.create();
        // The pageName argument is stored as arg1, while the page field holds the current page.
        // CustomTracker supplies event id 19999.
        tracker.page(UTTrackerManager.getInstance().mCurPageName).arg1(pageName).params(map);
        tracker.send();
    }

    public static void statCustomEvent(int eventId, String spmC, Map<String, String> map) {
        CustomTracker tracker = CustomTracker.create();
        // spmC is passed as spmAB and the tracker's spmC stays unset, so spm-cnt is exactly this
        // value. No common fields are added, and a null map is simply ignored by params.
        tracker.page(UTTrackerManager.getInstance().mCurPageName).spmAB(spmC).params(map);
        tracker.sendWithEventId(eventId);
    }

    public static void statTechEvent(String pageName, String spmC, Map<String, String> map) {
        CustomTracker tracker = CustomTracker.create();
        // When spmC is non-empty, spm-cnt becomes "a21b47.<pageName>.<spmC>". The 19999 set by
        // configBuilder is then overwritten with the same value.
        tracker.page(UTTrackerManager.getUTPageName(pageName)).spmAB(UTTrackerManager.getUTSPMAB(pageName)).spmC(spmC).params(map);
        tracker.sendWithEventId(19999);
    }

    public static void buildCommonParams(@NonNull Map<String, String> map) {
        // session_id is always overwritten, while template_id is added only when the caller did
        // not supply one.
        map.put("session_id", Session.getId());
        try {
            // A stored from_type extra wins over the session template type, and an extra of 5 is
            // written as "4". Any exception while reading or converting the value leaves from_type
            // unset.
            Integer fromType = Session.contains("from_type") ? (Integer)Session.getExtra("from_type") : Session.templateType();
            map.put("from_type", String.valueOf(getStatCompatType(fromType)));
        } catch (Exception e) {}
        if (!map.containsKey("template_id")) {
            map.put("template_id", String.valueOf(Session.templateId()));
        }
    }

    private static int getStatCompatType(int type) {
        // type 5 is reported as type 4
        return type == 5 ? 4 : type;
    }
}
