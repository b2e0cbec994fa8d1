/*
 * Builds one per-account data facade that bundles conversation, message, profile, relation and
 * relation-group facades on the caller's channel type with group, group-message and group-member
 * facades on the fixed "im_group" channel. The constructor creates and wires every facade,
 * including a group-manager host, and the getters hand out those same instances. init and unInit
 * start and stop only the message and conversation facades, message first in both.
 */
package com.taobao.message.datasdk.facade;

import com.taobao.message.datasdk.facade.init.GroupMessageSendOpenPoint;
import com.taobao.message.datasdk.facade.inter.IConversationServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.datasdk.facade.inter.IRelationGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IRelationServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.ConversationServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.GroupMemberServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.GroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.GroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.MessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.ProfileServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.RelationGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.impl.RelationServiceFacade;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMgr;
import com.taobao.messagesdkwrapper.messagesdk.group.host.IGroupHost;
import com.taobao.messagesdkwrapper.messagesdk.group.host.IGroupMessageOpenPoint;
import com.taobao.messagesdkwrapper.messagesdk.group.host.IGroupOpenPoint;

public class AMPDataSDKServiceFacade implements IDataSDKServiceFacade{

    /**
     * Account key passed to every sub-facade and reported by getIdentifier.
     */
    private String identifier;
    /**
     * Channel type from the constructor; only the non-group facades use it, yet getType returns
     * it.
     */
    private String channelType;
    private IConversationServiceFacade mConversationServiceFacade;
    private IMessageServiceFacade mIMessageServiceFacade;
    private IProfileServiceFacade mIProfileServiceFacade;
    private IRelationServiceFacade mIRelationServiceFacade;

    private IGroupServiceFacade mGroupServiceFacade;
    private IGroupMessageServiceFacade mGroupMessageServiceFacade;
    private IGroupMemberServiceFacade mGroupMemberServiceFacade;
    private IRelationGroupServiceFacade mRelationGroupServiceFacade;

    /**
     * Every facade is created eagerly here with new, so each getter returns a non-null instance
     * once construction succeeds.
     */
    public AMPDataSDKServiceFacade(final String identifier, String type) {
        this.identifier = identifier;
        this.channelType = type;
        mConversationServiceFacade = new ConversationServiceFacade(identifier,type);
        mIMessageServiceFacade = new MessageServiceFacade(identifier,type);
        mIProfileServiceFacade = new ProfileServiceFacade(identifier,type);
        mIRelationServiceFacade = new RelationServiceFacade(identifier,type);

        mRelationGroupServiceFacade = new RelationGroupServiceFacade(identifier, type);


        // Configures the group manager for this account on "im_group" before the three group
        // facades are built; the anonymous host captures the final identifier parameter.
        GroupMgr.getInstance(identifier, "im_group").initGroupMgr(new IGroupHost() {
            @Override
            public IGroupOpenPoint getGroupOpenPoint() {
                // No group open point is supplied to the group manager.
                return null;
            }

            @Override
            public IGroupMessageOpenPoint getGroupMessageOpenPoint() {
                // A new send open point bound to the same account and "im_group" is created on
                // each call.
                return new GroupMessageSendOpenPoint(identifier, "im_group");
            }

            @Override
            public int getMaxSizeOnListAllGroup() {
                // Fixed cap of 400 handed to the group manager for listing all groups.
                return 400;
            }
        });

        // Group facades ignore the type argument and use "im_group", matching the group manager
        // set up above.
        mGroupServiceFacade = new GroupServiceFacade(identifier,"im_group");
        mGroupMessageServiceFacade = new GroupMessageServiceFacade(identifier,"im_group");
        mGroupMemberServiceFacade = new GroupMemberServiceFacade(identifier, "im_group");
    }

    @Override
    public IConversationServiceFacade getConversationService() {
        return mConversationServiceFacade;
    }

    @Override
    public IMessageServiceFacade getMessageService() {
        return mIMessageServiceFacade;
    }

    @Override
    public IProfileServiceFacade getProfileService() {
        return mIProfileServiceFacade;
    }

    @Override
    public IRelationServiceFacade getRelationService() {
        return mIRelationServiceFacade;
    }

    @Override
    public IGroupServiceFacade getGroupService() {
        return mGroupServiceFacade;
    }

    @Override
    public IGroupMessageServiceFacade getGroupMessageService() {
        return mGroupMessageServiceFacade;
    }

    @Override
    public IGroupMemberServiceFacade getGroupMemberService() {
        return mGroupMemberServiceFacade;
    }

    @Override
    public IRelationGroupServiceFacade getRelationGroupService() {
        return this.mRelationGroupServiceFacade;
    }

    @Override
    public void init() {
       // Only the message and conversation facades have a lifecycle here; message is started
       // before conversation.
       mIMessageServiceFacade.init();
       mConversationServiceFacade.init();
    }

    @Override
    public void unInit() {
        // Logs the account and channel at error level before teardown.
        MessageLog.e("AMPDataSDKServiceFacade","unInit(), identifier = " + this.identifier + ",channelType = " + this.channelType);
        // Stops in the same order as init, message first.
        mIMessageServiceFacade.unInit();
        mConversationServiceFacade.unInit();
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getType() {
        return this.channelType;
    }

}
