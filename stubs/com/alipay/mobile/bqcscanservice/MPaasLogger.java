// Stand-in for the code-scan service's logger: the log sink an app hands the scanner (the scanner itself
// is not part of the app).
package com.alipay.mobile.bqcscanservice;

public class MPaasLogger {

    public interface BqcLogger {
        void i(String tag, StringBuilder msg);

        void d(String tag, StringBuilder msg);

        void v(String tag, StringBuilder msg);

        void w(String tag, StringBuilder msg);

        void e(String tag, StringBuilder msg);

        void e(String tag, StringBuilder msg, Throwable throwable);

        boolean isDebuggable();

        StringBuilder getLocalStringBuilder();

        boolean checkStringBuilderValid(StringBuilder builder);

        boolean isAppInside();
    }
}
