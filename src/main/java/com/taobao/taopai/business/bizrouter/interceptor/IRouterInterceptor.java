/*
 * Contract for a step run with an activity and a bundle that returns an interceptor result.
 */
package com.taobao.taopai.business.bizrouter.interceptor;

import android.app.Activity;
import android.os.Bundle;

public interface IRouterInterceptor {
    InterceptorResult execute(Activity arg0, Bundle arg1);
}
