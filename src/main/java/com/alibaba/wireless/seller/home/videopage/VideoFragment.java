/*
 * Builds a page of swipeable tabs, each supplied by VideoPagerAdapter, under a VideoTabLayout bar.
 * onCreateView finds the pager and the tab bar and pushes both below the status bar on notched
 * screens. onActivityCreated observes the repository's tab list and, for each valid list, posts
 * updateViews. updateViews attaches a new adapter, binds the bar to the pager, selects the default
 * index, and sets heights and colours from the list. Because it uses the view fields, updateViews
 * only works after onCreateView has set them.
 */
package com.alibaba.wireless.seller.home.videopage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.container.ut.BaseNativeFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.videopage.model.VideoRepository;
import com.alibaba.wireless.seller.home.videopage.model.VideoTabListDO;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;

public class VideoFragment extends BaseNativeFragment {

    private VideoViewPager mViewPager;

    private VideoTabLayout mTabLayout;

    private VideoPagerAdapter mAdapter;

    private VideoTabListDO mTabListDO;

    /**
     * Created along with the fragment. Each call to getTabListDO returns a new LiveData that
     * already holds the default list.
     */
    private VideoRepository mRepo = new VideoRepository();

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_video, container, false);
        mViewPager = (VideoViewPager) contentView.findViewById(R.id.view_pager);
        mTabLayout = (VideoTabLayout) contentView.findViewById(R.id.tab_layout);

        // The tab bar keeps its own top margin plus the status-bar height. The pager's margins are
        // replaced outright: the top becomes the status-bar height plus 50 dp in pixels, and the
        // left, right and bottom become 0.
        if (NotchUtils.hasNotch(getContext())) {
            int topSafeHeight = DisplayUtil.getStatusBarHeight();

            if (mTabLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTabLayout.getLayoutParams();
                params.topMargin = params.topMargin + topSafeHeight;
                mTabLayout.requestLayout();
            }

            if (mViewPager.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
                params.setMargins(0, topSafeHeight + DisplayUtil.dipToPixel(50), 0, 0);
                mViewPager.setLayoutParams(params);
                mViewPager.requestLayout();
            }
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tying the observer to the view lifecycle stops updates once the view is destroyed. An
        // invalid list is dropped, which leaves the pager without an adapter. Valid lists are
        // handed to Handler_ so that updateViews runs after this callback returns.
        mRepo.getTabListDO().observe(getViewLifecycleOwner(), tldo -> {
            if (!tldo.isValid()) {
                return;
            }
            Handler_.getInstance().post(() -> {
                updateViews(tldo);
            });
        });
    }

    private void updateViews(VideoTabListDO tldo) {
        this.mTabListDO = tldo;
        // Each valid list gets a new adapter on the child fragment manager, so the tab pages are
        // child fragments of this one.
        mAdapter = new VideoPagerAdapter(getChildFragmentManager(), tldo);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(tldo.defItemIdx);

        // The list stores heights in dp, 50 and 0 by default, and they are converted to pixels
        // here. Text colours come from tab 0 only. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as an empty one.
        mTabLayout.setTabLayoutHeight(DisplayUtil.dipToPixel(mTabListDO.tabBarHeight));
        mTabLayout.setSelectedTabIndicatorHeight(DisplayUtil.dipToPixel(mTabListDO.indicatorHeight));

        VideoTabListDO.VideoTabDO tab = mTabListDO.getTabAtIdx(0);
        mTabLayout.setTabTextColors(
                Color.parseColor(tab.titleColor),
                Color.parseColor(tab.selectedTitleColor));
        mTabLayout.setTabMode(1);
        mTabLayout.setTabGravity(1);
    }

    @Override
    public String getPageName() {
        // A fixed page name reported to BaseNativeFragment.
        return "seller_tab_short_video";
    }
}
