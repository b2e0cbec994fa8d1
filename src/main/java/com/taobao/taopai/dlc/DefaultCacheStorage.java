/*
 * Maps content URIs to cache locations and clears out leftover temporary files. A content path is
 * namespace/hostId/<URL-safe Base64 of the SHA-1 of the URI>, looked up under each cache root in
 * order; the first root where it already exists as a directory wins, otherwise the first root is
 * used. Temporary paths append .session.extra to a content path, and the maintenance job deletes
 * any such entry, three levels below a root, whose session differs from this one. Content names
 * without a dot and names it cannot parse are kept.
 */
package com.taobao.taopai.dlc;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.utils.TPFileUtils;

import io.reactivex.Completable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DefaultCacheStorage
        implements
            CacheStorage
{
    private final static String TAG = "DefaultCacheStorage";

    private final static char DELIMITER = '.';

    /**
     * Defaults to the process id, so temporary files written by an earlier process count as stale.
     */
    private final int session;

    private final File[] cacheDirs;

    private final MessageDigest digest;

    static
    {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public DefaultCacheStorage(
            @NonNull File[] cacheDirs)
    {
        this(cacheDirs, android.os.Process.myPid());
    }

    public DefaultCacheStorage(
            @NonNull File[] cacheDirs,
            int session)
    {
        this.cacheDirs = cacheDirs;
        this.session = session;
        try
        {
            this.digest = MessageDigest.getInstance("SHA1");
        }
        catch (NoSuchAlgorithmException e)
        {
            // should not happen
            throw new RuntimeException(e);
        }
    }

    @Override
    public File resolveContentPath(
            String namespace,
            String hostId,
            String uri)
    {
        byte[] src = uri.getBytes(StandardCharsets.US_ASCII);
        // digest() resets the MessageDigest afterwards, so each call hashes only this URI.
        byte[] dest = digest.digest(src);
        // URL-safe Base64 of the 20-byte digest gives 28 characters of letters, digits, '-', '_'
        // and '=' padding, never the '.' delimiter, so the cleanup reads these names as content
        // entries.
        final String fileName = namespace + File.separator + hostId + File.separatorChar + toBase64String(dest);
        for (File root : cacheDirs)
        {
            final File file = new File(root, fileName);
            // Only an existing directory counts as a hit; a missing path or a plain file falls
            // through to the next root.
            if (file.isDirectory())
            {
                return file;
            }
        }
        // With no hit the first root is used, so cacheDirs must hold at least one entry.
        return new File(cacheDirs[0], fileName);
    }

    @Override
    public File getTemporaryContentPath(
            File path,
            String extra)
    {
        if (TextUtils.isEmpty(extra))
        {
            throw new IllegalArgumentException();
        }
        // For content path .../abc= with session 77 and extra "tmp" this gives .../abc=.77.tmp,
        // which a cleanup under a different session deletes.
        return new File(path.getAbsolutePath() + DELIMITER + session + DELIMITER + extra);
    }

    @Override
    public Completable createMaintenanceJob()
    {
        // Nothing is deleted until the Completable is subscribed, and the work runs on the
        // subscribing thread or scheduler.
        return Completable.fromRunnable(this::removeStaleTemporaryFiles);
    }

    private static String toBase64String(byte[] in)
    {
        return Base64.encodeToString(in, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private void removeStaleTemporaryFiles()
    {

        // One splitter is reused for every name; setString resets it per file.
        TextUtils.SimpleStringSplitter iterator = new TextUtils.SimpleStringSplitter(DELIMITER);
        for (File root : this.cacheDirs)
        {
            // listFiles returns null for non-directories or on I/O errors, so such entries are
            // skipped at every level.
            File[] folders = root.listFiles();
            if (null == folders)
            {
                continue;
            }
            for (File namespaceDir : folders)
            {
                File[] buckets = namespaceDir.listFiles();
                if (null == buckets)
                {
                    continue;
                }
                for (File bucket : buckets)
                {
                    File[] uris = bucket.listFiles();
                    if (null == uris)
                    {
                        continue;
                    }
                    // Only entries at depth three, root/namespace/bucket/entry, the layout
                    // resolveContentPath builds, are examined.
                    for (File file : uris)
                    {
                        if (!isContentOrCacheFileName(iterator, file))
                        {
                            try
                            {
                                // remove temporary file
                                TPFileUtils.deleteRecursive(file);
                            }
                            catch (Exception e)
                            {
                                // A failed delete is logged and the scan goes on with the next
                                // file.
                                Log.fe(TAG, e, "unable to delete %s", file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }

    }

    private boolean isContentOrCacheFileName(
            TextUtils.SimpleStringSplitter iterator,
            File file)
    {
        iterator.setString(file.getName());
        if (!(iterator.hasNext()))
        {
            // unexpected file
            Log.fe(TAG, "unexpected file path: %s", file.getAbsolutePath());
            // Anything that cannot be parsed is kept rather than deleted.
            return true;
        }

        // fileName
        iterator.next();

        // A single part is a content directory produced by resolveContentPath.
        if (!(iterator.hasNext()))
        {
            // is a content cache dir
            return true;
        }

        // session
        String token = iterator.next();
        // Exactly two parts, such as key.77, do not fit the temporary pattern and are kept.
        if (!(iterator.hasNext()))
        {
            Log.fe(TAG, "unexpected file path: %s", file.getAbsolutePath());
            return true;
        }

        final int session;
        try
        {
            session = Integer.parseInt(token);
        }
        catch (Throwable t)
        {
            // A non-numeric session part is logged and the entry is kept.
            Log.fe(TAG, "unexpected file path: %s", file.getAbsolutePath());
            return true;
        }
        // Only the second dot-separated part is read as the session: key.77.part is kept only
        // when this session is 77. Names with fewer parts or a non-numeric second part are kept.
        return session == this.session;
    }

}
