/*
 * Helpers for update downloads: picking a directory with room for the package, judging whether a
 * new version name is an important update, deleting a file tree and formatting a byte count in
 * megabytes. Storage selection prefers the external cache and falls back to internal app storage
 * only when the external check fails.
 */
package com.alibaba.wireless.update;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.alibaba.wireless.update.model.UpdateModel;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateUtil {
    public static final String UPDATE_CLOSE = "0";
    public static final String UPDATE_NOTIFY = "1";
    public static final String UPDATE_FORCE = "2";
    public static final String UPDATE_BACK = "3";

    public static final String ALIBABA_DIR = "Alibaba";
    public static final String UPDATECATCH = "appUpdate";

    public static File apkFile;

    /**
     * 获取更新包存储路径
     */
    public static File getUpdateOrSdcardCatch(UpdateModel updateModel) {
        // At most one flag becomes true, because internal space is checked only when the external
        // check fails.
        boolean checkExternal = false;
        boolean checkInternal = false;
        boolean externalExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (externalExist) {
            try {
                // A null external cache directory or a StatFs failure is caught and leaves the
                // external flag false.
                StatFs statFs = new StatFs(AppUtil.getApplication().getExternalCacheDir().getAbsolutePath());
                long count = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                // More than 1 MiB must stay free after the download. With 50 MiB free and a 49.5
                // MiB package, 0.5 MiB is left, so this storage is rejected.
                if ((count - updateModel.getDownloadSize()) > 1024 * 1024) {
                    checkExternal = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (!checkExternal) {
            //SD卡不可用
            try {
                StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
                long count = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                if ((count - updateModel.getDownloadSize()) > (1024 * 1024)) {
                    checkInternal = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!checkExternal && !checkInternal) {
            return null;
        }

        File dataDir = null;
        //如果SD卡可以放，就放SD卡
        if (checkExternal) {
            File dir = new File(AppUtil.getApplication().getExternalCacheDir(), ALIBABA_DIR);
            if (!dir.exists()) {
                boolean create = dir.mkdir();
                if (!create) {
                    // dataDir is still null here, so a failed mkdir returns null.
                    return dataDir;
                }
            }
            dataDir = new File(dir, UPDATECATCH);
            if (!dataDir.exists()) {
                boolean create = dataDir.mkdir();
                if (!create) {
                    return null;
                }
            }
        }

        //SD卡放不下，就放内部存储空间
        if (checkInternal) {
            Context context = AppUtil.getApplication();
            if (context != null) {
                // getDir creates the private directory when it is absent; with a null application
                // context the method returns null.
                dataDir = context.getDir(UPDATECATCH,
                        Context.MODE_PRIVATE);
            }
        }
        return dataDir;
    }

    public static boolean isImportantUpdate(String newVersion) {
        if (newVersion == null) {
            return false;
        }

        String currentVersion = AppUtil.getVersionName();
        if (newVersion.length() > 3 && currentVersion.length() > 3) {
            String[] currentParts = currentVersion.split("\\.");
            String[] newParts = newVersion.split("\\.");
            for (int i = 0; i < 4 && i < currentParts.length && i < newParts.length; i++) {
                if (!currentParts[i].equals(newParts[i])) {
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;

    }


    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. A null listing is skipped and failed deletes are ignored.
     */
    public static void deleteDirOrFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else {
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    deleteDirOrFile(children[i]);
                }
            }
            file.delete();
        }
    }

    public static String getSizeForM(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // 1048576 is 1024 × 1024, and at most two decimals are kept, so 1572864 bytes gives 1.5M.
        return decimalFormat.format((float) size / 1048576) + "M";
    }

}
