package com.alibaba.wireless.cigsaw.core.common;

/**
 * Where the framework learnt the current process name from; the app's reporter tracks each source.
 */
public class ProcessReport {

    public interface Reporter {
        void onProcessNameFromActivityManager(String activityManager);

        void onProcessNameFromApplication(String application);

        void onProcessNameSecure(String securePort);

        void onProcessNameFromActivityThread(String activityThread);
    }
}
