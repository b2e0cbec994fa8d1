package com.taobao.taopai.business.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;

/**
 * Remote switches of the recording and editing module, read from the config group "taopai";
 * each falls back to its default when the group holds no value.
 */
public class OrangeUtil {

    private static final String GROUP = "taopai";

    private static final long DEFAULT_UPLOAD_FILE_SIZE_MAX = 100L * 1024 * 1024;

    private static final int DEFAULT_VIDEO_AVAILABLE_SIZE = 200;

    private static String get(String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(GROUP, key, defaultValue);
    }

    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        return Boolean.parseBoolean(get(key, String.valueOf(defaultValue)));
    }

    public static boolean getBoolean(Context context, String key) {
        return getBooleanConfig(key, false);
    }

    public static boolean shouldFixNewFilterDownloadStatus() {
        return getBooleanConfig("fix_new_filter_download_status", true);
    }

    public static boolean isCloseHighResPhoto() {
        return getBooleanConfig("close_high_res_photo", false);
    }

    public static boolean getUpdateArchRoundOneDowngrade() {
        return getBooleanConfig("update_arch_round_one_downgrade", false);
    }

    /** Largest file in bytes that may be uploaded as recorded, without export. */
    public static long getUploadFileSizeMax(OrangeConfig config) {
        String value = config.getConfig(GROUP, "upload_file_size_max", null);
        return parseLong(value, DEFAULT_UPLOAD_FILE_SIZE_MAX);
    }

    /** Free space in megabytes under which the recorder warns. */
    public static int getVideoAvailableSize(OrangeConfig config) {
        String value = config.getConfig(GROUP, "video_available_size", null);
        return (int) parseLong(value, DEFAULT_VIDEO_AVAILABLE_SIZE);
    }

    public static String getEnableHDStickerStr() {
        return get("enable_hd_sticker", "false");
    }

    public static String getHDStickerMemLevelStr() {
        return get("hd_sticker_mem_level", "");
    }

    public static String getImageStickerUrl() {
        return get("image_sticker_url", "");
    }

    private static long parseLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
