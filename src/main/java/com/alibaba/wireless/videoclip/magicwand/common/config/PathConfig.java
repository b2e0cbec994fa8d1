/*
 * Builds the paths the video editor stores files under, mostly below the application's external
 * cache directory. Getters that call createDirIfNeed make their folder on each call before
 * returning it, so callers can write into it at once. Others, such as getFilterDirPath,
 * getDraftDirPath and getDCIMDir, only build the string. File getters join a folder with a name
 * made from the caller's id.
 */
package com.alibaba.wireless.videoclip.magicwand.common.config;

import android.content.Context;
import android.os.Environment;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.util.io.FileUtil;

import java.io.File;

/**
 * 文件路径统一管理类
 *
 */
public class PathConfig {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static String getMainCacheDir() {
        String path = getBaseCacheDirPath() + File.separator + "main" + File.separator;
        createDirIfNeed(path);
        return path;
    }

    public static String getFilterDirPath() {
        return getBaseCacheDirPath() + File.separator + "filter" + File.separator;
    }

    public static String getTransitionDirPath() {
        return getBaseCacheDirPath() + File.separator + "transition" + File.separator;
    }

    /**
     * Sits under the external files directory rather than the cache, which the system may clear,
     * and is not created here.
     */
    public static String getDraftDirPath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath()
                + File.separator + "draft"
                + File.separator;
    }

    /**
     * For templateId "42" gives <cache>/favorite/42, with no trailing separator, and creates that
     * folder.
     */
    public static String getFavoriteCachePath(String templateId) {
        String path = getBaseCacheDirPath() + File.separator + "favorite" + File.separator + templateId;
        createDirIfNeed(path);
        return path;
    }

    public static String getTranscoderCacheDir() {
        String path = getBaseCacheDirPath() + File.separator + "transcoder" + File.separator;
        createDirIfNeed(path);
        return path;
    }

    public static String getExtraAudioCacheDir() {
        String path = getBaseCacheDirPath() + File.separator + "extra_audio" + File.separator;
        createDirIfNeed(path);
        return path;
    }

    /**
     * Points inside the filter folder, which this call does not create.
     */
    public static String getTranscoderResultFilePath() {
        return getFilterDirPath() + File.separator + "transcoder_result";
    }

    public static String getTranscoderAllKeyResultFilePath() {
        return getFilterDirPath() + File.separator + "transcoder_all_key";
    }

    /**
     * Root for the cache getters; reads the application's external cache directory again on each
     * call, so no path is kept in this class.
     */
    public static String getBaseCacheDirPath() {
        return AppUtil.getApplication().getExternalCacheDir().getAbsolutePath();
    }

    private static String getBasePrivateFileDirPath() {
        return AppUtil.getApplication().getFilesDir().getAbsolutePath();
    }

    /**
     * Returns true only when this call made the folder, parents included. It returns false both
     * when the path already exists and when mkdirs fails, so the result does not show whether the
     * folder is there.
     */
    public static boolean createDirIfNeed(String filePath) {
        boolean hasCreated = false;
        if (!FileUtil.isFileExist(filePath)) {
            hasCreated = new File(filePath).mkdirs();
        }
        return hasCreated;
    }

    public static String getVideoCoverDir(){
        String path = getBaseCacheDirPath() + File.separator + "cover" + File.separator;
        createDirIfNeed(path);
        return path;
    }

    /**
     * For uuID "abc" returns <cache>/SubVideoCover/cover_abc.jpg; only the folder is created, not
     * the file.
     */
    public static String getSubVideoCoverPath(String uuID) {
        String path = getBaseCacheDirPath() + File.separator + "SubVideoCover" + File.separator;
        createDirIfNeed(path);
        return path + "cover_" + uuID + ".jpg";
    }

    public static String geSpeechAudioIdentifyPath(String uuID) {
        String path = getBaseCacheDirPath() + File.separator + "SpeechAudioFile" + File.separator;
        createDirIfNeed(path);
        return path + uuID + ".json";
    }


    /**
     * Public DCIM folder outside app storage, returned with a trailing separator and not created
     * here.
     */
    public static String getDCIMDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
    }

    public static String getFontDir() {
        String path = getBaseCacheDirPath() + "/font/";
        createDirIfNeed(path);
        return path;
    }
}
