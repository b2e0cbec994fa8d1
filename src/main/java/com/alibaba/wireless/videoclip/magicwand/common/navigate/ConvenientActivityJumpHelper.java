package com.alibaba.wireless.videoclip.magicwand.common.navigate;

import android.app.Activity;

import com.alibaba.wireless.videoclip.magicwand.base.ActivityMonitor;
import com.alibaba.wireless.videoclip.magicwand.base.BaseActivity;

import java.util.ArrayList;

/**
 * Leaves the chain of editor pages a template flow opened (selection, editing, export), so that
 * the next page opens above the screen the flow started from.
 */
public class ConvenientActivityJumpHelper {

    public static void handleChainBack(int templateType) {
        for (Activity activity : new ArrayList<>(ActivityMonitor.getActivityList())) {
            if (activity instanceof BaseActivity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
