package com.alibaba.wireless.im.openapi;

/**
 * The IM module's message service, looked up through VRouter.
 */
public interface IMessageService {
}
