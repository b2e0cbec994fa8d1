// Stand-in for the tracing log SDK's switch: lines always go to android.util.Log.
package com.taobao.tao.log;

public class TLogController {

    private static final TLogController INSTANCE = new TLogController();

    public static TLogController getInstance() {
        return INSTANCE;
    }

    public boolean isOpenLog() {
        return true;
    }
}
