package com.alibaba.wireless.windvane.intercepter;

import com.alibaba.wireless.windvane.pagecache.intercept.IResourceIntercept;

/**
 * Makes the resource interceptors of web pages by type name; the app sets the maker at start-up.
 */
public class ResInterceptCreatorProxy {
    private static final ResInterceptCreatorProxy INSTANCE = new ResInterceptCreatorProxy();
    private volatile Creator mImpl;

    public interface Creator {
        /**
         * A new interceptor of the named type; null for a type it does not know.
         */
        IResourceIntercept create(String type);
    }

    public static ResInterceptCreatorProxy getInstance() {
        return INSTANCE;
    }

    public void setImpl(Creator impl) {
        mImpl = impl;
    }
}
