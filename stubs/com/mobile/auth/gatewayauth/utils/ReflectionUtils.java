// Stand-in for the number-auth SDK's ReflectionUtils: the activity in front, as the APM stand-in
// tracks it from the activity lifecycle.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import com.taobao.application.common.ApmManager;

public class ReflectionUtils {

    public static Activity getActivity() {
        return ApmManager.getTopActivity();
    }
}
