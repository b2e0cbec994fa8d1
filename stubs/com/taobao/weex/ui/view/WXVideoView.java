// Stand-in for the Weex renderer (com.taobao.weex): the video host; no player runs here, the
// wrapper only holds the media controller.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.MediaController;

public class WXVideoView {

    public static class Wrapper extends FrameLayout {
        private MediaController mMediaController;

        public Wrapper(Context context) {
            super(context);
        }

        public MediaController getMediaController() {
            return mMediaController;
        }

        public void setMediaController(MediaController mediaController) {
            mMediaController = mediaController;
        }
    }
}
