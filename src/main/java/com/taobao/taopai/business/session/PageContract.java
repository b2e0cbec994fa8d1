/*
 * Builds the intent for the user home page activity and reads back whether a page was opened as
 * part of a workflow.
 */
package com.taobao.taopai.business.session;

import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.BuildConfig;

public class PageContract {

    public static final String KEY_IS_WORKFLOW = "taopai-is-workflow";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static Intent newUserHomePage(Context context) {
        // Defaults to a workflow launch.
        return newUserHomePage(context, true);
    }

    public static Intent newUserHomePage(Context context, boolean isWorkflow) {
        return new Intent(context, BuildConfig.USER_HOME_PAGE_ACTIVITY).putExtra(KEY_IS_WORKFLOW, isWorkflow);
    }

    public static boolean isWorkflow(Intent intent) {
        // A missing extra also reads as true.
        return intent.getBooleanExtra(KEY_IS_WORKFLOW, true);
    }

}
