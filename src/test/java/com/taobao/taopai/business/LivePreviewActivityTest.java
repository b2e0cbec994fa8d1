/*
 * Checks the clip preview page reached from a recorder's session. A session with three video
 * tracks is written into a view intent, and the test checks that its link resolves to
 * LivePreviewActivity. It then deletes two clips through the page's buttons and checks the
 * selection returned on exit.
 */
package com.taobao.taopai.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePreviewActivityTest {

    @Test
    public void showsTheSessionsClipsAndReturnsTheOnesLeftAfterADelete() {
        Application app = RuntimeEnvironment.getApplication();
        // the recorder's session with three clips, handed on to the preview page
        SessionClient recorder = Sessions.bootstrap(app, new Intent(), null).createSessionClient();
        for (int i = 0; i < 3; i++) {
            // Each track gets its own path, so the three clips stay distinct.
            ProjectCompat.addVideoTrack(recorder.getProject(), "/sdcard/clip-" + i + ".mp4", 0);
        }
        // Setting the package keeps resolution within this app's manifest.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://h5.m.taobao.com/taopai/video_preview.html"))
                .setPackage(app.getPackageName());
        // Writes the session into the intent so the preview page reads the same project and its
        // clips.
        recorder.fillSessionData(intent);
        assertEquals(LivePreviewActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(LivePreviewActivity.class, intent).setup().get();
        RecyclerView clips = activity.findViewById(R.id.taopai_thumb_list);
        assertEquals(3, clips.getAdapter().getItemCount());

        // the last clip is selected at start: delete it, then select the first and delete it too
        activity.findViewById(R.id.btn_remove_item).performClick();
        // Measuring and laying out the list binds its view holders; without this,
        // findViewHolderForAdapterPosition below would have no holder to return.
        clips.measure(1000, 200);
        clips.layout(0, 0, 1000, 200);
        clips.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.btn_remove_item).performClick();
        // Three clips, minus the last, minus the first, leaves one.
        assertEquals(1, clips.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_exit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Of clips 0, 1 and 2, deleting 2 and then 0 leaves the original index 1, so the result
        // holds {1}.
        assertArrayEquals(new int[] {1}, LivePreviewActivity.getSelection(shadowOf(activity).getResultIntent()));
    }
}
