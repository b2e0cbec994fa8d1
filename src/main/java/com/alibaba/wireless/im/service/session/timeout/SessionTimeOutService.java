package com.alibaba.wireless.im.service.session.timeout;

/**
 * The seller's handling of reception sessions that time out, as the IM start installs it.
 */
public class SessionTimeOutService {
}
