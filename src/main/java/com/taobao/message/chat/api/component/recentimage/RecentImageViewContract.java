package com.taobao.message.chat.api.component.recentimage;

/**
 * Contract of the recent-image hint of a chat.
 */
public interface RecentImageViewContract {

    /**
     * What the recent-image hint is mounted with: the biz type and the conversation it sends to.
     */
    class Props {
        private final int bizType;
        private final String conversationCode;

        public Props(int bizType, String conversationCode) {
            this.bizType = bizType;
            this.conversationCode = conversationCode;
        }

        public int getBizType() {
            return bizType;
        }

        public String getConversationCode() {
            return conversationCode;
        }
    }
}
