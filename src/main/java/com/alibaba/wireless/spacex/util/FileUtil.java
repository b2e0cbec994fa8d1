/*
 * Stores and loads Java-serialized objects as files in subdirectories of the app's external files
 * directory, and can delete such a subdirectory. Each write goes to a "name.tmp" file first, which
 * is renamed over the target only after serialization succeeds, so a failed write leaves the
 * previous file in place. Two locking schemes sit side by side: persistentObject, restoreObject
 * and clearCacheFile share one static read/write lock, while persistentJSON and restoreJSON take a
 * lock per file name from sRWLocksForOrange. Every path argument is resolved by
 * getExternalFilesDir, which creates the directory when it is absent, and failures are logged
 * rather than thrown.
 */
package com.alibaba.wireless.spacex.util;

import com.alibaba.wireless.spacex.monitor.SpaceXMonitor;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.tao.log.TLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileUtil {

    private static final String TAG = "spacex.FileUtil";

    /**
     * Both prefixes start with "/" because getExternalFilesDir appends the path straight onto the
     * absolute root path without adding a separator.
     */
    public static final String SPACEX_DIR = "/spacex_dir";
    public static final String SPACEX_TO_ORANGE_DIR = "/spacex_to_orange_dir";
    /**
     * 磁盘读写锁
     */
    private static final ReadWriteLock mRWLock = new ReentrantReadWriteLock();

    /**
     * Holds one lock per file name, created on demand by getLockForOrange and never removed.
     * Because the key is the name alone, the same name under two group directories shares one
     * lock.
     */
    private static final Map<String, ReentrantReadWriteLock> sRWLocksForOrange = new ConcurrentHashMap<>();

    /**
     * For example, bizGroup "home" gives "/spacex_dir/home", which getExternalFilesDir resolves
     * under the external files root.
     */
    public static String getStorePath(String bizGroup) {
        return SPACEX_DIR + "/" + bizGroup;
    }

    /**
     * Returns an empty array when the directory cannot be resolved. Otherwise it returns whatever
     * File.listFiles gives, which is null if the path is not a readable directory.
     */
    public static File[] getFileList(String path) {
        File dir = getExternalFilesDir(path);
        File[] listFile = new File[0];
        if (dir != null) {
            listFile = dir.listFiles();
        }
        return listFile;
    }

    /**
     * 清除存储
     */
    public static void clearCacheFile(String path) {
        // The write lock keeps restoreObject and persistentObject from running while the directory
        // is removed.
        mRWLock.writeLock().lock();
        try {
            // getExternalFilesDir creates the directory if it is missing, so it may be created
            // only to be deleted. deleteDir then removes the directory itself, not just its
            // contents.
            File cacheDir = getExternalFilesDir(path);
            boolean result = deleteDir(cacheDir);
            SpaceXMonitor.d(TAG, "clearCacheFile:result=" + result + ",path=" + path);
        } catch (Throwable e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("clearCacheFile", e));
        } finally {
            mRWLock.writeLock().unlock();
        }

    }

    /**
     * 持久化数据
     *
     * @param obj       需要存储的数据
     * @param path      存储的目录
     * @param name      存储的文件名
     */
    public static <T> void persistentObject(T obj, String path, String name) {
        System.currentTimeMillis();
        // The exclusive lock stops readers on mRWLock from seeing the target while it is being
        // replaced.
        mRWLock.writeLock().lock();
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        File indexFile = null;
        boolean result = false;
        File tempFile = null;
        try {
            String finalPath = path;
            // The bytes go to a ".tmp" sibling first. A stale temp file left by an earlier failed
            // write is removed before reuse.
            tempFile = new File(getExternalFilesDir(finalPath), name + ".tmp");
            if (tempFile.exists() && !tempFile.delete()) {
                SpaceXMonitor.e(TAG, "delete tempFile fail");
            }
            fos = new FileOutputStream(tempFile);
            // obj and everything it references must be Serializable. Otherwise writeObject throws,
            // the error is logged and result stays false, so the existing target file is left
            // untouched.
            oos = new ObjectOutputStream(new BufferedOutputStream(fos));
            oos.writeObject(obj);
            oos.flush();
            // The streams are closed and nulled inside the try block, so the finally block only
            // closes them again when an exception cut the write short.
            oos.close();
            oos = null;
            fos.close();
            fos = null;
            result = true;
        } catch (Throwable e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("persistentObject fail", e));
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only a fully written temp file replaces the target: the old target is deleted, then the
        // temp file is renamed to the plain name.
        if (result) {
            //移到容器中
            indexFile = new File(getExternalFilesDir(path), name);
            if (indexFile.exists() && !indexFile.delete()) {
                SpaceXMonitor.e(TAG, "delete indexFile fail");
            }
            tempFile.renameTo(indexFile);
            if (!tempFile.delete()) {
                SpaceXMonitor.e(TAG, "delete tempFile fail");
            }
        }
        mRWLock.writeLock().unlock();
    }

    /**
     * 恢复数据
     *
     * @param path     存放文件的目录
     * @param name     文件名
     */
    public static <T> T restoreObject(String path, String name) {
        // Returns null when the file does not exist or deserialization fails. The cast to T is
        // unchecked, so a wrong type surfaces only as a ClassCastException at the caller's
        // assignment.
        T mConfigs = null;
        // Several restores can hold the shared read lock at once, but none overlaps
        // persistentObject or clearCacheFile.
        mRWLock.readLock().lock();
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            File file = new File(getExternalFilesDir(path), name);
            if (file.exists()) {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(new BufferedInputStream(fis));
                mConfigs = (T) ois.readObject();
                ois.close();
                ois = null;
                fis.close();
                fis = null;
            } else {
                // This early return still runs the finally block, which releases the read lock.
                return null;
            }
        } catch (Throwable e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("restoreObject fail", e));
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mRWLock.readLock().unlock();
        }
        return mConfigs;
    }

    /**
     * 拷贝
     */
    private static void copyfile(File fromFile, File toFile) {
        // Replaces any existing toFile and copies the bytes in 2 KB chunks. An error is logged and
        // can leave a partial toFile behind.
        SpaceXMonitor.d(TAG, "copyfile:fromFile=" + fromFile + ",toFile=" + toFile);
        FileInputStream ins = null;
        FileOutputStream out = null;
        try {
            if (toFile.exists() && !toFile.delete()) {
                SpaceXMonitor.e(TAG, "delete toFile fail");
            }
            ins = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);
            byte[] b = new byte[1024 * 2];
            int n = 0;
            // read returns -1 at end of stream. With a 2048-byte buffer it never returns 0
            // otherwise, so "> 0" ends the loop exactly at the end.
            while ((n = ins.read(b)) > 0) {
                out.write(b, 0, n);
            }
            out.flush();
        } catch (Throwable e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("copyfile", e));
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e) {
                    SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("close fisfrom", e));
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("close fosto", e));
                }
            }
        }
    }

    private static File getCacheFilesDir() {
        // On Android this returns null when shared storage is not available.
        return AppUtil.getApplication().getExternalCacheDir();
    }

    /**
     * Builds the path by plain string concatenation, so path must begin with a separator: root R
     * and "/spacex_dir/home" give R/spacex_dir/home. Returns null when there is no application or
     * no external files directory. If mkdirs fails, the File is still returned.
     */
    private static File getExternalFilesDir(String path) {
        if (AppUtil.getApplication() == null) {
            SpaceXMonitor.e(TAG, "getExternalFilesDir contet null");
            return null;
        }
        File dir = AppUtil.getApplication().getExternalFilesDir(null);
        if (dir == null) {
            SpaceXMonitor.e(TAG, "getExternalFilesDir path null");
            return null;
        }
        String bizGroupPath = dir.getAbsolutePath() + path;
        File file = new File(bizGroupPath);
        if (!file.exists()) {
            boolean result = file.mkdirs();
            if (result) {
                SpaceXMonitor.d(TAG, "create ExternalFilesDir = " + bizGroupPath);
            } else {
                SpaceXMonitor.e(TAG, "getExternalFilesDir create fail");
            }
        }
        return file;
    }

    /**
     * Deletes depth-first, children before their parent. The first child that fails aborts with
     * false and leaves the remaining entries and the directory in place. A plain file skips the
     * loop and is deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            SpaceXMonitor.e(TAG, "deleteDir null");
            return false;
        }
        boolean result = false;
        try {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        boolean success = deleteDir(new File(dir, child));
                        if (!success) {
                            SpaceXMonitor.e(TAG, "deleteDir fail:path=" + child);
                            return false;
                        }
                    }
                }
            }
            // 目录此时为空，可以删除
            result = dir.delete();
        } catch (Throwable e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("deleteDir", e));
        }
        return result;
    }

    public static String getStoreOrangePath(String groupName) {
        // File.separator joins the parts, for example "/spacex_to_orange_dir/g1" on Android.
        return SPACEX_TO_ORANGE_DIR + File.separator + groupName;
    }

    /**
     * path is used exactly as given. To read what persistentJSON(obj, g, name) wrote, pass
     * getStoreOrangePath(g). The file is read with Java deserialization, as in restoreObject,
     * under the read lock for that name.
     */
    public static <T> T restoreJSON(String path, String name) {
        ReentrantReadWriteLock lock = getLockForOrange(name);
        lock.readLock().lock();
        T mConfigs = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            File file = new File(getExternalFilesDir(path), name);
            if (file.exists()) {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(new BufferedInputStream(fis));
                mConfigs = (T) ois.readObject();
                ois.close();
                ois = null;
                fis.close();
                fis = null;
            } else {
                TLog.loge(TAG, "restoreJSON file is not exists, return");
                return null;
            }
        } catch (Throwable e) {
            TLog.loge(TAG, "restoreJSON: error ", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    TLog.loge(TAG, "restoreJSON: fis close error ", e);
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    TLog.loge(TAG, "restoreJSON: ois close error ", e);
                }
            }
            lock.readLock().unlock();
        }
        return mConfigs;
    }

    /**
     * Uses the same temp-then-rename write as persistentObject, but in the group directory built
     * by getStoreOrangePath and under this name's own write lock. Writes to different names can
     * therefore run at the same time.
     */
    public static <T> void persistentJSON(T obj, String groupName, String name) {
        String path = getStoreOrangePath(groupName);
        ReentrantReadWriteLock lock = getLockForOrange(name);
        lock.writeLock().lock();
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        File indexFile = null;
        boolean result = false;
        File tempFile = null;
        try {
            tempFile = new File(getExternalFilesDir(path), name + ".tmp");
            if (tempFile.exists() && !tempFile.delete()) {
                TLog.loge(TAG, "persistentJSON delete tempFile fail");
            }
            fos = new FileOutputStream(tempFile);
            oos = new ObjectOutputStream(new BufferedOutputStream(fos));
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            oos = null;
            fos.close();
            fos = null;
            result = true;
        } catch (Throwable e) {
            TLog.loge(TAG, " persistentJSON fail", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    TLog.loge(TAG, " persistentJSON fos close fail", e);
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    TLog.loge(TAG, " persistentJSON oos close fail", e);
                }
            }
        }
        if (result) {
            //移到容器中
            indexFile = new File(getExternalFilesDir(path), name);
            if (indexFile.exists() && !indexFile.delete()) {
                TLog.loge(TAG, "persistentJSON delete indexFile fail");
            }
            tempFile.renameTo(indexFile);
            if (!tempFile.delete()) {
                TLog.loge(TAG, "persistentJSON delete tempFile fail");
            }
        }
        lock.writeLock().unlock();
    }

    /**
     * The common case is a lock-free get on the concurrent map. The synchronized re-check makes
     * two threads asking for a new name receive the same lock, instead of each storing its own.
     */
    private static ReentrantReadWriteLock getLockForOrange(String filename) {
        ReentrantReadWriteLock lock = sRWLocksForOrange.get(filename);
        if (lock == null) {
            synchronized (sRWLocksForOrange) {
                lock = sRWLocksForOrange.get(filename);
                if (lock == null) {
                    lock = new ReentrantReadWriteLock();
                    sRWLocksForOrange.put(filename, lock);
                }
            }
        }
        return lock;
    }

}
