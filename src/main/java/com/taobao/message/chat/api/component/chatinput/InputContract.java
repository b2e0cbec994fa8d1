package com.taobao.message.chat.api.component.chatinput;

import android.text.Editable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.message.chat.component.chatinput.ChatInputConfig;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.component.chatinput.view.IChatInputView;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.List;

/**
 * Contract of the chat input area: the edit line and the content panel below it.
 */
public interface InputContract {

    /**
     * What the input area is mounted with: the conversation it sends to, whether it shows the
     * item panel, the text it starts with and the item configs by role.
     */
    class Props {
        private int bizType;
        private String entityType;
        private Target target;
        private boolean enablePanel;
        private String ccode;
        private String initText;
        private JSONObject itemsConfig;

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getEntityType() {
            return entityType;
        }

        public void setEntityType(String entityType) {
            this.entityType = entityType;
        }

        public Target getTarget() {
            return target;
        }

        public void setTarget(Target target) {
            this.target = target;
        }

        public boolean isEnablePanel() {
            return enablePanel;
        }

        public void setEnablePanel(boolean enablePanel) {
            this.enablePanel = enablePanel;
        }

        public String getCcode() {
            return ccode;
        }

        public void setCcode(String ccode) {
            this.ccode = ccode;
        }

        public String getInitText() {
            return initText;
        }

        public void setInitText(String initText) {
            this.initText = initText;
        }

        /**
         * Item configs by role key ("role_-1" ...), each a JSON array of items; null when the
         * opener gives none.
         */
        public JSONObject getItemsConfig() {
            return itemsConfig;
        }
    }

    interface IInput {
        void replaceEditInput(View view);

        void replaceContent(View view);

        void showContent();

        void showSoftInput();

        CharSequence getInputText();

        void cleanInputText();

        void addChatInputTool(ChatInputItemVO tool);

        boolean containsChatInputItem(String actionName);

        ChatInputItemVO removeChatInputTool(String actionName);

        Editable getInputEditableText();

        /**
         * The members @-ed in the text being typed.
         */
        List<Target> getAtTargets();

        boolean isAtAll();

        void clearAtTargets();

        void setSelection(int index);

        int getInputSelectionStart();

        void deleteInputChar();

        void setInputText(CharSequence text);

        void setInputTextHint(CharSequence text);

        /**
         * The view in the edit line's place: the edit text, or the view that replaced it.
         */
        View getEditInput();

        void coverEditInput(View view);

        /**
         * Hides the content panel and the soft keyboard; true when one of them was shown.
         */
        boolean hideContentAndSoftInput();

        void showExtendPanel();

        void cleanSelect(View view);

        void requestFocus(boolean alwaysShow);

        void hideInputPanel();

        List<ChatInputItemVO> loadInputData();

        List<ChatInputItemVO> loadPanelData();

        /**
         * Whether the content panel is shown.
         */
        boolean isExpanding();

        View getViewByPosition(IChatInputView.ChatInputPosition position);

        void updateConfig(ChatInputConfig config);

        void enableSoftKeyBoardForSendMsg(boolean enable);
    }
}
