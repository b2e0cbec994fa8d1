/*
 * Holds one log line for the log viewer: level, formatted time, tag and message. The time in
 * milliseconds is turned into a string by MUSLogUtil at construction.
 */
package com.taobao.android.muise_sdk.tool.log;

import com.alibaba.wireless.depdog.Dog;

/**
 * MUS Log Entity.
 */
public class MUSLogBean {
    /**
     * Log Level.
     */
    public int level;

    /**
     * Log Time.
     */
    public String time;

    /**
     * Log Tag.
     */
    public String tag;

    /**
     * Log Message.
     */
    public String msg;

    /**
     * Render Error Message.
     */
    public CharSequence errorMsg;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public MUSLogBean(long timeMills, int level, String tag, String msg, Throwable throwable) {
        this.level = level;
        this.msg = msg;
        this.tag = tag;
        // A non-null throwable adds a line with its message to msg; if msg was null, the result
        // starts with the text "null".
        if (throwable != null) {
            // append throwable info.
            this.msg += "\nThrowable: " + throwable.getMessage();
        }
        this.time = MUSLogUtil.formatTime(timeMills);
    }

    public MUSLogBean(long timeMills, int level, String tag, String msg) {
        this(timeMills, level, tag, msg, null);
    }
}
