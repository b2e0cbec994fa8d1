package com.alibaba.wireless.whitepage;

import com.alibaba.wireless.core.util.Log;
import com.taobao.monitor.terminator.common.IStageObserver;

import java.util.Map;

/**
 * Writes each stage the white-screen detector reports for a page to the app's log.
 */
public class WhitePageErrorLogger implements IStageObserver {

    private static final String TAG = "WhitePageErrorLogger";

    @Override
    public void onStage(String pageName, String stage, Map<String, Object> params) {
        Log.e(TAG, "page " + pageName + " stage " + stage + " " + params);
    }
}
