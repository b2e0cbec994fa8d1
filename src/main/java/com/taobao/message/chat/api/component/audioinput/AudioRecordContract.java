package com.taobao.message.chat.api.component.audioinput;

import android.view.View;

/**
 * Contract of the voice record part of a chat.
 */
public interface AudioRecordContract {

    interface IAudioInput {
        /**
         * The record button, put in the edit line's place while the chat is in audio mode.
         */
        View getUIView();
    }
}
