/*
 * Builds the result Bundle that a capture session returns, checks the returned Intent, and copies
 * its fields into a WVResult. Builder setters write values under fixed keys into one shared
 * Bundle, and a later setter overwrites a key an earlier one wrote. sanitizeResult checks the
 * video, the cover, the image list and the mission id, in that order, and reports each failure to
 * the Tracker along with a JSON dump of all extras. An invalid video or cover path is also removed
 * from the Intent. copy then moves a chosen subset of extras into a WVResult, substituting 0 for
 * absent integer fields.
 */
package com.taobao.taopai.business.session;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.external.Image;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.business.ut.ErrorCode;
import com.taobao.taopai.business.ut.Tracker;
import com.taobao.taopai.media.android.MediaMetadataSupport;
import com.taobao.taopai.util.MathUtil;
import com.taobao.taopai.utils.TPVideoUtil;
import com.taobao.tixel.dom.Document;
import com.taobao.tixel.dom.v1.AudioTrack;
import com.taobao.tixel.dom.v1.ImageTrack;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SessionResult {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Builder writes these keys, and copy and the sanitize methods read them back, so changing a
     * key's value breaks that pairing.
     */
    static final String KEY_TP_RETURN_VIDEO_FILE_ID = "fileId";
    static final String KEY_TP_RETURN_VIDEO_FILE_URL = "fileURL";
    static final String KEY_TP_RETURN_VIDEO_VIDEO_ID = "videoId";
    public final static String KEY_TP_RETURN_DURATION_S = "duration";
    public final static String KEY_DURATION_MS = "duration_ms";
    public final static String KEY_TP_RETURN_MATERIAL_ID = "materialId";
    static final String KEY_TP_RETURN_MISSION_ID = "missionId";
    static final String KEY_TP_RETURN_MUSIC_PATH = "musicPath";
    static final String KEY_LAUNCH_URI = "launchUri";
    static final String KEY_TP_RETURN_FILE_SOURCE_TYPE = "fileSource";
    public final static String KEY_BIND_STATE = "bindState";

    public static final String MESSAGE_FAILURE = "publish error";

    /**
     * setFileResource stores one of these two values under KEY_TP_RETURN_FILE_SOURCE_TYPE.
     */
    static final String SOURCE_TYPE_IMPORT = "import";

    static final String SOURCE_TYPE_RECORD = "record";

    /**
     * get hands out the same Bundle instance the setters write into, so setter calls made after
     * get still change what the caller holds. Three setters write "videoURL", and whichever runs
     * last wins.
     */
    public static class Builder {
        private final Bundle result = new Bundle();

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public Bundle get() {
            return result;
        }

        /**
         * A null argument leaves the bundle unchanged. videoURL is written only when non-null, so
         * an earlier path is not replaced by null, while the other strings are stored even when
         * null. "index" is written only when a recording guide is present.
         */
        public Builder setProject(TaopaiParams taopaiParams) {
            if (taopaiParams == null) {
                return this;
            }
            result.putString(KEY_LAUNCH_URI, taopaiParams.uri);
            result.putString("selected_pose_id", taopaiParams.selectedPoseId);
            if (taopaiParams.videoPath != null) {
                result.putString("videoURL", taopaiParams.videoPath);
            }
            result.putString("coverImage", taopaiParams.coverImagePath);
            result.putString("coverUrl", taopaiParams.coverImageCdnUrl);
            result.putString("materialId", taopaiParams.materialId);
            TaopaiParams.RecordingGuide guide = taopaiParams.getRecordingGuide();
            if (null != guide) {
                result.putInt("index", guide.index);
            }
            return this;
        }

        /**
         * session must be non-null. The mission id and source type are written first, then
         * setProject(Project) adds music and dimensions, which overwrite nothing the first two
         * wrote.
         */
        public Builder setSession(SessionClient session) {
            Project project = session.getProject();
            setMissionId(session.getId());
            setFileResource(project);
            return setProject(project);
        }

        public Builder setVideoPath(String filePath) {
            result.putString("videoURL", filePath);
            // The utility's value is divided by 1,000,000 and rounded to the nearest whole number,
            // so 2,600,000 becomes 3. It is stored under the same "duration" key as setDuration.
            result.putInt("duration", (int) Math.round((1.0 * TPVideoUtil.getVideoDuration(filePath) / (1000 * 1000))));
            return this;
        }

        public Builder setError(String message) {
            result.putString("message", message);
            return this;
        }

        /**
         * A null throwable leaves any earlier message in place. A throwable whose message is null
         * still stores null.
         */
        public Builder setError(Throwable throwable) {
            if (null != throwable) {
                result.putString("message", throwable.getMessage());
            }
            return this;
        }

        /**
         * The local path only replaces videoURL when present, but fileId, fileURL and videoId are
         * always written, even as null.
         */
        public Builder setUploadInfo(@Nullable ShareVideoInfo videoInfo) {
            if (null != videoInfo) {
                if (videoInfo.mLocalVideoPath != null) {
                    result.putString("videoURL", videoInfo.mLocalVideoPath);
                }
                result.putString(KEY_TP_RETURN_VIDEO_FILE_ID, videoInfo.fileId);
                result.putString(KEY_TP_RETURN_VIDEO_FILE_URL, videoInfo.fileUrl);
                result.putString(KEY_TP_RETURN_VIDEO_VIDEO_ID, videoInfo.videoId);
            }
            return this;
        }

        public Builder setFileId(String fileId) {
            result.putString(KEY_TP_RETURN_VIDEO_FILE_ID, fileId);
            return this;
        }

        /**
         * Milliseconds are always stored. When setSeconds is true, the seconds key also gets the
         * same value divided by 1000 through MathUtil.divRound.
         */
        public Builder setDurationMillis(int durationMillis, boolean setSeconds) {
            setDurationMillis(durationMillis);

            if (setSeconds) {
                setDuration(MathUtil.divRound(durationMillis, 1000));
            }

            return this;
        }

        public Builder setDurationMillis(int durationMillis) {
            result.putInt(KEY_DURATION_MS, durationMillis);

            return this;
        }

        public Builder setDuration(int durationSeconds) {
            result.putInt(KEY_TP_RETURN_DURATION_S, durationSeconds);

            return this;
        }

        /**
         * project must be non-null because width and height are read from it unconditionally. The
         * music path and start offset (as a float) are added only when the audio track is
         * non-empty.
         */
        public Builder setProject(Project project) {
            final AudioTrack audioTrack = ProjectCompat.getAudioTrack(project);
            if (!ProjectCompat.isEmpty(audioTrack)) {
                result.putString(KEY_TP_RETURN_MUSIC_PATH, audioTrack.getPath());
                float pos = ProjectCompat.getAudioTimeRangeStartMillis(audioTrack);
                result.putFloat("musicStartMs", pos);
            }
            result.putInt("height", project.getHeight());
            result.putInt("width", project.getWidth());
            return this;
        }

        public Builder setMissionId(String value) {
            result.putString(KEY_TP_RETURN_MISSION_ID, value);
            return this;
        }

        /**
         * The local String named result hides the Bundle field, which is why the put below goes
         * through this.result. The first video track decides the source: an empty original path
         * means recorded, otherwise imported. Without a video track, the first ImageTrack in the
         * document decides the same way. With neither track, the source is "import".
         */
        public Builder setFileResource(Project project) {
            Document document = project.getDocument();
            VideoTrack videoTrack = ProjectCompat.getVideoTrackByIndex(project, 0);
            String result = null;
            if (null != videoTrack) {
                result = TextUtils.isEmpty(videoTrack.getOriginalPath()) ? SOURCE_TYPE_RECORD : SOURCE_TYPE_IMPORT;
            } else {
                ImageTrack imageTrack = ProjectCompat.findByType(document.getDocumentElement(), ImageTrack.class);
                if (null != imageTrack) {
                    result = TextUtils.isEmpty(imageTrack.getOriginalPath()) ? SOURCE_TYPE_RECORD : SOURCE_TYPE_IMPORT;
                } else {
                    result = SOURCE_TYPE_IMPORT;
                }
            }
            this.result.putString(KEY_TP_RETURN_FILE_SOURCE_TYPE, result);
            return this;
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getVideoPath(Bundle bundle) {
        return bundle.getString("videoURL");
    }

    public static String getVideoCoverPath(Bundle bundle) {
        return bundle.getString("coverImage");
    }

    /**
     * Despite its name, the bundle parameter is an Intent. Absent integer extras are copied as 0,
     * and absent strings as null.
     */
    public static void copy(Intent bundle, WVResult result) {
        result.addData(SessionResult.KEY_TP_RETURN_VIDEO_FILE_ID, bundle.getStringExtra(SessionResult.KEY_TP_RETURN_VIDEO_FILE_ID));
        result.addData(SessionResult.KEY_TP_RETURN_VIDEO_FILE_URL, bundle.getStringExtra(SessionResult.KEY_TP_RETURN_VIDEO_FILE_URL));
        result.addData(SessionResult.KEY_TP_RETURN_VIDEO_VIDEO_ID, bundle.getStringExtra(SessionResult.KEY_TP_RETURN_VIDEO_VIDEO_ID));
        result.addData("height", bundle.getIntExtra("height", 0));
        result.addData("width", bundle.getIntExtra("width", 0));
        result.addData(SessionResult.KEY_TP_RETURN_DURATION_S, bundle.getIntExtra(SessionResult.KEY_TP_RETURN_DURATION_S, 0));
        result.addData(SessionResult.KEY_DURATION_MS, bundle.getIntExtra(SessionResult.KEY_DURATION_MS, 0));

        result.addData("message", bundle.getStringExtra("message"));

        copyString(result, bundle, SessionResult.KEY_LAUNCH_URI);
        copyString(result, bundle, SessionResult.KEY_TP_RETURN_MISSION_ID);
        copyString(result, bundle, SessionResult.KEY_TP_RETURN_FILE_SOURCE_TYPE);
        copyString(result, bundle, SessionResult.KEY_BIND_STATE);
    }

    private static void copyString(WVResult result, Intent bundle, String key) {
        result.addData(key, bundle.getStringExtra(key));
    }

    /**
     * Runs three checks in order: video and cover, the image list, then the mission id. The video
     * and cover checks remove their keys before the later reports serialise the extras, so those
     * reports no longer show the removed paths.
     */
    public static void sanitizeResult(@NonNull Intent result, @NonNull Tracker tracker) {
        sanitizeVideoResult(result, tracker);
        sanitizeImageResult(result, tracker);
        sanitizeSessionMetadata(result, tracker);
    }

    /**
     * Reports a missing or empty mission id but leaves the Intent unchanged.
     */
    private static void sanitizeSessionMetadata(Intent result, Tracker tracker) {
        final String missionId = result.getStringExtra(KEY_TP_RETURN_MISSION_ID);
        if (TextUtils.isEmpty(missionId)) {
            sendMessage(tracker, "MISSING_SESSION_ID", result);
        }
    }

    private static void sanitizeVideoResult(Intent result, Tracker tracker) {
        sanitizeVideoPath(result, "videoURL", "INVALID_RESULT_VIDEO", tracker);
        sanitizeImagePath(result, "coverImage", "INVALID_RESULT_VIDEO_POSTER", tracker);
    }

    /**
     * An empty path is skipped. A path that fails verification is reported and then removed, so
     * readers of the Intent never receive a cover path that failed the check.
     */
    private static void sanitizeImagePath(Intent result, String key, @ErrorCode String errorCode, Tracker tracker) {
        final String filePath = result.getStringExtra(key);
        if (TextUtils.isEmpty(filePath)) {
            return; // cover image is optional
        }

        try {
            verifyImagePath(filePath);

        } catch (Throwable ex) {
            // send message with all extra fields
            tracker.sendMessage(errorCode, "", ex, () -> JSON.toJSONString(toMap(result)));
            result.removeExtra(key);
        }
    }

    /**
     * Mirrors sanitizeImagePath but verifies a playable duration instead of image bounds.
     */
    private static void sanitizeVideoPath(@NonNull Intent result, String key, @ErrorCode String errorCode, Tracker tracker) {
        final String filePath = result.getStringExtra(key);
        if (TextUtils.isEmpty(filePath)) {
            return; // video path is optional
        }

        try {
            verifyVideoPath(filePath);

        } catch (Throwable ex) {
            sendMessage(tracker, errorCode, ex, result);
            result.removeExtra(key);
        }
    }

    /**
     * IMAGE_PATH holds a JSON array of Image. A parse failure or a null result returns without any
     * report. Each non-null entry whose path fails verification is reported, but the extra itself
     * is left unchanged.
     */
    private static void sanitizeImageResult(Intent result, Tracker tracker) {
        final Image[] images;
        final String value = result.getStringExtra("IMAGE_PATH");
        if (TextUtils.isEmpty(value)) {
            return; // image path is optional
        }

        try {
            images = JSON.parseObject(value, Image[].class);
            if (null == images) {
                return;
            }
        } catch (Throwable e) {
            return;
        }

        for (int i = 0; i < images.length; ++i) {
            Image image = images[i];

            if (image != null) {
                try {
                    verifyImagePath(image.getPath());

                } catch (Throwable ex) {
                    sendMessage(tracker, "INVALID_RESULT_IMAGE", ex, result);
                }
            }
        }
    }

    /**
     * inJustDecodeBounds reads only the image header into options without allocating pixels. A
     * file that cannot be decoded leaves a non-positive width or height, which is rejected here.
     */
    private static void verifyImagePath(String filePath) throws Throwable {
        final File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new RuntimeException("invalid image size: " + options.outWidth + "x" + options.outHeight);
        }
    }

    /**
     * Only a negative duration is rejected, so a zero-length video passes.
     */
    private static void verifyVideoPath(String filePath) throws Throwable {
        final File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }

        final long duration = MediaMetadataSupport.getDurationMillis(filePath);
        if (duration < 0) {
            throw new RuntimeException("invalid video duration: " + duration);
        }
    }

    /**
     * Nests all extras under a single "extras" key, hence the initial capacity of 1. An Intent
     * with no extras yields an empty map.
     */
    private static Map<String, Object> toMap(@NonNull Intent result) {
        final Map<String, Object> map = new HashMap<>(1);
        final Bundle bundle = result.getExtras();
        if (null != bundle) {
            map.put("extras", toMap(bundle));
        }
        return map;
    }

    /**
     * Copies every key with its value cast to Serializable, sized to the bundle's entry count.
     */
    private static Map<String, Serializable> toMap(@NonNull Bundle bundle) {
        final Map<String, Serializable> map = new HashMap<>(bundle.size());
        for (String key : bundle.keySet()) {
            map.put(key, (Serializable) bundle.get(key));
        }
        return map;
    }

    /**
     * With no real cause to report, a fresh RuntimeException supplies the stack trace of the call
     * that detected the problem.
     */
    private static void sendMessage(Tracker tracker, @ErrorCode String errorCode, Intent result) {
        sendMessage(tracker, errorCode, new RuntimeException(), result);
    }

    /**
     * The JSON dump is passed as a lambda, so the extras are serialised only when the tracker
     * invokes it.
     */
    private static void sendMessage(Tracker tracker, @ErrorCode String errorCode, Throwable ex, Intent result) {
        tracker.sendMessage(errorCode, "", ex, () -> JSON.toJSONString(toMap(result)));
    }
}
