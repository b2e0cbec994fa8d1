/*
 * Builds user-track hits and sends them through the analytics library's default tracker. commit
 * sends a control hit whose name joins the control type and the event name; utExposure sends a
 * custom event tied to a page. Each nested class fixes one page name and maps user actions to
 * event names with their property keys, and VideoPreview adds the params' business scene and type.
 * No method keeps state between calls.
 */
package com.taobao.taopai.business.util;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

/**
 * User-track hits of the recording, editing and sharing pages.
 */
public class TPUTUtil {

    /**
     * Control type passed to every commit call in this class; it only becomes the first part of
     * the hit's control name.
     */
    private static final String CT_BUTTON = "Button";

    /** A page's parameters map. */
    public static class CommonMap<K, V> extends HashMap<K, V> {
    }

    /** Sends a control hit "control-name" on the page. */
    public static void commit(String page, String control, String name, Map<String, String> args) {
        // The control name is control and name joined by a dash, e.g. Button plus
        // DeleteSelectedClip gives Button-DeleteSelectedClip.
        UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(page, control + '-' + name);
        // A null map sends the hit without properties.
        if (args != null) {
            builder.setProperties(args);
        }
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    /** Sends an exposure event of the page. */
    public static void utExposure(String page, String name, Map<String, String> args) {
        // Custom hit: the event is the name, tied to the page through setEventPage.
        UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(name).setEventPage(page);
        if (args != null) {
            builder.setProperties(args);
        }
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    /** The clip preview of the recorder: the selected clip is deleted. */
    public static void onVideoRecordingPreviewDeleteSelectedClip() {
        commit("Page_VideoRecordingPreview", CT_BUTTON, "DeleteSelectedClip", null);
    }

    /** A goods row of the goods list to bind to the video was tapped. */
    public static void onGoodItemClicked(String itemId) {
        // A fresh map per hit; a null itemId is stored as a null value.
        Map<String, String> args = new CommonMap<>();
        args.put("item_id", itemId);
        commit("Page_GoodsList", CT_BUTTON, "GoodItem", args);
    }

    /** The share page. */
    public static class VideoShare {
        private static final String PAGE = "Page_VideoShare";

        public static void onChooseCover() {
            commit(PAGE, CT_BUTTON, "ChooseCover", null);
        }
    }

    /** The cover page. */
    public static class VideoCover {
        private static final String PAGE = "Page_VideoCover";

        /**
         * The cover time is sent as decimal text, e.g. 3200 becomes "3200".
         */
        public static void onConfirmCover(int timeMs) {
            Map<String, String> args = new CommonMap<>();
            args.put("cover_time", String.valueOf(timeMs));
            commit(PAGE, CT_BUTTON, "Confirm", args);
        }

        public static void onConfirmLocalCover() {
            commit(PAGE, CT_BUTTON, "ConfirmLocalCover", null);
        }

        public static void onUploadCover() {
            commit(PAGE, CT_BUTTON, "UploadCover", null);
        }
    }

    /** The export page. */
    public static class VideoExport {
        private static final String PAGE = "Page_VideoExport";

        public static void onActivityCreate(android.app.Activity activity) {
            // Names the activity's page in the tracker as the export page.
            UTAnalytics.getInstance().getDefaultTracker().updatePageName(activity, PAGE);
        }

        public static void onConfirmPublish() {
            commit(PAGE, CT_BUTTON, "ConfirmPublish", null);
        }
    }

    /** The video editing page. */
    public static class VideoEdit {
        private static final String PAGE = "Page_VideoEdit";

        public static void onConfirmCut() {
            commit(PAGE, CT_BUTTON, "ConfirmCut", null);
        }

        public static void filterContentExposure(String filterName) {
            Map<String, String> args = new CommonMap<>();
            // String.valueOf turns a null filter name into the text null, so the property is
            // always present.
            args.put("filter_name", String.valueOf(filterName));
            utExposure(PAGE, "FilterContent", args);
        }
    }

    /** The video preview page with its editing tabs. */
    public static class VideoPreview {
        private static final String PAGE = "Page_VideoPreview";

        /**
         * Builds a new map on each call, so callers can add keys without touching other hits. Null
         * params give an empty map; otherwise the map holds biz_scene and biz_type as text.
         */
        private static Map<String, String> args(com.taobao.taopai.business.common.model.TaopaiParams params) {
            Map<String, String> args = new CommonMap<>();
            if (params != null) {
                args.put("biz_scene", String.valueOf(params.bizScene));
                args.put("biz_type", String.valueOf(params.bizType));
            }
            return args;
        }

        public static void filterSelected(com.taobao.taopai.business.common.model.TaopaiParams params, String filterName) {
            Map<String, String> args = args(params);
            args.put("filter_name", String.valueOf(filterName));
            commit(PAGE, CT_BUTTON, "FilterSelected", args);
        }

        /**
         * Unlike filterSelected, this exposure carries only filter_name, without biz_scene and
         * biz_type.
         */
        public static void filterContentExposure(String filterName) {
            Map<String, String> args = new CommonMap<>();
            args.put("filter_name", String.valueOf(filterName));
            utExposure(PAGE, "FilterContent", args);
        }

        /**
         * The tab hits below differ only in their event name, and each sends the biz keys from
         * args.
         */
        public static void filterTab(com.taobao.taopai.business.common.model.TaopaiParams params) {
            commit(PAGE, CT_BUTTON, "FilterTab", args(params));
        }

        public static void effectTab(com.taobao.taopai.business.common.model.TaopaiParams params) {
            commit(PAGE, CT_BUTTON, "EffectTab", args(params));
        }

        public static void fontTab(com.taobao.taopai.business.common.model.TaopaiParams params) {
            commit(PAGE, CT_BUTTON, "FontTab", args(params));
        }

        public static void musicTab(com.taobao.taopai.business.common.model.TaopaiParams params) {
            commit(PAGE, CT_BUTTON, "MusicTab", args(params));
        }

        public static void cutTab(com.taobao.taopai.business.common.model.TaopaiParams params) {
            commit(PAGE, CT_BUTTON, "CutTab", args(params));
        }

        public static void customTab(com.taobao.taopai.business.common.model.TaopaiParams params, String groupName) {
            Map<String, String> args = args(params);
            // A null group name is sent as the text null.
            args.put("group_name", String.valueOf(groupName));
            commit(PAGE, CT_BUTTON, "CustomTab", args);
        }
    }
}
