/*
 * getMaterialFile first looks in the folder PathConfig gives for the tid and version, and if it
 * has any entry the path is reported. Otherwise a background Task downloads the zip beside that
 * folder, unpacks it into the folder and removes the zip. Any exception wipes the folder and
 * reports DOWNLOAD_FAIL with the exception's message. Every listener call goes through deliver, so
 * it runs on the main thread and is dropped once cancel has been called.
 */
package com.taobao.taopai.material.manager;

import com.taobao.taopai.material.filecache.PathConfig;
import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.params.MaterialFileParams;
import com.taobao.taopai.material.utils.thread.task.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Gets a material's resource package: an unpacked copy in the cache folder serves at once,
 * else the zip at the resource URL is downloaded and unpacked there.
 */
public class MaterialFileBusiness extends BaseMaterialBusiness {

    private final MaterialFileParams mParams;
    private final IMaterialFileListener mListener;

    public MaterialFileBusiness(MaterialFileParams params, IMaterialFileListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void getMaterialFile() {
        final String tid = mParams.getTid();
        final File dir = new File(PathConfig.getMaterialFileCachePath(tid, mParams.getVersion()));
        // list() is null when the folder is missing; any single entry counts as a complete cached
        // copy.
        String[] cached = dir.list();
        if (cached != null && cached.length > 0) {
            // Even the cached answer goes through deliver, so the listener is never called inside
            // this call, only later on the main thread.
            deliver(() -> mListener.onSuccess(tid, dir.getAbsolutePath()));
            return;
        }
        Task.createBuilder(() -> {
            try {
                download(tid, dir);
                deliver(() -> mListener.onSuccess(tid, dir.getAbsolutePath()));
            } catch (Exception e) {
                // Removing partial files keeps the next call from taking a half-unpacked folder as
                // a cached copy.
                deleteAll(dir);
                deliver(() -> mListener.onFail(tid, "DOWNLOAD_FAIL", String.valueOf(e.getMessage())));
            }
        }).build().start();
    }

    private void download(String tid, File dir) throws IOException {
        URLConnection connection = new URL(mParams.getResourceUrl()).openConnection();
        // This is -1 when the server sends no length, and then progress is never reported.
        int total = connection.getContentLength();
        // For the folder .../material/42/3 the zip is .../material/42/3.zip.
        File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
        dir.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                // Checked once per chunk; the exception reaches the catch in getMaterialFile,
                // which wipes the folder.
                if (mCancelled) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Computed in long, so there is no overflow: 4096 of 16384 bytes gives
                    // 4096*100/16384 = 25.
                    final int progress = (int) (done * 100 / total);
                    deliver(() -> mListener.onProgress(tid, progress));
                }
            }
        }
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            // The trailing separator stops a sibling such as .../3x from passing the prefix check
            // meant for .../3.
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // An entry such as ../x resolves outside the folder and aborts the unpack.
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Entries may arrive before any entry for their directory, so parents are created
                // here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } finally {
            // Runs whether unpacking finishes or throws, so the zip is not kept once unpacking has
            // started.
            zip.delete();
        }
    }

    /**
     * Deletes depth first, since a folder can be deleted only when it is empty; listFiles is null
     * for plain or missing files.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
