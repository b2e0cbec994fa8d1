/*
 * Implements each shown player lifecycle callback with an empty body. A subclass can override just
 * the callbacks it needs and inherit no-ops for the rest.
 */
package com.alibaba.wireless.video.shortvideo.adapter;

import com.taobao.avplayer.IDWVideoLifecycleListener;

public class VideoLifeListenerWrapper implements IDWVideoLifecycleListener {
    public void onVideoPrepared(Object arg0) {
    }

    public void onVideoProgressChanged(int arg0, int arg1, int arg2) {
    }

    public void onVideoStart() {
    }

    public void onVideoPause(boolean arg0) {
    }

    public void onVideoPlay() {
    }
}
