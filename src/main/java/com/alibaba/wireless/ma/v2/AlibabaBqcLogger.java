/*
 * Sends the scan service's log calls to the app's Log utility, prefixing each tag with
 * "ALIBABA_SCAN." and turning the message builder into a string. It reports debug mode from
 * Global, hands out a fresh StringBuilder on every request and accepts any builder as valid.
 */
package com.alibaba.wireless.ma.v2;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alipay.mobile.bqcscanservice.MPaasLogger;

public class AlibabaBqcLogger implements MPaasLogger.BqcLogger {
    @Override
    public void i(String tag, StringBuilder stringBuilder) {
        Log.i("ALIBABA_SCAN."+ tag, stringBuilder.toString());
    }

    @Override
    public void d(String tag, StringBuilder stringBuilder) {
        Log.d("ALIBABA_SCAN."+ tag, stringBuilder.toString());
    }

    @Override
    public void v(String tag, StringBuilder stringBuilder) {
        Log.v("ALIBABA_SCAN."+ tag, stringBuilder.toString());
    }

    @Override
    public void w(String tag, StringBuilder stringBuilder) {
        Log.w("ALIBABA_SCAN."+ tag, stringBuilder.toString());
    }

    @Override
    public void e(String tag, StringBuilder stringBuilder) {
        Log.e("ALIBABA_SCAN."+ tag, stringBuilder.toString());
    }

    @Override
    public void e(String tag, StringBuilder stringBuilder, Throwable throwable) {
        Log.e("ALIBABA_SCAN."+ tag, stringBuilder.toString(), throwable);
    }

    @Override
    public boolean isDebuggable() {
        return Global.isDebug();
    }

    @Override
    public StringBuilder getLocalStringBuilder() {
        // A new builder on every call, so no builder is shared between messages or threads.
        return new StringBuilder();
    }

    @Override
    public boolean checkStringBuilderValid(StringBuilder stringBuilder) {
        // Builders here are always freshly created and never pooled, so any builder passed back is
        // accepted.
        return true;
    }

    @Override
    public boolean isAppInside() {
        return false;
    }
}
