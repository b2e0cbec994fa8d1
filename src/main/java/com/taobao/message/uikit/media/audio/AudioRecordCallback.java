package com.taobao.message.uikit.media.audio;

/**
 * What a ChattingRecorder reports: the finished recording, an error, the speech text recognised
 * so far, or a recording too short to send.
 */
public interface AudioRecordCallback {

    void onSuccess(AudioInfo audioInfo);

    void onError(int code, String message);

    void onRecognizingResult(String result);

    void onRecordTimeShort();
}
