/*
 * Builds the short-video tab bar and pager inside a container view and keeps the two in step. init
 * reads the tab list from the config center, or uses three default tabs, drops one tab based on
 * the launch params and hands the list to VideoViewPagerAdapter. It then links VideoTabLayout to
 * the ViewPager and opens the last tab. Tab taps move the pager and send a tracking event, while
 * drags on the pager call triggerPreload, which asks each preload-capable child fragment to
 * prepare the pages coming into view. getCurrentFragment returns null until init has run.
 */
package com.alibaba.wireless.video.shortvideo.tab;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.config.ConfigCenter;
import com.alibaba.wireless.cybertron.bundle.tabpreload.IPreloadFragment;
import com.alibaba.wireless.dpl.component.tab.biz.Tab;
import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListener;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabController {

    /**
     * Last state reported by the pager's scroll listener; preloading happens only while it is
     * SCROLL_STATE_DRAGGING.
     */
    private int mPageScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Smallest share of a page that must be on screen during a drag before that page is queued for
     * preloading.
     */
    private float mSwiperThreshold = 0.001f;
    /**
     * Page indexes already sent for preloading; never cleared, so each index is sent at most once
     * per controller.
     */
    private List<Integer> mHasPreloaded = new ArrayList<>();

    private Fragment parentFragment;
    private VideoTabLayout tabLayout;
    private ViewPager viewPager;
    private VideoViewPagerAdapter adapter;
    private List<TabBean> tabs = new ArrayList<>();


    private OnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {
        @Override
        public void onTabReselected(Tab tab) {

        }

        @Override
        public void onTabUnselected(Tab tab) {

        }

        @Override
        public void onTabSelected(Tab tab) {
            int position = tab.getPosition();
            viewPager.setCurrentItem(position);
            Map args = new HashMap();
            args.put("index", position + "");
            // The tab index is sent as a string, e.g. "1" for the second tab.
            DataTrack.getInstance().viewClick("", "video_tab_Selected", args);
        }

        @Override
        public void onTabClicked(Tab tab) {

        }
    };


    public void init(Map<String, String> params, Fragment fragment, ViewGroup container) {
        this.parentFragment = fragment;
        // If the config is missing or is not a JSONArray, nothing is loaded and the defaults
        // below are added.
        try {
            Object object = ConfigCenter.getInstance().getConfig("short_video_config");
            for (int i = 0; object instanceof JSONArray && i < ((JSONArray) object).size(); i++) {
                TabBean item = JSON.parseObject(((JSONArray) object).getJSONObject(i).toJSONString(), TabBean.class);
                tabs.add(item);
            }
            if (tabs.size() == 0) {
                tabs.add(new TabBean("直播", "https://pages.mall.example/page/tiaohuo.html?sceneName=chimera_191702&pageLayoutType=staggered",
                        "cybert", true));
                tabs.add(new TabBean("关注", "", "attention", false));
                tabs.add(new TabBean("推荐", "", "recommend", false));
            }

            // Exactly one tab is removed. With the three default tabs (cybert, attention,
            // recommend): __have_tab__ "true" with tab "attention" keeps cybert and attention;
            // __have_tab__ "true" otherwise keeps cybert and recommend; no __have_tab__ with
            // fromSource "1688rec" keeps attention and recommend; anything else keeps cybert and
            // recommend. Removal goes by list position, so a config list with fewer than three
            // entries throws, and the catch below only prints it.
            if ("true".equals(params.get("__have_tab__"))) {
                if ("attention".equals(params.get("tab"))) {
                    tabs.remove(2);
                } else {
                    tabs.remove(1);
                }
            } else {
                if ("1688rec".equals(params.get("fromSource"))) {
                    tabs.remove(0);
                } else {
                    tabs.remove(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One past the last index; ViewPager clamps it to the final page, so the last remaining
        // tab is shown first.
        int defaultPosition = tabs.size();
        tabLayout = (VideoTabLayout) container.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) container.findViewById(R.id.view_pager);
        adapter = new VideoViewPagerAdapter(fragment.getContext(), fragment.getChildFragmentManager(), params);
        // The adapter keeps this same list object, not a copy.
        adapter.setData(tabs);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        for (int k = 0; k < tabs.size(); k++) {
            if (tabs.get(k).hasRedDot) {
                tabLayout.setNum(k, 1, true);
            }
        }
        viewPager.setCurrentItem(defaultPosition);
        tabLayout.setOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Each scroll frame passes the left page index and the fraction of it scrolled
                // away.
                triggerPreload(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Stored so triggerPreload can tell user drags apart from settling or idle
                // scrolls.
                mPageScrollState = state;
            }
        });
    }

    /**
     * During a drag, queues page position+1 once positionOffset reaches mSwiperThreshold, and page
     * position while at least that share of it is still visible. Example: dragging from page 0 at
     * offset 0.3 queues [1, 0] if neither was sent yet; offset 0 queues only 0; offset 0.9995
     * queues only 1.
     */
    private void triggerPreload(int position, float positionOffset) {
        if (mPageScrollState == ViewPager.SCROLL_STATE_DRAGGING
                && (!mHasPreloaded.contains(position) || !mHasPreloaded.contains(position + 1))) {
            List<Integer> appendToPreload = new ArrayList<>();
            if (positionOffset >= mSwiperThreshold && !mHasPreloaded.contains(position + 1)) {
                appendToPreload.add(position + 1);
            }
            if (1 - positionOffset >= mSwiperThreshold && !mHasPreloaded.contains(position)) {
                appendToPreload.add(position);
            }

            if (appendToPreload.size() > 0) {
                // Recorded up front so later frames of the same drag do not send these indexes
                // again.
                mHasPreloaded.addAll(appendToPreload);
                FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
                if (null != fragmentManager) {
                    List<Fragment> list = fragmentManager.getFragments();
                    if (null != list) {
                        for (Fragment fragment : list) {
                            // Every child fragment implementing IPreloadFragment receives the same
                            // list of newly queued indexes.
                            if (fragment instanceof IPreloadFragment) {
                                ((IPreloadFragment) fragment).preload(appendToPreload);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the fragment the adapter last made primary, or null before init has created the
     * adapter.
     */
    public Fragment getCurrentFragment() {
        if (null != adapter) {
            return adapter.getCurrentFragment();
        }
        return null;
    }
}
