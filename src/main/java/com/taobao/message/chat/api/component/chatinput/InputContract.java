package com.taobao.message.chat.api.component.chatinput;

import android.view.View;

/**
 * Contract of the chat input area: the edit line and the content panel below it.
 */
public interface InputContract {

    interface IInput {
        void replaceEditInput(View view);

        void replaceContent(View view);

        void showContent();

        void showSoftInput();

        CharSequence getInputText();

        void cleanInputText();
    }
}
