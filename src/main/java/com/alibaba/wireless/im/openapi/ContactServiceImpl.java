package com.alibaba.wireless.im.openapi;

/**
 * The contact service that the module's router node names.
 */
public class ContactServiceImpl implements IContactService {
}
