// Stand-in for the NLS speech SDK: the client hands out recognizers that record from the
// microphone (android.media.AudioRecord); there is no recognition service, so nothing is recognised.
package com.alibaba.idst.nls.nlsclientsdk.requests;

import com.alibaba.idst.nls.nlsclientsdk.requests.recognizer.SpeechRecognizerWithRecorder;
import com.alibaba.idst.nls.nlsclientsdk.requests.recognizer.SpeechRecognizerWithRecorderCallback;

public class NlsSpeechClient {

    private final String token;

    public NlsSpeechClient(String token) {
        this.token = token;
    }

    public SpeechRecognizerWithRecorder createRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        return new SpeechRecognizerWithRecorder(token, callback);
    }
}
