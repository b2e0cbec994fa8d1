package com.alibaba.wireless.msg.im.service;

/**
 * The message-centre pages' name for the system-message service; categories and choices live in
 * {@link com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService}.
 */
public class SystemMessageService extends com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService {
}
