/*
 * Plays and edits a clip sequence on a view. Each instance creates its own MarvelBox and attaches
 * the box's viewer to the given SurfaceView or TextureView through MarvelVideoViewerProxy. Track
 * edits go to the box's editor through MarvelVideoEditorProxy, and playback calls go to the viewer
 * proxy. Either stopAndRelease or destroy tears the box down.
 */
package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import android.view.SurfaceView;
import android.view.TextureView;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.Project;
import com.alibaba.marvel.java.OnCompleteListener;
import com.alibaba.marvel.java.OnPrepareListener;
import com.alibaba.marvel.java.OnProgressListener;
import com.alibaba.wireless.depdog.Dog;

public class MarvelVideoEditor {
    private MarvelBox mMarvelBox;
    private MarvelVideoViewerProxy mViewerProxy;
    private MarvelVideoEditorProxy mEditorProxy;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MarvelVideoEditor(SurfaceView surfaceView) {
        mMarvelBox = MarvelBox.create(surfaceView.getContext());
        mViewerProxy = new MarvelVideoViewerProxy(mMarvelBox.viewer, surfaceView);
        mEditorProxy = new MarvelVideoEditorProxy(mMarvelBox.meEditor);
    }

    public MarvelVideoEditor(Project project, TextureView textureView) {
        mMarvelBox = MarvelBox.create(textureView.getContext());
        mViewerProxy = new MarvelVideoViewerProxy(mMarvelBox.viewer, textureView);
        mEditorProxy = new MarvelVideoEditorProxy(mMarvelBox.meEditor);
    }

    /**
     * Prepares without starting; prepareAndStart begins playback automatically once preparation is
     * done.
     */
    public void prepare() {
        mViewerProxy.prepare();
    }

    public void prepareAndStart() {
        mViewerProxy.prepareAndStart();
    }

    public void resume() {
        mViewerProxy.startOrResume();
    }

    public void pause() {
        mViewerProxy.pause();
    }

    /**
     * Stops the viewer before destroying the box, whereas destroy skips the stop.
     */
    public void stopAndRelease() {
        mViewerProxy.stopAndRelease();
        mMarvelBox.destroy();
    }

    public void seek(long duration, Const.SeekFlag seekFlag) {
        mViewerProxy.seek(duration, seekFlag);
    }

    public void setProgressListener(OnProgressListener listener) {
        mViewerProxy.setProgressListener(listener);
    }

    public void setPrepareListener(OnPrepareListener listener) {
        mViewerProxy.setPrepareListener(listener);
    }

    public void setCompleteListener(OnCompleteListener listener) {
        mViewerProxy.setCompleteListener(listener);
    }

    /**
     * Returns the string produced by the box editor's addMediaToMainTrack.
     */
    public String appendVideoToMainTrack(String videoPath) {
        return mEditorProxy.appendVideoToMainTrack(videoPath);
    }

    /**
     * duration is passed unchanged to the box editor's addImageToMainTrack.
     */
    public String appendImageToMainTrack(String imagePath, long duration) {
        return mEditorProxy.appendImageToMainTrack(imagePath, duration);
    }

    public void removeClip(String mediaId) {
        mEditorProxy.removeClip(mediaId);
    }

    public void destroy() {
        mMarvelBox.destroy();
    }
}
