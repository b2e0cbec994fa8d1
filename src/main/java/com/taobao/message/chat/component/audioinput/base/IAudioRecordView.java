package com.taobao.message.chat.component.audioinput.base;

/**
 * The record button of a chat and the states it shows.
 */
public interface IAudioRecordView {

    enum ChatAudioStatusEnum {
        /** ready to record */
        NORMAL,
        /** recording */
        RECORD,
        /** the finger is off the button: letting go drops the recording */
        CANCEL,
        /** the recorder can't be used */
        UNAVAILABLE
    }

    void setChatAudioBtnStatus(ChatAudioStatusEnum status);
}
