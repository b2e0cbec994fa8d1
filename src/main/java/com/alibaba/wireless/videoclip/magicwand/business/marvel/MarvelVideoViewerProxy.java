/*
 * Wraps a MarvelBox.Viewer for MarvelVideoEditor: the constructor attaches the viewer to a
 * SurfaceView or TextureView, and each method forwards a playback call or a listener to it.
 * stopAndRelease here only stops the viewer; MarvelVideoEditor destroys the box afterwards.
 */
package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import android.view.SurfaceView;
import android.view.TextureView;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.java.OnCompleteListener;
import com.alibaba.marvel.java.OnPrepareListener;
import com.alibaba.marvel.java.OnProgressListener;
import com.alibaba.wireless.depdog.Dog;

class MarvelVideoViewerProxy {
    private MarvelBox.Viewer mViewer;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MarvelVideoViewerProxy(MarvelBox.Viewer viewer, SurfaceView surfaceView) {
        mViewer = viewer;
        mViewer.attachTo(surfaceView);
    }

    MarvelVideoViewerProxy(MarvelBox.Viewer viewer, TextureView textureView) {
        mViewer = viewer;
        mViewer.attachTo(textureView);
    }

    void prepare() {
        mViewer.prepare();
    }

    void prepareAndStart() {
        // The start listener is installed before prepare so it is in place when preparation
        // completes. It uses the same setter as setPrepareListener.
        mViewer.setOnPrepareListener(() -> {
            mViewer.start();
        });
        mViewer.prepare();
    }

    void startOrResume() {
        mViewer.start();
    }

    void pause() {
        mViewer.pause();
    }

    void stopAndRelease() {
        mViewer.stop();
    }

    void seek(long duration, Const.SeekFlag seekFlag) {
        mViewer.seekTo(duration, seekFlag);
    }

    void setProgressListener(OnProgressListener listener) {
        mViewer.setOnProgressListener(listener);
    }

    void setPrepareListener(OnPrepareListener listener) {
        mViewer.setOnPrepareListener(listener);
    }

    void setCompleteListener(OnCompleteListener listener) {
        mViewer.setOnCompleteListener(listener);
    }

}
