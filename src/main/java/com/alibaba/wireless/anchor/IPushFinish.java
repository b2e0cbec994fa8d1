package com.alibaba.wireless.anchor;

/**
 * Told when PushInstance has stopped the push stream and released the engine.
 */
public interface IPushFinish {

    void onArtcPushFinish();
}
