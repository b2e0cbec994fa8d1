package com.alibaba.wireless.im.openapi;

/**
 * The IM module's contact service, served through VRouter.
 */
public interface IContactService {
}
