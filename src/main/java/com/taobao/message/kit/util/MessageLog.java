/*
 * Writes the message SDK's log lines to android.util.Log: each level method joins its arguments
 * with single spaces into one line, throwables as full stack traces, under "msg:" plus the tag.
 * Runtime error reports and FormatLog records made through its Builder use the same join; a record
 * goes out at info level when its type is 0 and at error level otherwise.
 */
package com.taobao.message.kit.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log of the message SDK: lines go to android.util.Log under the tag given, prefixed with "msg:".
 */
public class MessageLog {

    private static final String PREFIX = "msg:";

    public static boolean isDebug() {
        return Env.isDebug();
    }

    public static void v(String tag, Object... msgs) {
        Log.v(PREFIX + tag, join(msgs));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(PREFIX + tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(PREFIX + tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(PREFIX + tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(PREFIX + tag, join(msgs));
    }

    /** A runtime error report: logged as an error line with its code, args and extra data. */
    public static void reportRTError(String code, String msg, Object args, String ext) {
        Log.e(PREFIX + "RTError", join(code, msg, args, ext));
    }

    /** A formatted log record (module, point, type 0 = success / 1 = error). */
    public static void ftl(FormatLog log) {
        if (log == null) {
            return;
        }
        String line = join(log.module, log.point, log.errMsg, log.ext);
        // Only type 0 is logged at info level; any other value, not just 1, is logged as an error,
        // and the type itself is not written into the line.
        if (log.type == 0) {
            Log.i(PREFIX + "ftl", line);
        } else {
            Log.e(PREFIX + "ftl", line);
        }
    }

    public static String getStackTrace(Throwable e) {
        // Null gives an empty string; join never passes null here, since null is no Throwable
        // instance and prints as "null" instead.
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * A null array gives "null", a null element "null" through String.valueOf; the space goes in
     * only once text exists, so ("a", 1) gives "a 1" but ("", "b") gives "b".
     */
    static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(msg instanceof Throwable ? getStackTrace((Throwable) msg) : String.valueOf(msg));
        }
        return builder.toString();
    }

    public static class FormatLog {
        final int type;
        final String module;
        final String point;
        final String errMsg;
        final String ext;

        FormatLog(Builder builder) {
            this.type = builder.type;
            this.module = builder.module;
            this.point = builder.point;
            this.errMsg = builder.errMsg;
            this.ext = builder.ext;
        }

        public static class Builder {
            /**
             * Unset, type stays 0, so a record built without type() logs at info level.
             */
            private int type;
            private String module;
            private String point;
            private String errMsg;
            private String ext;

            public Builder type(int type) {
                this.type = type;
                return this;
            }

            public Builder module(String module) {
                this.module = module;
                return this;
            }

            public Builder point(String point) {
                this.point = point;
                return this;
            }

            public Builder errMsg(String errMsg) {
                this.errMsg = errMsg;
                return this;
            }

            public Builder ext(String... ext) {
                // Parts are joined with commas, ("a", "b") giving "a,b"; a null array leaves ext
                // null, which ftl prints as "null".
                this.ext = ext == null ? null : String.join(",", ext);
                return this;
            }

            public FormatLog build() {
                return new FormatLog(this);
            }
        }
    }
}
