/*
 * Attaches StudyFragment to a bare FragmentActivity and checks that its child web fragment, tagged
 * study_content, loaded the learning-centre page. The test then posts DoubleClickEvent on the
 * default EventBus twice. For another tab's id the child fragment must stay the same instance; for
 * BAR_STUDY it must be replaced, which is how a reload shows up here. Each post is followed by
 * idling the main looper so fragment transactions it schedules run before the check.
 */
package com.alibaba.wireless.seller.home.study;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.container.tab.DoubleClickEvent;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The study tab shows the learning centre's web page and reloads it when its own tab is tapped again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyFragmentTest {

    @Test
    public void showsTheLearningCentreAndReloadsOnItsTabOnly() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyFragment study = new StudyFragment();
        // commitNow runs the transaction at once, so the fragment's view and child fragments are
        // being set up before the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, study).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = study.getChildFragmentManager().findFragmentByTag("study_content");
        // Takes the URL from the shadow of the WebView underneath the child fragment, which
        // records the last URL passed to it.
        String url = shadowOf((android.webkit.WebView) ((AliWindvaneFragment) page).getWebView().getCoreView()).getLastLoadedUrl();
        // Only the start and end of the URL are fixed; the URL itself is the failure message, so a
        // mismatch prints it in full.
        assertTrue(url, url.startsWith("https://air.") && url.endsWith("-seller-app-learning-center/index.html"));

        EventBus.getDefault().post(new DoubleClickEvent("BAR_WW"));
        shadowOf(Looper.getMainLooper()).idle();
        // The very same object means the other tab's event was ignored.
        assertSame(page, study.getChildFragmentManager().findFragmentByTag("study_content"));

        EventBus.getDefault().post(new DoubleClickEvent("BAR_STUDY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(page, study.getChildFragmentManager().findFragmentByTag("study_content"));
        // Removed at the end so the fragment's teardown runs within this test.
        activity.getSupportFragmentManager().beginTransaction().remove(study).commitNow();
    }
}
