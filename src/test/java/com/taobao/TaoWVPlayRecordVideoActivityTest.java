/*
 * Launches the record-video playback activity with three kinds of intent and checks whether it
 * stays open. A VIEW link whose query carries mTempVideoPath keeps it open with its surface and
 * play button. An explicit intent with no path closes it at once, and so does the same link plus
 * an unrelated extra. Clicking the back view finishes an open screen.
 */
package com.taobao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceView;

import com.alibaba.wireless.video.shortvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaoWVPlayRecordVideoActivityTest {

    /**
     * setup drives the activity through create, start, post-create, resume and visible, so any
     * finish call made while opening is already recorded when isFinishing is read.
     */
    private ActivityController<TaoWVPlayRecordVideoActivity> open(Intent intent) {
        return Robolectric.buildActivity(TaoWVPlayRecordVideoActivity.class, intent).setup();
    }

    @Test
    public void opensFromItsLinkShowsThePlayerAndBackCloses() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://h5.m.taobao.com/video?mTempVideoPath=/sdcard/record.mp4"));
        TaoWVPlayRecordVideoActivity activity = open(intent).get();

        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.sv_wvvideo) instanceof SurfaceView);
        assertNotNull(activity.findViewById(R.id.iv_playbutton));

        // performClick runs the back view's click listener synchronously, so isFinishing can be
        // read right after.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAVideoPathTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaoWVPlayRecordVideoActivity.class);
        assertTrue(open(intent).get().isFinishing());
    }

    @Test
    public void extrasReplaceThePathFromTheLink() {
        // Extras present without the key clear the path taken from the link, so the screen closes.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://h5.m.taobao.com/video?mTempVideoPath=/sdcard/record.mp4"));
        intent.putExtra("other", "x");
        assertTrue(open(intent).get().isFinishing());
    }
}
