package com.taobao.message.datasdk.facade;

import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;

/**
 * The data services of one account (identifier) and channel type.
 */
public interface IDataSDKServiceFacade {

    String getIdentifier();

    IMessageServiceFacade getMessageService();

    IGroupServiceFacade getGroupService();
}
