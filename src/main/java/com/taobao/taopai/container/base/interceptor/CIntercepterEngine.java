/*
 * Holds one shared set of interceptor lists, one per category string, and answers whether video or
 * picture completion may go ahead. Callers register interceptors under a category, and
 * checkVideoComplate or checkPicComplate runs that category's interceptors in registration order
 * until one reports intercept.
 */
package com.taobao.taopai.container.base.interceptor;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public class CIntercepterEngine {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static String INTERCEPTER_VIDEO = "intercepter_video";
    public static String INTERCEPTER_PIC = "intercepter_pic";
    public static String INTERCEPTER_CLOSE = "intercepter_close";

    public List<IContainerIntercepter> interceptorVideoList = new ArrayList<>();
    public List<IContainerIntercepter> interceptorPicList = new ArrayList<>();
    public List<IContainerIntercepter> interceptorCloseList = new ArrayList<>();

    public static CIntercepterEngine instance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Adds the interceptor to the list whose constant equals type; an unknown type is ignored, a
     * null type throws NullPointerException, and registering the same interceptor twice adds it
     * twice.
     */
    public void resister(String type, IContainerIntercepter intercepter) {

        if (intercepter == null) {
            return;
        }

        if (type.equals(INTERCEPTER_VIDEO)) {
            interceptorVideoList.add(intercepter);
        }

        if (type.equals(INTERCEPTER_PIC)) {
            interceptorPicList.add(intercepter);
        }

        if (type.equals(INTERCEPTER_CLOSE)) {
            interceptorCloseList.add(intercepter);
        }
    }

    /**
     * Removes the interceptor from each list it is in; List.remove drops only the first
     * occurrence, so an interceptor registered twice stays once.
     */
    public void unResister(IContainerIntercepter intercepter) {
        if (intercepter == null) {
            return;
        }
        if (interceptorVideoList.contains(intercepter)) {
            interceptorVideoList.remove(intercepter);
        }

        if (interceptorPicList.contains(intercepter)) {
            interceptorPicList.remove(intercepter);
        }

        if (interceptorCloseList.contains(intercepter)) {
            interceptorCloseList.remove(intercepter);
        }
    }

    public boolean checkVideoComplate() {
        // Stops at the first result with intercept set, so later interceptors are not executed; an
        // empty list returns true.
        for (IContainerIntercepter pakageIntercepter : interceptorVideoList) {
            CIntercepterResult result = pakageIntercepter.execute();
            if (result.intercept){
                return false;
            }
        }
        return true;
    }

    public boolean checkPicComplate() {
        for (IContainerIntercepter pakageIntercepter : interceptorPicList) {
            CIntercepterResult result = pakageIntercepter.execute();
            if (result.intercept){
                return false;
            }
        }
        return true;
    }

    /**
     * sInstance is built when this holder class is first loaded, which happens on the first
     * instance() call.
     */
    private static class SingletonHolder {
        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public static CIntercepterEngine sInstance = new CIntercepterEngine();
    }
}
