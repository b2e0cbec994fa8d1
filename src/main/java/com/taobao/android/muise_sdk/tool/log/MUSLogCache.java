package com.taobao.android.muise_sdk.tool.log;

import androidx.annotation.IntDef;

import com.alibaba.wireless.depdog.Dog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Log Cache for MUS.
 */
public class MUSLogCache {

    /**
     * No level uses the value 1.
     */
    public static final int JS = 0;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int ASSERT = 6;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    /**
     * MUS Log Level Definition.
     */
    @IntDef({JS, ASSERT, DEBUG, INFO, WARN, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }

    public static MUSLogCache getInstance() {
        return Holder.INS;
    }

    /**
     * The instance is created on the first getInstance call, and class initialization builds it
     * once even with several threads.
     */
    private static final class Holder {
        private static final MUSLogCache INS;

        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
            INS = new MUSLogCache();
        }
    }

    private MUSLogCache() {

    }

    /**
     * Shared by every log view; 100 is the maxCount for the list.
     */
    private LogDataSource dataSource = new LogDataSource(100);

    /**
     * Access the log cache data.
     *
     * @return data source for log.
     */
    public LogDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Add a log to cache.
     *
     * @param timeMills log time mills.
     * @param level     log level.
     * @param tag       log tag.
     * @param msg       log msg.
     * @param tr        log throwable.
     */
    public void addItem(long timeMills, @LogLevel int level, String tag, String msg, Throwable tr) {
        // Callable from any thread, because the data source moves the add onto the main thread.
        dataSource.addItem(new MUSLogBean(timeMills, level, tag, msg, tr));
    }

}
