package com.alibaba.wireless.im.service.session.timeout;

/**
 * Holds the session timeout service the IM start installs.
 */
public class SessionTimeOutManager {

    public static final SessionTimeOutManager INSTANCE = new SessionTimeOutManager();

    private volatile SessionTimeOutService service;

    public void initService(SessionTimeOutService service) {
        this.service = service;
    }

    public SessionTimeOutService getService() {
        return service;
    }
}
