/*
 * Forwards main-track edits from MarvelVideoEditor to a MarvelBox.MeEditor under different method
 * names, returning the editor's results unchanged.
 */
package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import com.alibaba.wireless.depdog.Dog;

class MarvelVideoEditorProxy {

    private static final String TAG = "MarvelVideoEditorProxy";

    private MarvelBox.MeEditor mMeEditor;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MarvelVideoEditorProxy(MarvelBox.MeEditor editor) {
        mMeEditor = editor;
    }

    String appendVideoToMainTrack(String videoPath) {
        return mMeEditor.addMediaToMainTrack(videoPath);
    }

    String appendImageToMainTrack(String imagePath, long duration) {
        return mMeEditor.addImageToMainTrack(imagePath, duration);
    }

    void removeClip(String id) {
        mMeEditor.deleteClip(id);
    }

    private boolean isSuccess(int retCode) {
        return retCode >= 0;
    }
}
