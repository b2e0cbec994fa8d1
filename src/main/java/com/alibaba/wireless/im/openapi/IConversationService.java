package com.alibaba.wireless.im.openapi;

/**
 * The IM module's conversation service, looked up through VRouter.
 */
public interface IConversationService {
}
