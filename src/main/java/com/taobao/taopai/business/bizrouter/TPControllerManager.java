package com.taobao.taopai.business.bizrouter;

import android.app.Activity;
import android.content.Intent;

/** The work flow's controller as seen from one of its pages. */
public class TPControllerManager {
    private final Activity mActivity;

    private final ITPControllerAdapter mController;

    private TPControllerManager(Activity activity, ITPControllerAdapter controller) {
        mActivity = activity;
        mController = controller;
    }

    /** The flow controller leading the activity's page. */
    public static TPControllerManager getInstance(Activity activity) {
        return new TPControllerManager(activity, TPControllerInstance.getInstance(activity));
    }

    /**
     * Ends the flow's pages with the result: the page closes with it and hands it to the page
     * below (which passes it on to the flow's callback); the flow ends with its entrance page.
     */
    public void popAll(Intent data) {
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
        if (mController.isEntranceActivity(mActivity)) {
            TPControllerInstance.relase();
        }
    }
}
