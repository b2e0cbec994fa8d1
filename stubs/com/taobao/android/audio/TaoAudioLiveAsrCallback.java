// Stand-in for the live speech-recognition engine (com.taobao.android.audio): what the engine
// reports to its user.
package com.taobao.android.audio;

public interface TaoAudioLiveAsrCallback {

    void callback(String res, boolean state, int errCode);

    void heartbeat_callback(int i);

    void open_callback(int i);
}
