/*
 * Builds a BannerComponent inside a RocComponent, binds two cards of JSON and records every
 * exposure DataTrack reports, as "controlName spm expo_data". The listener is installed before
 * binding and removed in tearDown, because DataTrack is a shared singleton. After binding, the
 * main looper is idled so posted work finishes before the data is read. Card exposures come from
 * selecting pages of a two-page adapter set on the banner.
 */
package com.alibaba.wireless.live.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.core.DataTrackEventListener;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.uikit.component.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live banner component binds its cards from the component data, gives links without an spm
 * the component's spmc, reports the component once with its cards' exposure data and each card
 * once when its page is selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerComponentTest {

    /**
     * Card 0's link already carries a four-part spm. Card 1's link has no query at all, so only
     * card 1 should get the component's spm added.
     */
    private static final String DATA = "{\"list\":["
            + "{\"targetUrl\":\"https://example.com/a?spm=a1.b2.c3.d1\",\"expo_data\":\"e1\"},"
            + "{\"targetUrl\":\"https://example.com/b\",\"expo_data\":\"e2\"}]}";

    /**
     * Filled by the listener in report order, one string per viewAppear call.
     */
    private final List<String> exposures = new ArrayList<>();

    @After
    public void tearDown() {
        // Clears the listener on the shared DataTrack so later tests don't report into this
        // instance's list.
        DataTrack.getInstance().setDataTrackEventListener(null);
    }

    @Test
    public void dataLoadStampsCardsAndReportsComponentAndCardsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        listenToExposures();
        ComponentDO componentDO = new ComponentDO();
        componentDO.setComponentType("__grid_live_list_grid_recommone_view");
        // "a1.b2.c3" is the value given to links that lack an spm, and it also appears as the
        // control name in each report.
        componentDO.setSpmc("a1.b2.c3");
        BannerComponent component = new BannerComponent(app);
        RocComponent rocComponent = new RocComponent(app, componentDO, component);
        component.setRocComponent(rocComponent);
        View view = component.getView();
        Banner banner = view.findViewById(R.id.video_banner);
        // The banner comes from the component's layout, and its outline clipping is already on
        // once getView returns.
        assertTrue(banner.getClipToOutline());

        rocComponent.bindData(DATA);
        shadowOf(Looper.getMainLooper()).idle();
        // Card 1 had no query, so "?spm=a1.b2.c3" is appended. Card 0, checked next, keeps its own
        // spm "a1.b2.c3.d1" unchanged.
        assertEquals("https://example.com/b?spm=a1.b2.c3", component.getData().list.get(1).targetUrl);
        assertEquals("https://example.com/a?spm=a1.b2.c3.d1", component.getData().list.get(0).targetUrl);
        // The component report joins both cards' expo_data with "@@" in list order, giving
        // "e1@@e2".
        assertEquals(List.of("a1.b2.c3 a1.b2.c3 e1@@e2"), exposures);
        component.exposeComponent();
        // A second exposeComponent adds nothing, so the component is reported only once.
        assertEquals(1, exposures.size());

        // The adapter only has to give the pager two pages so that setCurrentItem can select them.
        banner.setAdapter(new TwoPages());
        banner.setCurrentItem(1);
        banner.setCurrentItem(0);
        banner.setCurrentItem(1);
        // Selecting pages 1, 0, 1 gives one entry per card. Card 1 reports the component spmc, and
        // card 0 reports its own link's spm. Selecting page 1 again adds nothing.
        assertEquals(List.of("a1.b2.c3 a1.b2.c3 e1@@e2", "a1.b2.c3 a1.b2.c3 e2",
                "a1.b2.c3.d1 a1.b2.c3.d1 e1"), exposures);
    }

    /**
     * Only viewAppear records anything; the other callbacks are left empty.
     */
    private void listenToExposures() {
        DataTrack.getInstance().setDataTrackEventListener(new DataTrackEventListener() {
            public void pageEnter(Object page, String pageName) {}
            public void pageLeave(Object page, String pageName) {}
            public void viewAppear(String pageName, String controlName, Map<String, String> args, View view) {
                exposures.add(controlName + " " + args.get("spm") + " " + args.get("expo_data"));
            }
            public void viewDisappear(String pageName, String controlName, Map<String, String> args, View view) {}
            public void viewClick(String pageName, String controlName, Map<String, String> args) {}
            public void pageScrollStart(String pageName, String controlName, Map<String, String> args) {}
            public void pageScrollEnd(String pageName, String controlName, Map<String, String> args) {}
        });
    }

    /** The pages the host's pager shows; the test only needs them to select a card. */
    private static class TwoPages extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is an empty frame added to the container. instantiateItem returns the view
            // itself, which is why isViewFromObject below compares by identity.
            View page = new FrameLayout(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
