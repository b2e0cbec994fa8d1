/*
 * Groups the service facades of one account and channel behind one entry point: the caller picks
 * the facade for the kind of data it needs (conversations, messages, groups, profiles, group
 * members, group messages). The facades it returns hand their results to a DataCallback.
 */
package com.taobao.message.datasdk.facade;

import com.taobao.message.datasdk.facade.inter.IConversationServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;

/**
 * The data services of one account (identifier) and channel type.
 */
public interface IDataSDKServiceFacade {

    /**
     * The account identifier; each service below belongs to this same account.
     */
    String getIdentifier();

    IConversationServiceFacade getConversationService();

    IMessageServiceFacade getMessageService();

    IGroupServiceFacade getGroupService();

    IProfileServiceFacade getProfileService();

    IGroupMemberServiceFacade getGroupMemberService();

    IGroupMessageServiceFacade getGroupMessageService();
}
