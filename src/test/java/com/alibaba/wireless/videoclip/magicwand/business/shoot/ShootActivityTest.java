/*
 * Drives the follow-shoot flow inside one Session. A one-segment template goes through
 * NavigateHelper to ShootActivity, and two taps on visible labels reach the recorder launch. The
 * started intent is checked for request code 5, resolution to TPRecordVideoActivity, and the
 * segment's 3000 ms length in its data URI. Feeding a recorder result back through
 * onActivityResult with that code must write the clip path into the segment and mark it as
 * recorded.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateMetaBean;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.taobao.taopai.business.record.TPRecordVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * Follow shoot: "Start shoot" opens the record page by its link, and the recording it hands back
 * fills the template's current segment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShootActivityTest {

    /**
     * Runs after each test, pass or fail, so the template state held by Session does not carry
     * into other tests.
     */
    @After
    public void endSession() {
        Session.end();
    }

    @Test
    public void startShootRecordsTheSegment() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Storage read and write are granted before ShootActivity is built, so the flow does not
        // depend on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TemplateDetailBean template = new TemplateDetailBean();
        template.mTid = 11;
        template.mMetaBean = new TemplateMetaBean();
        SubVideoBean segment = new SubVideoBean();
        // These 3000 ms come back as the string "3000" in "sub_capture_duration", because query
        // parameters are read as text.
        segment.mDurationMs = 3000;
        segment.mEffectVideoUrl = "file:///sdcard/effect.mp4";
        template.mSubVideoList = new ArrayList<>();
        template.mSubVideoList.add(segment);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateHelper.toShootActivity(detail, template);
        // toShootActivity does a plain start, so the intent is taken from getNextStartedActivity
        // rather than the for-result queue.
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        // The taps go in this order, and tap drains the main looper after each one so the changes
        // from the first are in place before the second label is searched.
        tap(shoot, shoot.getString(R.string.goto_shoot));
        tap(shoot, shoot.getString(R.string.start_shoot));
        ShadowActivity.IntentForResult started = shadowOf(shoot).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals(TPRecordVideoActivity.class.getName(), app.getPackageManager().resolveActivity(started.intent, 0).activityInfo.name);
        assertEquals("3000", started.intent.getData().getQueryParameter("sub_capture_duration"));

        // the record page hands back its clip as TPRecordVideoActivityTest shows
        Intent recording = new Intent().putExtra("record_output_path", "/sdcard/record/clip_0.mp4").putExtra("record_video_duration", 3000L);
        // Called directly with request code 5, the same code asserted for the launch, so this
        // result reaches the segment that was being shot.
        shoot.onActivityResult(5, Activity.RESULT_OK, recording);
        assertEquals(recording.getStringExtra("record_output_path"), segment.mSelectPath);
        assertTrue(segment.mIsFromRecord);
    }

    /**
     * Climbs from the matched label to its nearest clickable ancestor and clicks that. If no view
     * shows the text, find returns null and this throws.
     */
    private static void tap(Activity activity, String text) {
        View view = find(activity.findViewById(android.R.id.content), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first TextView whose text has the same characters;
     * contentEquals compares any CharSequence, including styled text.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
