/*
 * Two Robolectric tests for DegradeRecordVideoActivity. The first opens it from a view intent
 * whose query sets the biz scene and biz type, and checks the fragment placed in the content
 * frame. It then records with two clicks on the record button 1.5 s of looper time apart and reads
 * the result extras. The second passes the params as an extra instead of a link, then presses
 * Back.
 */
package com.taobao.taopai.business.degrade.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DegradeRecordVideoActivityTest {

    @Test
    public void opensFromItsLinkAndHandsTheDegradedParamsToItsRecordFragment() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://h5.m.taobao.com/taopai/record.html?bizScene=offer&bizType=video"));
        DegradeRecordVideoActivity activity = Robolectric.buildActivity(DegradeRecordVideoActivity.class, intent)
                .setup().get();

        // The fragment is looked up under android.R.id.content, so the activity must add it to the
        // content frame and not to a container in its own layout.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof DegradeRecordVideoFragment);
        // The fragment's arguments use "pissaro_taopai_param", a different key from the
        // "taopai_enter_param" extra the activity accepts in the second test.
        TaopaiParams params = (TaopaiParams) fragment.getArguments().getSerializable("pissaro_taopai_param");
        assertTrue(params.isDegradeTaopai);
        assertEquals("offer", params.bizScene);
        assertEquals("video", params.bizType);

        // in video mode the record button starts a clip and stops it; the clip goes back
        activity.findViewById(R.id.btn_record).performClick();
        // idleFor moves the looper clock forward by 1500 ms and runs every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.findViewById(R.id.btn_record).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(new File(result.getStringExtra("record_output_path")).isFile());
        // The expected 1500 equals the idled span exactly, so the clip length must be measured on
        // the looper clock between the two clicks.
        assertEquals(1500, result.getLongExtra("record_video_duration", 0));
    }

    @Test
    public void backClosesThePageHandingNothingBack() {
        DegradeRecordVideoActivity activity = Robolectric.buildActivity(DegradeRecordVideoActivity.class,
                new Intent().putExtra("taopai_enter_param", new TaopaiParams())).setup().get();
        // onKeyDown is called directly and not dispatched, so only the activity's own Back
        // handling runs.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also the default result, so this holds whenever Back sets no other
        // result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
