/*
 * Starts SocialLivePreviewActivity from an intent that the manifest resolves to it, carrying a
 * video path, a position of 3 and a NEED_DELETE flag. Each test then checks the result the page
 * sets: when the clip is removed, when the delete button is hidden and exit is pressed, and when
 * the intent names a session id that is not open.
 */
package com.taobao.taopai.social.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.taopai.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialLivePreviewActivityTest {

    /**
     * The resolveActivity assertion checks the manifest entry each time the intent is built,
     * before any test uses the intent.
     */
    private Intent previewIntent(boolean needDelete) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://h5.m.taobao.com/taopai/social_live_preview.html"))
                .setPackage(app.getPackageName())
                .putExtra(SocialLivePreviewActivity.KEY_VIDEO_PATH, "/sdcard/clip-1.mp4")
                .putExtra(SocialLivePreviewActivity.KEY_VIDEO_POSITION, 3)
                .putExtra("NEED_DELETE", needDelete);
        assertEquals(SocialLivePreviewActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    @Test
    public void deletingTheClipHandsTheCallersExtrasBack() {
        Activity activity = Robolectric.buildActivity(SocialLivePreviewActivity.class, previewIntent(true))
                .setup().get();

        // Removing the clip finishes the activity with RESULT_OK and hands back the position extra
        // it was started with.
        activity.findViewById(R.id.btn_remove_item).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The fallback of -1 makes a missing extra fail rather than pass.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra(SocialLivePreviewActivity.KEY_VIDEO_POSITION, -1));
    }

    @Test
    public void theDeleteButtonIsHiddenWhenTheCallerSaysSo() {
        Activity activity = Robolectric.buildActivity(SocialLivePreviewActivity.class, previewIntent(false))
                .setup().get();

        // With NEED_DELETE false the remove button is gone, and pressing exit gives
        // RESULT_CANCELED.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_remove_item).getVisibility());
        activity.findViewById(R.id.btn_exit).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSessionThatIsNoLongerOpenClosesThePage() {
        // A session id that names no open session makes the page finish during setup with
        // RESULT_CANCELED.
        Intent intent = previewIntent(true).putExtra("taopai-session-id", "closed-session");
        Activity activity = Robolectric.buildActivity(SocialLivePreviewActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
