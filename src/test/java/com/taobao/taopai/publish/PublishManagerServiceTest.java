/*
 * Runs PublishManagerService with the upload SDK's uploader and the module tracker. Each job
 * publishes one file artifact, and the test waits on the main looper for a client's onJobFinish.
 * One test sets UploaderCreator.DIR_PROPERTY and writes three bytes, and its job ends in state 1
 * with a file: URL; another does neither, and its job ends in state -1 with error code "100". The
 * remaining tests check that a missing biz scene is rejected, that a removed publication is not
 * found, and that a client removing itself inside onJobFinish still lets the next client hear of
 * the finish.
 */
package com.taobao.taopai.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.taobao.taopai.api.publish.Publication;
import com.taobao.taopai.api.publish.PublicationStatus;
import com.taobao.taopai.business.ut.PublishModuleTracker;
import com.uploader.export.UploaderCreator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** A publication's files go through the upload SDK; the service reports the job's end. */
@RunWith(RobolectricTestRunner.class)
public class PublishManagerServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Written by the clients' onJobFinish and polled by the test thread. JUnit creates a new
     * instance for each test, so it starts null every time.
     */
    private PublicationStatus finished;

    @After
    public void tearDown() {
        // Cleared after each test so that one test's store folder does not carry into the next.
        System.clearProperty(UploaderCreator.DIR_PROPERTY);
    }

    /**
     * Registers a client that records the finished job and publishes a single .mp4 artifact. It
     * then polls up to 200 times at 10 ms and runs main-looper tasks between polls, so callbacks
     * posted there can run.
     */
    private PublicationStatus publish(File video) throws Exception {
        PublishManagerService service = new PublishManagerService(RuntimeEnvironment.getApplication(),
                UploaderCreator.get(), PublishModuleTracker.TRACKER);
        PublishManagerService.Client client = new PublishManagerService.Client() {
            @Override
            public void onJobUpdate(Publication publication, PublicationStatus job) {
            }

            @Override
            public void onJobFinish(Publication publication, PublicationStatus job) {
                finished = job;
            }
        };
        service.addClient(client);
        // publish takes a lambda that fills in the publication: the biz scene first, then one file
        // artifact with its path, biz type and file type.
        service.publish(p -> p.setBizScene("video").addFileArtifact()
                .setFilePath(video.getPath()).setBizType("video").setFileType(".mp4"));
        for (int i = 0; i < 200 && finished == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(finished);
        return finished;
    }

    @Test
    public void uploadsEachArtifactAndEnds() throws Exception {
        // Points the uploader at a store folder created for this test only.
        System.setProperty(UploaderCreator.DIR_PROPERTY, tmp.newFolder("store").getPath());
        File video = tmp.newFile("a.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});

        PublicationStatus job = publish(video);
        // The job ends in state 1, and its first artifact's URL uses the file scheme.
        assertEquals(1, job.getState());
        assertTrue(job.getArtifacts().get(0).getFileUrl().startsWith("file:"));
    }

    @Test
    public void failedUploadEndsWithItsError() throws Exception {
        // No store folder is set and the file stays empty.
        File video = tmp.newFile("b.mp4");

        PublicationStatus job = publish(video);
        assertEquals(-1, job.getState());
        assertEquals("100", job.getException().code);
    }

    /**
     * publish itself throws here; no client and no wait are involved.
     */
    @Test(expected = IllegalArgumentException.class)
    public void publicationNeedsBizScene() {
        new PublishManagerService(RuntimeEnvironment.getApplication(), UploaderCreator.get(),
                PublishModuleTracker.TRACKER).publish(p -> p.addFileArtifact());
    }

    @Test
    public void removedPublicationIsNoLongerFound() throws Exception {
        File video = tmp.newFile("c.mp4");
        PublishManagerService service = new PublishManagerService(RuntimeEnvironment.getApplication(),
                UploaderCreator.get(), PublishModuleTracker.TRACKER);
        Publication publication = service.publish(p -> p.setBizScene("video").addFileArtifact()
                .setFilePath(video.getPath()).setBizType("video").setFileType(".mp4"));
        // publish returns the publication at once, and its id finds it until it is removed.
        assertNotNull(service.findPublication(publication.getId()));

        service.removePublication(publication.getId());
        assertNull(service.findPublication(publication.getId()));
    }

    @Test
    public void clientLeavingOnFinishLetsTheNextClientHearIt() throws Exception {
        File video = tmp.newFile("d.mp4");
        PublishManagerService service = new PublishManagerService(RuntimeEnvironment.getApplication(),
                UploaderCreator.get(), PublishModuleTracker.TRACKER);
        PublishManagerService.Client leaving = new PublishManagerService.Client() {
            @Override
            public void onJobUpdate(Publication publication, PublicationStatus job) {
            }

            @Override
            public void onJobFinish(Publication publication, PublicationStatus job) {
                // Removes itself while the service is delivering onJobFinish; the staying client
                // must still receive the call.
                service.removeClient(this);
            }
        };
        PublishManagerService.Client staying = new PublishManagerService.Client() {
            @Override
            public void onJobUpdate(Publication publication, PublicationStatus job) {
            }

            @Override
            public void onJobFinish(Publication publication, PublicationStatus job) {
                finished = job;
            }
        };
        service.addClient(leaving);
        service.addClient(staying);
        service.publish(p -> p.setBizScene("video").addFileArtifact()
                .setFilePath(video.getPath()).setBizType("video").setFileType(".mp4"));
        // The wait ends only when the staying client records the job, so a missed notification
        // leaves finished null and fails below.
        for (int i = 0; i < 200 && finished == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(finished);
    }
}
