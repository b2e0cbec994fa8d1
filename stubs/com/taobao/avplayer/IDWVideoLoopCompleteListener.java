// Stand-in for the video player SDK's loop listener: heard each time a looping video ends and restarts.
package com.taobao.avplayer;

public interface IDWVideoLoopCompleteListener {

    void onLoopCompletion();
}
