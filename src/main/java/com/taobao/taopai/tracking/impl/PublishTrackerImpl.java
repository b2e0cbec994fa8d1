/*
 * Wraps three tracked functions, publish, uploadImage and uploadVideo, on one mission created from
 * the session client. Each is opened by its Begin call and closed by its Success or Failed call.
 * Success calls attach details: the video id, the image URL with its file size, or the video URL,
 * file id and media metadata of the local video. The class keeps no state but the mission, so
 * pairing each Begin with its end is left to the caller.
 */
package com.taobao.taopai.tracking.impl;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.tracking.PublishTracker;
import com.taobao.taopai.tracking.TixelMission;
import com.taobao.taopai.utils.TrackingSupport;
import com.taobao.tixel.dom.v1.Track;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PublishTrackerImpl implements PublishTracker {
    private static final String PUBLISH = "publish";
    private static final String UPLOAD_VIDEO = "uploadVideo";
    private static final String UPLOAD_IMAGE = "uploadImage";

    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_FILE_SIZE = "fileSize";
    private static final String KEY_FILE_ID = "fileId";
    private static final String KEY_VIDEO_URL = "videoUrl";
    private static final String KEY_MEDIA_TRACK = "mediaTrack";

    private TixelMission mTixelMission;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    public PublishTrackerImpl(SessionClient client) {
        this.mTixelMission = client.getBootstrap().createMission(client);
    }

    @Override
    public void publishBegin() {
        mTixelMission.functionStart(PUBLISH);
    }

    @Override
    public void publishSuccess(String videoId) {
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(KEY_VIDEO_ID, videoId);

        mTixelMission.functionEnd(PUBLISH, extraInfo);
    }

    @Override
    public void publishFailed(Throwable exception) {
        // Failure closes the function with the success flag false and the exception as given.
        mTixelMission.functionEnd(PUBLISH, false, exception);
    }

    @Override
    public void uploadImageBegin(String imagePath) {
        mTixelMission.functionStart(UPLOAD_IMAGE);
    }

    @Override
    public void uploadImageSuccess(String imagePath, String url) {
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(KEY_IMAGE_URL, url);
        try {
            // File.length returns 0 for a missing file instead of throwing. A null path throws
            // from the File constructor and is caught, so the size is left out but the function
            // still ends.
            long fileSize = new File(imagePath).length();
            extraInfo.put(KEY_FILE_SIZE, fileSize);
        } catch (Exception e) {
            // ignore some exceptions
        }
        mTixelMission.functionEnd(UPLOAD_IMAGE, extraInfo);
    }

    @Override
    public void uploadImageFailed(Throwable exception) {
        mTixelMission.functionEnd(UPLOAD_IMAGE, false, exception);
    }

    @Override
    public void uploadVideoBegin(String videoPath) {
        mTixelMission.functionStart(UPLOAD_VIDEO);
    }

    @Override
    public void uploadVideoSuccess(String videoPath, String videoUrl, String fileId) {
        // Metadata is read from the local file at success time, after the upload, and is stored
        // together with the remote URL and file id.
        Track mediaTrack = TrackingSupport.getMediaMetadata(videoPath);
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(KEY_MEDIA_TRACK, mediaTrack);
        extraInfo.put(KEY_FILE_ID, fileId);
        extraInfo.put(KEY_VIDEO_URL, videoUrl);

        mTixelMission.functionEnd(UPLOAD_VIDEO, extraInfo);
    }

    @Override
    public void uploadVideoFailed(Throwable exception) {
        mTixelMission.functionEnd(UPLOAD_VIDEO, false, exception);
    }
}
