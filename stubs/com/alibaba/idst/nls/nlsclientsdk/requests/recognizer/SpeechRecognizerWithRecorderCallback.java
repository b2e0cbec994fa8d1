// Stand-in for the NLS speech SDK: what a recognizer reports (see NlsSpeechClient).
package com.alibaba.idst.nls.nlsclientsdk.requests.recognizer;

public interface SpeechRecognizerWithRecorderCallback {

    void onTaskFailed(String reason, int statusCode);

    void onRecognizedStarted();

    void onRecognizedCompleted(String result, int statusCode);

    void onRecognizedResultChanged(String result, int statusCode);

    void onChannelClosed(String response, int statusCode);

    void onVoiceData(byte[] bytes, int size);

    void onVoiceVolume(int volume);
}
