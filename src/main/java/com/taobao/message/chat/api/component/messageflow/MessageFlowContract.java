package com.taobao.message.chat.api.component.messageflow;

import android.view.View;

/**
 * Contract of the message flow: the list of messages of a conversation.
 */
public interface MessageFlowContract {

    interface IMessageFlow {
        void setBackground(String url, int color);

        void addTopMaskView(View view);

        /**
         * Reloads the list when it needs it; false when nothing was reloaded.
         */
        boolean smartReload();

        void scrollToBottom();
    }
}
