/*
 * Static short forms that pass each tracking event to the DataTrack singleton and keep no state of
 * their own. The only extra work they do is shaping the arguments. Page entry sets the page's name
 * and then sends the enter event under that name. Click arguments of any value type become
 * strings. An exposure with an spm adds it to a copy of the arguments.
 */
package com.alibaba.wireless.ut;

import java.util.HashMap;
import java.util.Map;

/**
 * Short forms of the tracking calls, written through DataTrack.
 */
public class UTLog {

    public static void pageEnter(Object page, String pageName) {
        // The name is set first and the enter event comes second, both with the same page and
        // name.
        DataTrack.getInstance().updatePageName(page, pageName);
        DataTrack.getInstance().pageEnter(page, pageName);
    }

    public static void pageLeave(Object page) {
        DataTrack.getInstance().pageLeave(page);
    }

    public static void pageProperties(Object page, Map<String, String> properties) {
        DataTrack.getInstance().updatePageProperty(page, properties);
    }

    public static void updateH5PageStatus(Object page, String state) {
        DataTrack.getInstance().updateH5PageStatus(page, state);
    }

    public static void pageButtonClick(String controlName) {
        DataTrack.getInstance().viewClick(controlName);
    }

    public static void pageButtonClick(String pageName, String controlName) {
        DataTrack.getInstance().viewClick(controlName, pageName);
    }

    public static void pageButtonClickExt(String controlName, Map<String, ?> properties) {
        // When properties is null, args stays null and no empty map is sent. Otherwise each value
        // goes through String.valueOf and null values stay null, so {count: 3} becomes {count:
        // "3"}.
        Map<String, String> args = null;
        if (properties != null) {
            args = new HashMap<String, String>();
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                args.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        DataTrack.getInstance().viewClick(controlName, null, args);
    }

    public static void viewExpose(String controlName) {
        DataTrack.getInstance().viewExpose(controlName);
    }

    public static void viewExpose(String controlName, Map<String, String> properties) {
        DataTrack.getInstance().viewExpose(controlName, null, 0, properties);
    }

    public static void viewExposeWithSpm(String controlName, String spm, Map<String, String> properties) {
        // Working on a copy means the "spm" entry never lands in the caller's map. A null map
        // starts as an empty one, so {} with spm "a.b.c.d" gives {spm: "a.b.c.d"}.
        Map<String, String> args = properties == null ? new HashMap<String, String>() : new HashMap<String, String>(properties);
        args.put("spm", spm);
        DataTrack.getInstance().viewExpose(controlName, null, 0, args);
    }

    public static void customEvent(String eventName, Map<String, String> properties) {
        DataTrack.getInstance().customEvent(eventName, null, properties);
    }

    /**
     * One value under the given name.
     */
    public static void customEvent(String eventName, String name, String value) {
        // customEvent("share", "channel", "wx") sends the one-entry map {channel: "wx"}.
        Map<String, String> args = new HashMap<String, String>();
        args.put(name, value);
        DataTrack.getInstance().customEvent(eventName, null, args);
    }
}
