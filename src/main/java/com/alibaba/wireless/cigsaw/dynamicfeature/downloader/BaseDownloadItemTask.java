/*
 * Runs one file download, first trying to satisfy it from a locally cached copy before falling
 * back to the subclass's real download. execute stores the listener and start time, then
 * tryZeroDownload looks up an md5;path record in shared preferences keyed by file name. It checks
 * the cached file's hash, copies the file into the target directory and replays the start,
 * progress and completion callbacks. Only if that fails does onExecute run. recordCache writes the
 * record that later tasks read, and DownloadItemListener calls it on every completion.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.wireless.cigsaw.core.common.FileUtil;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;

import java.io.File;
import java.io.IOException;

/**
 * 下载task基类，支持通过本地缓存零拷贝完成下载
 *
 */

public abstract class BaseDownloadItemTask {

    protected DownloadParams mParams;

    /**
     * Taken from the URL's hashCode, so two tasks with the same URL report the same id.
     */
    protected int mTaskId = -1;

    protected DownloadItemListener mListener;

    public final static String TAG = "appbundle.download";

    public final static String REGEX = ";";

    /**
     * 优先级
     */

    protected int mPriority = -1;

    /**
     * params and its URL must be non-null, because the URL is hashed here.
     */
    public BaseDownloadItemTask(DownloadParams params) {
        mParams = params;
        mTaskId = params.getUrl().hashCode();
    }

    public String getUrl() {
        return mParams.getUrl();
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    public int getId() {
        return mTaskId;
    }

    public String getFilename() {
        return mParams.getFileName();
    }

    public String getFileDir() {
        return mParams.getFileDir();
    }

    public File getParentFile() {
        return new File(mParams.getFileDir());
    }

    public abstract void cancel();

    public abstract String name();

    /**
     * Set by execute; tryZeroDownload subtracts it to report the elapsed time in onCompleted.
     */
    private long start;

    public final void execute(DownloadItemListener listener) {
        mListener = listener;
        start = System.currentTimeMillis();
        // A cache hit has already sent every callback, so onExecute must not run as well. Any miss
        // goes on to the real download.
        if (useZerodownloaded && tryZeroDownload()) {
            DFLog.e(TAG, "hit zero copy md5 " + mParams.getFileMD5() + " file " + mParams.getFileMD5());
            return;
        }
        onExecute(listener);
    }

    public abstract void onExecute(DownloadItemListener listener);

    /**
     * 是否自动通知listener,在UI线程使用
     */
    public boolean isAutoCallbackToUIThread() {
        return false;
    }

    public static String getCacheVersion(Context context, String key) {
        return getCacheVersion(context, key, "u;u");
    }

    public static String getCacheVersion(Context context, String key, String defVal) {
        // This preferences file is also used by putCacheVersion; MODE_MULTI_PROCESS asks Android
        // to reload it across the app's processes.
        SharedPreferences preferences = context.getSharedPreferences("appbundle_cache", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return preferences.getString(key, defVal);
    }

    public static boolean putCacheVersion(Context context, String key, String newVal) {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("appbundle_cache", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, newVal);
        // commit writes synchronously, and its success flag becomes this method's result.
        return editor.commit();
    }

    private boolean useZerodownloaded = true;

    /**
     * Returns true only when the whole cache path succeeded and the callbacks were sent; a false
     * result means no callback was sent. It relies on mListener and start having been set by
     * execute.
     */
    public boolean tryZeroDownload() {
        String zeroCopyInfo = getCacheVersion(CigsawInstaller.INSTANCE.getApplication(), getFilename());
        DFLog.e(TAG, "zeroDownload" + zeroCopyInfo);
        //md5;path
        if (TextUtils.isEmpty(zeroCopyInfo)) return false;
        // A record is the MD5 and the absolute path joined by REGEX. Fewer than two parts, or an
        // empty part, counts as a miss.
        String[] strings = zeroCopyInfo.split(REGEX);
        if (strings == null || strings.length < 2) {
            return false;
        }
        String md5 = strings[0];
        String path = strings[1];
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(path)) {
            return false;
        }

        //检查md5值
        if (!mParams.getFileMD5().equals(md5)) {
            DFLog.e(TAG, "dest md5 " + mParams.getFileMD5() + " stored md5 " + md5);
            return false;
        }

        File storedCache = new File(path);
        String storeCacheMD5 = FileUtil.getMD5(storedCache);
        //再次校验文件，防止经过手动删除或者其它操作后，手机中缓存数据已经发生了变化
        if (!TextUtils.equals(storeCacheMD5, md5)) {
            DFLog.e(TAG, "dest md5 " + storeCacheMD5 + " stored md5 " + md5);
            return false;
        } else {
            //本地缓存md5一致,直接copy file
            try {
                File dest = new File(getParentFile(),getFilename());
                DFLog.e(TAG, "zero copy:copy file from " + path + "to " + dest.getAbsolutePath());
                // If the recorded path already is the destination, the self-copy is skipped and
                // only the hash check below runs.
                if (storedCache.getAbsolutePath().equals(dest.getAbsolutePath())) {
                    DFLog.e(TAG, "source path equals dest path");
                } else {
                    FileUtil.copyFile(storedCache, dest);
                }

                // Re-hashing the copy catches a partial or corrupt copy. On a mismatch the
                // destination is deleted so that no bad file stays behind.
                String destMD5 = FileUtil.getMD5(dest);
                if (!TextUtils.equals(storeCacheMD5, destMD5)) {
                    DFLog.e(TAG, "copy failed,we need remove dest");
                    FileUtil.deleteFileSafely(dest);
                    return false;
                }
                //通知调用方下载成功
                if (null != mListener) {
                    // Mimics a finished download. Progress reports length out of length (for
                    // example 2048 of 2048), and completion passes true for fromZeroCopy along
                    // with the time since execute.
                    mListener.onStart(this);
                    mListener.onProgress(this, dest.length(), dest.length());
                    mListener.onCompleted(this, true, System.currentTimeMillis() - start, dest.getAbsolutePath());
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 记录缓存信息：md5;path
     */
    public void recordCache() {
        // Records the destination file, not the cache source, so after a zero-copy hit the record
        // points at the new copy.
        File file = new File(getParentFile(), getFilename());
        String value = mParams.getFileMD5() + REGEX + file.getAbsolutePath();
        DFLog.e(TAG, "key " + mParams.getFileName() + " value " + value);
        putCacheVersion(CigsawInstaller.INSTANCE.getApplication(), mParams.getFileName(), value);
    }

    public long fileSize() {
        File file = new File(getParentFile(), getFilename());
        if (!file.exists()) return 0;
        return file.length();
    }

    public BaseDownloadItemTask useZerodownload(boolean zerodownloaded) {
        this.useZerodownloaded = zerodownloaded;
        return this;
    }

    public boolean useZerodownload() {
        return useZerodownloaded;
    }

}
