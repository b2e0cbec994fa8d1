/*
 * Runs navigation interceptors chosen by the from and to page names in each one's PathCondition
 * annotation, where "?" matches any page. register stores each interceptor under the concatenated
 * names, and check runs the matching ones in order.
 */
package com.taobao.taopai.business.bizrouter.interceptor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bizrouter.linkList.WorkflowParser;

import java.util.ArrayList;
import java.util.HashMap;

public class InterceptorEngine {
    public static final String UNKNOWN_TARGET = "?";
    private Activity activity;
    public HashMap<String, IRouterInterceptor> interceptorHashMap = new HashMap<>(8);

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public InterceptorEngine() {
        init();
    }
    private void init() {

    }

    /**
     * Null interceptors, classes without PathCondition, and routes whose ends are neither "?" nor
     * a name with a URL are skipped. A later interceptor on the same route replaces the earlier
     * one.
     */
    public void register(IRouterInterceptor interceptor) {
        if(interceptor == null){
            return;
        }

        Class cla = interceptor.getClass();
        if (! cla.isAnnotationPresent(PathCondition.class)){
            return;
        }

        PathCondition pathCondition = (PathCondition) cla.getAnnotation(PathCondition.class);
        String from = pathCondition.from();
        String to = pathCondition.to();
        if (isTargetInvalid(from) || isTargetInvalid(to)) {
            return;
        }

        interceptorHashMap.put(getInterceptorKey(from, to),interceptor);
    }

    public static String  getInterceptorKey(String from, String to) {
        return from + to;
    }

    /**
     * Returns false, meaning usable, for "?" or for a name that page2Url maps to a non-empty URL.
     */
    public static boolean isTargetInvalid(String pageName) {
        if (UNKNOWN_TARGET.equals(pageName)) {
            return false;
        }

        if (!TextUtils.isEmpty(WorkflowParser.page2Url(pageName))) {
            return false;
        }

        return true;
    }

    /**
     * Tries the exact route, then any source, then any target, ORing each intercept flag and
     * stopping at the first consumed result. Example: exact gives false and not consumed,
     * any-source gives true and consumed, so check returns true and skips the third.
     */
    public boolean check(Activity activity, Bundle extras, String from, String to) {
        ArrayList<String> keyList = new ArrayList<>();
        keyList.add(getInterceptorKey(from, to));
        keyList.add(getInterceptorKey(UNKNOWN_TARGET, to));
        keyList.add(getInterceptorKey(from, UNKNOWN_TARGET));

        boolean allow = false;

        for (String key : keyList) {
            if (!interceptorHashMap.containsKey(key)){
                continue;
            }

            //如果前面有一个禁止，那么他就禁止了。后面也需要执行
            InterceptorResult result = interceptorHashMap.get(key).execute(activity, extras);
            allow |= result.intercept;

            //如果前面的消费了，那么就不用继续执行。
            if (result.consumed) {
                break;
            }
        }

        return allow;
    }

    public void destroy() {
        interceptorHashMap.clear();
    }
}
