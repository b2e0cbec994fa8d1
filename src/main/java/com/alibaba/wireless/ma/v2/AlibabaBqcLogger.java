package com.alibaba.wireless.ma.v2;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alipay.mobile.bqcscanservice.MPaasLogger;

public class AlibabaBqcLogger implements MPaasLogger.BqcLogger {
    @Override
    public void i(String s, StringBuilder stringBuilder) {
        // Tags read "ALIBABA_SCAN." plus the scanner's tag, e.g. "Camera" gives
        // "ALIBABA_SCAN.Camera".
        Log.i("ALIBABA_SCAN."+ s, stringBuilder.toString());
    }

    @Override
    public void d(String s, StringBuilder stringBuilder) {
        Log.d("ALIBABA_SCAN."+ s, stringBuilder.toString());
    }

    @Override
    public void v(String s, StringBuilder stringBuilder) {
        Log.v("ALIBABA_SCAN."+ s, stringBuilder.toString());
    }

    @Override
    public void w(String s, StringBuilder stringBuilder) {
        Log.w("ALIBABA_SCAN."+ s, stringBuilder.toString());
    }

    @Override
    public void e(String s, StringBuilder stringBuilder) {
        Log.e("ALIBABA_SCAN."+ s, stringBuilder.toString());
    }

    @Override
    public void e(String s, StringBuilder stringBuilder, Throwable throwable) {
        Log.e("ALIBABA_SCAN."+ s, stringBuilder.toString(), throwable);
    }

    @Override
    public boolean isDebuggable() {
        return Global.isDebug();
    }

    @Override
    public StringBuilder getLocalStringBuilder() {
        return new StringBuilder();
    }

    @Override
    public boolean checkStringBuilderValid(StringBuilder stringBuilder) {
        return true;
    }

    @Override
    public boolean isAppInside() {
        return false;
    }
}
