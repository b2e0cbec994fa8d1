// Stand-in for the media-play SDK's callback when a looping video reaches its end and starts over.
package com.taobao.mediaplay.player;

public interface IMediaLoopCompleteListener {

    void onLoopCompletion();
}
