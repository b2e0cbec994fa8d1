/*
 * Robolectric tests for TPRecordVideoActivity reached through three NavigateHelper entry points.
 * Each test lets the helper start an activity for result from a caller. openFrom checks the
 * request code, resolves the intent through the package manager, builds the page and drains the
 * looper. The free and follow recordings are driven with clicks and simulated time and must finish
 * with RESULT_OK, an existing output file and a duration within a window. The template test only
 * checks the permission request, the record button and the length label.
 */
package com.taobao.taopai.business.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.taobao.taopai.business.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TPRecordVideoActivityTest {

    /**
     * Set by openFrom; each test must open a page so that closePage has a controller to destroy.
     */
    private ActivityController<TPRecordVideoActivity> controller;

    @After
    public void closePage() {
        // the page hands its customizer back when it goes, so the next page starts with a new one
        controller.destroy();
    }

    private TPRecordVideoActivity openFrom(Activity caller) {
        // Robolectric records the start instead of launching it, so the test builds the page
        // itself from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        // Resolving through the package manager checks that the intent, however it is addressed,
        // reaches this activity through its manifest entry.
        assertEquals(TPRecordVideoActivity.class.getName(),
                caller.getPackageManager().resolveActivity(started.intent, 0).activityInfo.name);
        controller = Robolectric.buildActivity(TPRecordVideoActivity.class, started.intent).setup();
        TPRecordVideoActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void freeRecordLinkRecordsAClipAndHandsItBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateHelper.toFreeRecordActivity(caller);
        TPRecordVideoActivity page = openFrom(caller);

        page.findViewById(R.id.btn_record).performClick();
        // Advances the looper clock 2000 ms between starting and finishing the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        page.findViewById(R.id.taopai_record_done).performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertTrue(new File(result.getStringExtra("record_output_path")).isFile());
        long duration = result.getLongExtra("record_video_duration", 0);
        // The length must cover at least the 2000 ms advanced and stay under 2100 ms, leaving at
        // most 100 ms beyond the idled span.
        assertTrue(String.valueOf(duration), duration >= 2000 && duration < 2100);
    }

    @Test
    public void templateRecordLinkShowsItsCapturePageReadyToRecord() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The label later reads "00:05", so 5000 is a capture length in ms shown as minutes and
        // seconds.
        NavigateHelper.toRecordActivity(caller, 1, 5000);
        TPRecordVideoActivity page = openFrom(caller);

        // the capture page asks for the camera and the microphone; once the camera is configured
        // its record button takes taps
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
        assertTrue(page.findViewById(R.id.btn_record).isClickable());
        // 5000 ms is 5 s, shown as "00:05".
        assertEquals("00:05", ((android.widget.TextView) page.findViewById(R.id.tvDuration)).getText().toString());
    }

    @Test
    public void shootLinkRecordsItsCaptureLengthAndHandsItBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateHelper.toFollowRecordActivity(caller, "http://example.com/course.mp4", 1, 5000);
        TPRecordVideoActivity page = openFrom(caller);

        // 拍摄 counts down from 3, then records until the capture length (and its 500 ms tolerance) is full
        page.findViewById(R.id.btn_record).performClick();
        // 9000 ms leaves room for the countdown plus the 5000 ms capture length and its 500 ms
        // tolerance, so the page must finish within this span without a second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertTrue(new File(result.getStringExtra("record_output_path")).isFile());
        long duration = result.getLongExtra("record_video_duration", 0);
        // The window runs from the capture length up to the length plus its 500 ms tolerance plus
        // 100 ms.
        assertTrue(String.valueOf(duration), duration >= 5000 && duration < 5600);
    }
}
