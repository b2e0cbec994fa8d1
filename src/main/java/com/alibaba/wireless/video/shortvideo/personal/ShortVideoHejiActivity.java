/*
 * Short-video activity whose controller is a CollectionVideoMediaController; it keeps the last
 * controller it created so that showCollectionDialog can forward to it.
 */
package com.alibaba.wireless.video.shortvideo.personal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.video.core.IMediaController;
import com.alibaba.wireless.video.shortvideo.ShortVideoActivity;
import com.alibaba.wireless.video.shortvideo.impl.CollectionVideoMediaController;

public class ShortVideoHejiActivity extends ShortVideoActivity {

    private IMediaController mVideoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public IMediaController getVideoController(Fragment fragment) {
        // Each call builds a new controller and replaces the stored one, so showCollectionDialog
        // reaches the most recent controller.
        mVideoController = new CollectionVideoMediaController(fragment);
        return mVideoController;
    }

    public void showCollectionDialog() {
        // Does nothing until getVideoController has run.
        if (mVideoController instanceof CollectionVideoMediaController) {
            ((CollectionVideoMediaController) mVideoController).showCollectionDialog();
        }
    }
}
