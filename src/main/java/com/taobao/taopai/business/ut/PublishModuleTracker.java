/*
 * Sends publish-flow events through the inherited onExposure builder and send. Video-based events
 * are built by onPublishEvent, which adds the local video path when it is known. Failure events
 * pass through withError, which adds the error message. Publication-based events carry the job id
 * and biz scene instead of a path. Each step uses one event name with a begin, succeed or failed
 * suffix.
 */
package com.taobao.taopai.business.ut;

import com.taobao.taopai.api.publish.Publication;
import com.taobao.taopai.api.publish.PublicationStatus;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.ut.mini.UTHitBuilders;

/**
 * Publish steps of a video (upload of the video and its poster, then the publish request), each
 * sent as an exposure hit of the default module page with the video's local path.
 */
public class PublishModuleTracker extends ModuleTracker {

    /**
     * Shared instance used by callers.
     */
    public static final PublishModuleTracker TRACKER = new PublishModuleTracker();

    private static final String KEY_TARGET = "target";

    /**
     * The path is added only when both the video and its path are non-null; otherwise the event
     * carries no path.
     */
    private UTHitBuilders.UTHitBuilder onPublishEvent(String event, ShareVideoInfo video) {
        UTHitBuilders.UTHitBuilder builder = onExposure(event);
        if (video != null && video.mLocalVideoPath != null) {
            builder.setProperty(KEY_FILE_PATH, video.mLocalVideoPath);
        }
        return builder;
    }

    private UTHitBuilders.UTHitBuilder withError(UTHitBuilders.UTHitBuilder builder, Throwable error) {
        // A null error adds nothing; a null message is recorded as the text "null" by
        // String.valueOf.
        if (error != null) {
            builder.setProperty(KEY_ERROR_MESSAGE, String.valueOf(error.getMessage()));
        }
        return builder;
    }

    public void onPublishStart(ShareVideoInfo video, String target) {
        send(onPublishEvent("publish-begin", video).setProperty(KEY_TARGET, target));
    }

    /**
     * A publication job of the publish service starts: its id and biz scene.
     */
    public void onPublishStart(Publication publication) {
        send(onExposure("publish-begin").setProperty("id", publication.getId())
                .setProperty("bizScene", String.valueOf(publication.getBizScene())));
    }

    /**
     * A publication job ends: succeeded (state 1), else failed or cancelled with its first error.
     */
    public void onPublishEnd(Publication publication, PublicationStatus status) {
        // Only state 1 counts as success; every other state, including cancellation, is sent as
        // failed, with an error message only when getException is non-null.
        String event = status.getState() == 1 ? "publish-succeed" : "publish-failed";
        send(withError(onExposure(event).setProperty("id", publication.getId())
                .setProperty("bizScene", String.valueOf(publication.getBizScene())), status.getException()));
    }

    public void onPublishSuccess(ShareVideoInfo video, String target) {
        send(onPublishEvent("publish-succeed", video).setProperty(KEY_TARGET, target));
    }

    public void onPublishError(ShareVideoInfo video, String target, Throwable error) {
        send(withError(onPublishEvent("publish-failed", video).setProperty(KEY_TARGET, target), error));
    }

    public void onVideoUploadStart(ShareVideoInfo video) {
        send(onPublishEvent("upload_video-begin", video));
    }

    public void onVideoUploadSuccess(ShareVideoInfo video) {
        send(onPublishEvent("upload_video-succeed", video));
    }

    public void onVideoUploadError(ShareVideoInfo video, Throwable error) {
        send(withError(onPublishEvent("upload_video-failed", video), error));
    }

    public void onPosterUploadStart(ShareVideoInfo video) {
        send(onPublishEvent("upload_poster-begin", video));
    }

    public void onPosterUploadSuccess(ShareVideoInfo video) {
        send(onPublishEvent("upload_poster-succeed", video));
    }

    public void onPosterUploadError(ShareVideoInfo video, Throwable error, String posterPath) {
        // String.valueOf records a null poster path as "null".
        send(withError(onPublishEvent("upload_poster-failed", video), error).setProperty("posterPath", String.valueOf(posterPath)));
    }

    /**
     * Image events carry the given path, not a video's path.
     */
    public void onImageUploadSuccess(String path) {
        send(onExposure("upload_image-succeed").setProperty(KEY_FILE_PATH, String.valueOf(path)));
    }

    public void onImageUploadError(Throwable error, String path) {
        send(withError(onExposure("upload_image-failed").setProperty(KEY_FILE_PATH, String.valueOf(path)), error));
    }
}
