/*
 * Checks DownloaderJob.create against a Downloader whose download call disposes the observer
 * before returning id 5. The disposal therefore happens before the job knows the download id, yet
 * cancel must still be called exactly once with that id.
 */
package com.taobao.taopai.reactive.android;

import static org.junit.Assert.assertEquals;

import com.taobao.downloader.Downloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** A download job ends its download when its subscriber goes away. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderJobTest {

    @Test
    public void disposingBeforeTheDownloadStartedCancelsThatDownload() {
        TestObserver<File> observer = new TestObserver<>();
        List<Integer> cancelled = new ArrayList<>();
        // download disposes the subscriber and then returns 5; cancel records each id it receives.
        Downloader downloader = new Downloader() {
            @Override
            public int download(DownloadRequest request, DownloadListener listener) {
                // the subscriber leaves while the download is being started
                observer.dispose();
                return 5;
            }

            @Override
            public void cancel(int id) {
                cancelled.add(id);
            }
        };

        // The target file is never created, because this download returns without writing
        // anything.
        DownloaderJob.create(downloader, "https://example.com/a.zip", new File("/sdcard/dlc/a.zip")).subscribe(observer);

        // Exactly one cancel call, carrying the id that download returned.
        assertEquals("[5]", cancelled.toString());
    }
}
