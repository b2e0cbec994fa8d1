package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.live.unifiedcontainer.BaseSlideAdapter;
import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.alibaba.wireless.video.core.MediaController;
import com.alibaba.wireless.video.core.MediaFragmentRegister;

/**
 * The tab2 feed's pager adapter: each item is a Tab2SlidePageFragment. The first page goes on
 * with the alpha video when that is enabled; once the container appeared, new pages know it.
 */
public class Tab2SlideAdapter extends BaseSlideAdapter<Tab2SlideResponseData.NextVideoFeed> {

    /** Page type of the tab2 feed's items. */
    static final String TYPE_TAB2_SLIDE = "tab2Slide";

    private boolean mAlphaPreloadEnable;
    private boolean mOuterAppear;
    private boolean mFirstOuterAppear;

    public Tab2SlideAdapter(Fragment fragment, MediaController<Tab2SlideResponseData.NextVideoFeed> controller) {
        super(fragment, controller);
        MediaFragmentRegister.register(TYPE_TAB2_SLIDE, new Supplier<BaseMediaFragment>() {
            @Override
            public BaseMediaFragment get() {
                return new Tab2SlidePageFragment();
            }
        });
    }

    public void setAlphaPreloadEnable(boolean enable) {
        mAlphaPreloadEnable = enable;
    }

    /** The container appeared before any page was current: the pages made from now on start in view. */
    public void notifyOuterAppear(boolean first) {
        mOuterAppear = true;
        mFirstOuterAppear = first;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = super.createFragment(position);
        if (fragment instanceof Tab2SlidePageFragment) {
            Tab2SlidePageFragment page = (Tab2SlidePageFragment) fragment;
            page.setAlphaPreloadEnable(mAlphaPreloadEnable && position == 0);
            if (mOuterAppear) {
                page.outerAppear(mFirstOuterAppear);
            }
        }
        return fragment;
    }
}
