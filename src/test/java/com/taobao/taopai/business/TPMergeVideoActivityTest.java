/*
 * Checks the export page, which is opened by its link with returnPage=edit and given a session's
 * data. With one 200 KiB clip it should finish with RESULT_OK and return a new file holding the
 * same bytes, plus the session id as missionId and "import" as fileSource. With no video it should
 * show the export error and stay open.
 */
package com.taobao.taopai.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.embed.NavSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TPMergeVideoActivityTest {

    /** The previous page hands its session on and opens the export page by its link. */
    private Intent mergePageIntent(SessionClient session) {
        Application app = RuntimeEnvironment.getApplication();
        // The returnPage query parameter names the page the export result goes back to.
        NavSupport.openPage(app, PageUrlConstants.MERGE_VIDEO_PAGE_URL + "?returnPage=edit");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TPMergeVideoActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The session is written into the captured intent after resolution, so the page starts
        // with that session.
        session.fillSessionData(intent);
        return intent;
    }

    private static SessionClient newSession() {
        Application app = RuntimeEnvironment.getApplication();
        return Sessions.bootstrap(app, new Intent(), null).createSessionClient();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, about 3 s, idling the main looper each round; the export runs
        // longer than the cover tests' work.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void exportsTheSessionsVideoAndHandsItBackToTheReturnPage() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // 200 KiB with one marked byte, so the byte-for-byte check below can tell whether the
        // export kept the content.
        byte[] bytes = new byte[200 * 1024];
        bytes[7] = 42;
        Files.write(clip.toPath(), bytes);
        SessionClient session = newSession();
        // The project's size is set to 720×1280 before the clip is added as its only video track.
        ProjectCompat.setVideoSize(session.getProject(), 720, 1280);
        ProjectCompat.addVideoTrack(session.getProject(), clip.getAbsolutePath(), 0);

        TPMergeVideoActivity activity =
                Robolectric.buildActivity(TPMergeVideoActivity.class, mergePageIntent(session)).setup().get();
        // The page exports on its own after setup, with no click, and finishes when done.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The tips line stays hidden on success.
        assertEquals(View.GONE, activity.findViewById(R.id.tp_merge_tips).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        File exported = new File(result.getStringExtra("videoURL"));
        // The exported file is a different file from the clip, yet its bytes must match exactly.
        assertFalse(exported.equals(clip));
        assertArrayEquals(bytes, Files.readAllBytes(exported.toPath()));
        // missionId carries the session's id back to the caller.
        assertEquals(session.getId(), result.getStringExtra("missionId"));
        assertEquals("import", result.getStringExtra("fileSource"));
    }

    @Test
    public void aSessionWithoutVideoShowsTheExportErrorAndStaysOpen() throws Exception {
        TPMergeVideoActivity activity =
                Robolectric.buildActivity(TPMergeVideoActivity.class, mergePageIntent(newSession())).setup().get();
        TextView tips = activity.findViewById(R.id.tp_merge_tips);
        // The error text appears asynchronously, so the test waits for the export-failure message.
        waitFor(() -> tips.getText().toString().contains("视频导出失败"));

        // The message must begin the text and be followed by a full-width opening parenthesis.
        assertTrue(tips.getText().toString().startsWith("视频导出失败（"));
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
