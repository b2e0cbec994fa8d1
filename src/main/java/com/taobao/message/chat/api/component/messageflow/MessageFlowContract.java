/*
 * Declares the message-flow side of a chat. IMessageFlow is what ChatContract.IChat hands out from
 * getMessageFlowInterface to restyle, mask, reload and scroll the list. Props is a mutable holder
 * the flow is created with: it names the conversation by target, entity type, biz type and channel
 * type, optionally with a Conversation, plus display flags and an initial MsgCode.
 */
package com.taobao.message.chat.api.component.messageflow;

import android.view.View;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

/**
 * Contract of the message flow: the list of messages of a conversation.
 */
public interface MessageFlowContract {

    /**
     * A feature working through the chat reaches the list by these four calls alone.
     */
    interface IMessageFlow {
        void setBackground(String url, int color);

        void addTopMaskView(View view);

        /**
         * Reloads the list when it needs it; false when nothing was reloaded.
         */
        boolean smartReload();

        void scrollToBottom();
    }

    /**
     * What a message flow is created with: the conversation and how the list shows.
     */
    class Props {
        /**
         * Fields keep Java defaults (null, 0, false) until a setter runs. Nothing is checked, so
         * the last value set wins and objects are held as given.
         */
        private Target target;
        private String entityType;
        private int bizType;
        private String channelType;
        /**
         * These three flags stay false unless their setters are called.
         */
        private boolean showLoadMoreAnimation;
        private boolean showHeaderDivide;
        private boolean immersiveSendTime;
        private MsgCode initMsgCode;
        private boolean skipMerge;
        private Conversation conversation;

        public Target getTarget() {
            return target;
        }

        public String getEntityType() {
            return entityType;
        }

        public int getBizType() {
            return bizType;
        }

        public String getChannelType() {
            return channelType;
        }

        /**
         * The conversation when the opener knows it; null otherwise.
         */
        public Conversation getConversation() {
            return conversation;
        }

        public void setConversation(Conversation conversation) {
            this.conversation = conversation;
        }

        public void setTarget(Target target) {
            this.target = target;
        }

        public void setEntityType(String entityType) {
            this.entityType = entityType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public void setShowLoadMoreAnimation(boolean showLoadMoreAnimation) {
            this.showLoadMoreAnimation = showLoadMoreAnimation;
        }

        public void setShowHeaderDivide(boolean showHeaderDivide) {
            this.showHeaderDivide = showHeaderDivide;
        }

        /**
         * Named unlike the other setters, but it just stores the flag the same way.
         */
        public void enableImmersiveSendTime(boolean immersiveSendTime) {
            this.immersiveSendTime = immersiveSendTime;
        }

        public void setInitMsgCode(MsgCode initMsgCode) {
            this.initMsgCode = initMsgCode;
        }

        public void setSkipMerge(boolean skipMerge) {
            this.skipMerge = skipMerge;
        }
    }
}
