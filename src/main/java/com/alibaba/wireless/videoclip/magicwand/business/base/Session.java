/*
 * Holds one editing session's state in a process-wide singleton behind static accessors: a mission
 * id, template ratio, type, id and category, a draft id, free-form extras, and the video's raw
 * width, height and rotation. begin() clears the state and creates a new id, end() only clears it,
 * and an empty id is how isSessionEmpty() tells that no session is running. initVideoResolution
 * fills the video fields from file metadata in a posted task, then reports rotation-corrected
 * sizes, which displayWidth() and displayHeight() also derive on demand. All state lives on
 * INSTANCE, so every caller reads and overwrites the same values.
 */
package com.alibaba.wireless.videoclip.magicwand.business.base;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.taobao.tixel.android.media.MediaMetadataSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Session {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Empty between sessions; begin() replaces it with a timestamp-plus-random id, and
     * isSessionEmpty() tests it.
     */
    private static String sMissionId = "";

    public static final Session INSTANCE = new Session();

    public String activityId;
    public String sceneProperty;
    public String bizScene;

    /**
     * Restores the fields listed here to their defaults; templateId and categoryId are not
     * touched, so they keep their last values.
     */
    private void reset() {
        sMissionId = "";
        templateRatio = TemplateRatio.RATIO_1_1;
        templateType = TemplateType.UNKNOWN;
        draftId = "";
        extras.clear();
        width = 0;
        height = 0;
        rotation = 0;
        activityId = "";
        bizScene = "";
        sceneProperty = "";
    }

    public static boolean isSessionEmpty() {
        return TextUtils.isEmpty(sMissionId);
    }

    /**
     * The order matters: reset() empties sMissionId, so the new id must be assigned after it.
     */
    public static void begin() {
        INSTANCE.reset();
        sMissionId = generateMissionId();
    }

    public static String getId() {
        return sMissionId;
    }

    /**
     * Leaves sMissionId empty, so isSessionEmpty() returns true until the next begin().
     */
    public static void end() {
        INSTANCE.reset();
    }

    private @TemplateRatio.RatioOption
    int templateRatio = TemplateRatio.RATIO_1_1;

    private @TemplateType.TypeOption
    int templateType = TemplateType.UNKNOWN;

    private int templateId = 0;

    private long categoryId = 0L;

    private String draftId = "";

    private final Map<String, Object> extras = new HashMap<>();

    public static @TemplateRatio.RatioOption
    int ratio() {
        return Session.INSTANCE.templateRatio;
    }

    public static void setRatio(@TemplateRatio.RatioOption int templateRatio) {
        Session.INSTANCE.templateRatio = templateRatio;
    }

    private int width;
    private int height;
    private int rotation;

    public static int videoWidth() {
        return Session.INSTANCE.width;
    }

    public static void setVideoWidth(int width) {
        Session.INSTANCE.width = width;
    }

    public static int videoHeight() {
        return Session.INSTANCE.height;
    }

    public static void setVideoHeight(int height) {
        Session.INSTANCE.height = height;
    }

    public static @TemplateType.TypeOption
    int templateType() {
        return Session.INSTANCE.templateType;
    }

    public static void setTemplateType(@TemplateType.TypeOption int templateType) {
        Session.INSTANCE.templateType = templateType;
    }

    public static int templateId() {
        return INSTANCE.templateId;
    }

    public static long categoryId() {
        return INSTANCE.categoryId;
    }

    public static void setCategoryId(long categoryId) {
        INSTANCE.categoryId = categoryId;
    }

    public static void setTemplateId(int id) {
        INSTANCE.templateId = id;
    }

    public static String draftId() {
        return INSTANCE.draftId;
    }

    public static void setDraftId(String draftId) {
        INSTANCE.draftId = draftId;
    }

    public static void putExtra(String key, Object value) {
        INSTANCE.extras.put(key, value);
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value; use contains()
     * to tell these apart.
     */
    public static Object getExtra(String key) {
        if (INSTANCE.extras.containsKey(key)) {
            return INSTANCE.extras.get(key);
        } else {
            return null;
        }
    }

    public static boolean contains(String key) {
        return INSTANCE.extras.containsKey(key);
    }

    /**
     * 在后台线程读取视频的宽、高和旋转角度，完成后在主线程回调
     *
     * @param videoPath             视频路径
     * @param iResolutionInitCallBack 初始化完成回调接口
     */
    public static void initVideoResolution(final String videoPath, final IResolutionInitCallBack iResolutionInitCallBack) {
        ThreadManager.post(3, () -> {
            MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // All three video fields are set before the callback is posted, so the
                // rotation-corrected sizes it receives come from the same file.
                INSTANCE.width = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                INSTANCE.height = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                INSTANCE.rotation = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // The callback is posted only on success; if setDataSource or a metadata read
                // throws, the exception is printed and no callback fires.
                if (iResolutionInitCallBack != null) {
                    ThreadManager.post(2, () -> iResolutionInitCallBack.onVideoResolutionInit(displayWidth(), displayHeight()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs in finally, so the retriever is released on failure too; a failing
                    // release is printed and swallowed.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    );
    }

    /**
     * Swaps width and height only for rotation 90 or 270, e.g. width 1920, height 1080, rotation
     * 90 gives displayWidth 1080 and displayHeight 1920; 0 and 180 keep the raw values.
     */
    public static int displayWidth() {
        if (INSTANCE.rotation == 90 || INSTANCE.rotation == 270) {
            return INSTANCE.height;
        } else {
            return INSTANCE.width;
        }
    }

    public static int displayHeight() {
        if (INSTANCE.rotation == 90 || INSTANCE.rotation == 270) {
            return INSTANCE.width;
        } else {
            return INSTANCE.height;
        }
    }

    private static String generateMissionId() {
        // Produces the 14-digit yyyyMMddHHmmss timestamp, a dash and 6 random characters, 21
        // characters in all.
        return new StringBuffer(getCurrentDateFormat()).append("-").append(getRandomString(6)).toString();
    }

    private static String getCurrentDateFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    private static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, which matches the 62-character alphabet (26 lower, 26
            // upper, 10 digits).
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
