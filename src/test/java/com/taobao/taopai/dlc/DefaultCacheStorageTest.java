/*
 * Lays out a content directory, this storage's own temporary directory for it and a hand-made
 * directory with the same ending. It then runs the maintenance job and checks that only the
 * hand-made one is removed.
 */
package com.taobao.taopai.dlc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The cache's maintenance job removes what other sessions left half-done. */
@RunWith(RobolectricTestRunner.class)
public class DefaultCacheStorageTest {

    @Rule
    public TemporaryFolder cacheRoot = new TemporaryFolder();

    @Test
    public void maintenanceRemovesOtherSessionsTemporaryFilesOnly() {
        DefaultCacheStorage storage = new DefaultCacheStorage(new File[]{cacheRoot.getRoot()}, 77);
        File content = storage.resolveContentPath("14", "tid1", "https://example.com/a.zip");
        File mine = storage.getTemporaryContentPath(content, "download");
        // Built by hand with the same .download ending as a temporary path but a different middle
        // part from the one getTemporaryContentPath returned above.
        File stale = new File(content.getPath() + ".12.download");
        assertTrue(content.mkdirs());
        assertTrue(mine.mkdirs());
        assertTrue(stale.mkdirs());

        // blockingAwait waits on this thread until the job completes, so the checks below see its
        // result.
        storage.createMaintenanceJob().blockingAwait();

        assertTrue(content.exists());
        assertTrue(mine.exists());
        assertFalse(stale.exists());
    }
}
