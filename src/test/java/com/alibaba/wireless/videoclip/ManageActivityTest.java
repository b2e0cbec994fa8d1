/*
 * Covers the manage activity and the top-tab component registered under general_vc_top_tab. The
 * first test resolves the activity from its intent action and starts it. It then checks that the
 * bottom bar is on its first item, the current page is the home fragment and the key maps to
 * BuyerCommunityTabComponent. The second test hosts that component in a plain fragment and feeds
 * it two tabs with the second one selected. It checks that tabs, pager and selection line up,
 * including after a tab is picked by hand.
 */
package com.alibaba.wireless.videoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.cybertron.model.CTComponentDO;
import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.cybertron.model.CTTabListDO;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.home.VideoClipHomeFragment;
import com.alibaba.wireless.videoclip.home.VideoHomeBarView;
import com.alibaba.wireless.videoclip.widget.component.BuyerCommunityTabComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManageActivityTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensOnThePublishTabAndRegistersTheTopTab() {
        // An implicit intent limited to the app's own package; the package manager must resolve it
        // to ManageActivity through the manifest.
        Intent intent = new Intent("com.alibaba.wireless.videoclip.ManageActivity");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ManageActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);

        ManageActivity activity = Robolectric.buildActivity(ManageActivity.class, intent).setup().get();
        // Runs what was posted to the main looper during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        VideoHomeBarView bar = activity.findViewById(R.id.video_home_bar_view);
        assertEquals(0, bar.getCurrentBar());
        assertTrue(activity.getViewManager().getCurrentFragment() instanceof VideoClipHomeFragment);
        // The registry lookup happens only after the activity has been set up.
        assertTrue(ComponentRegister.get("general_vc_top_tab") instanceof BuyerCommunityTabComponent);
    }

    @Test
    public void topTabShowsOnePagePerTabAndFollowsTheSelectedTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        // The page context gets a weak reference to a fragment added with commitNow, so the
        // fragment and its view exist before the component is built.
        Fragment page = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), page).commitNow();
        ViewGroup pageView = (ViewGroup) page.getView();

        PageContext pageContext = new PageContext(activity);
        pageContext.setFragmentWeakRef(new WeakReference<>(page));
        ComponentContext context = new ComponentContext(pageContext);
        RocUIComponent tabs = ComponentRegister.get("general_vc_top_tab");
        // The context and the backing RocComponent are set before setData. The CTComponentDO stays
        // empty because all the test's data goes through setData.
        tabs.mContext = context;
        tabs.setRocComponent(new RocComponent(context, new CTComponentDO()));

        CTTabListDO data = new CTTabListDO();
        data.tabs = new ArrayList<>();
        // Each tab's title, type and URL come from the type name: video at position 0, image at 1.
        for (String type : new String[]{"video", "image"}) {
            CTTabDO tab = new CTTabDO();
            tab.title = type;
            tab.type = type;
            tab.url = "https://example.com/" + type;
            data.tabs.add(tab);
        }
        // Selecting by the type image means position 1 is expected for both the pager and the tab
        // layout.
        data.selectedType = "image";
        tabs.setData(data);
        // Attaches the component's view to the fragment's view. Idling the looper then lets layout
        // and any posted selection work run before the checks.
        pageView.addView(tabs.getView());
        shadowOf(Looper.getMainLooper()).idle();

        DPLTabLayout tabLayout = findTabLayout(tabs);
        ViewPager pager = findPager(tabs);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("image", tabLayout.getTabAt(1).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabLayout.getSelectedTabPosition());

        // Picking tab 0 by hand must move the pager back to page 0 once the looper runs.
        tabLayout.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Public and static with the default constructor, so the fragment manager can create it. Its
     * view is an empty FrameLayout that the component's view is added to.
     */
    public static class HostFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * Walks a fixed view path: the component's root, its first child, then that child's first
     * child. Any change in the component's child order breaks this lookup.
     */
    private static DPLTabLayout findTabLayout(RocUIComponent tabs) {
        return (DPLTabLayout) ((ViewGroup) ((ViewGroup) tabs.getView()).getChildAt(0)).getChildAt(0);
    }

    /**
     * Takes the pager as the second child of the component's root view.
     */
    private static ViewPager findPager(RocUIComponent tabs) {
        return (ViewPager) ((ViewGroup) tabs.getView()).getChildAt(1);
    }
}
