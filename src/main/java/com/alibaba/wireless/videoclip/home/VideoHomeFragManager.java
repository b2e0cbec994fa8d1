/*
 * Switches between two fragments in one container by hiding and showing them rather than replacing
 * them. Each fragment lives in a two-slot array and is also tagged in the FragmentManager.
 * Fragments the system restored after recreation are therefore reused instead of duplicated.
 * setCurrentItem resolves the target through getItem, hides the other tagged fragment, and adds or
 * shows the target in one transaction. It then records the choice and notifies the listener.
 */
package com.alibaba.wireless.videoclip.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;

public class VideoHomeFragManager {

    public enum HomeFragName {home, my}

    public interface OnTabChangeListener {
        void onChange(int position, Fragment fragment);
    }

    private final FragmentManager fm;
    private int fragmentNum = 2;
    /**
     * The slots are indexed by name2index: home at 0 and my at 1. Both start null and fill lazily
     * in getItem.
     */
    private Fragment[] mFragments = new Fragment[fragmentNum];
    /**
     * This starts as null, so the first setCurrentItem call never takes the same-tab early return.
     */
    private HomeFragName mCurrentFrag = null;
    private OnTabChangeListener tabChangeListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoHomeFragManager(FragmentManager fm) {
        this.fm = fm;
    }

    /**
     * Lookup order is the array cache, then the FragmentManager by tag, then a new instance. After
     * recreation the array is empty but the tagged fragment survives, so the second step reuses
     * it.
     */
    private Fragment getItem(HomeFragName item) {
        int index = name2index(item);

        Fragment fragment = null;
        switch (item) {
            case home: {
                fragment = mFragments[index];
                if (fragment == null) {
                    fragment = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = fragment;
                }
                if (fragment == null) {
                    fragment = VideoClipHomeFragment.newInstance();
                    mFragments[index] = fragment;
                }
                break;
            }
            case my: {
                fragment = mFragments[index];
                if (fragment == null) {
                    fragment = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = fragment;
                }
                if (fragment == null) {
                    fragment = VideoClipMyFragment.newInstance();
                    mFragments[index] = fragment;
                }
                break;
            }
        }
        return fragment;
    }

    public Fragment getCurrentFragment() {
        if (mCurrentFrag == null) {
            return null;
        }
        return mFragments[name2index(mCurrentFrag)];
    }

    public HomeFragName getCurrentItem() {
        return mCurrentFrag;
    }

    private int name2index(HomeFragName name) {
        if (name == HomeFragName.home) {
            return 0;
        } else if (name == HomeFragName.my) {
            return 1;
        }
        return 0;
    }

    public void setCurrentItem(HomeFragName type) {
        // Reselecting the current tab does nothing and does not notify the listener.
        if (mCurrentFrag == type) {
            return;
        }

        int position = name2index(type);
        final Fragment toFragment = getItem(type);
        if (toFragment == null) {
            return;
        }

        FragmentTransaction trans = fm.beginTransaction();

        // Every other tagged fragment that is visible is hidden in the same transaction. For
        // position 1, only tag "VideoClipHomeManager:0" is checked and hidden.
        for (int i = 0; i < fragmentNum; i++) {
            Fragment fragment = fm.findFragmentByTag(makeFragmentName(i));
            if (position != i) {
                if (fragment != null && !fragment.isHidden()) {
                    trans.hide(fragment);
                }
            }
        }
        Fragment fragment = fm.findFragmentByTag(makeFragmentName(position));
        // The fragment is added only when no fragment carries its tag and it is not attached to a
        // manager. A cached or restored fragment is shown instead, so the container never holds
        // two fragments with the same tag.
        if (fragment == null && toFragment.getFragmentManager() == null) {
            trans.add(R.id.video_clip_home_content, toFragment, makeFragmentName(position));
        } else {
            trans.show(toFragment);
        }
        // commitAllowingStateLoss lets the switch run even after state was saved, and it runs
        // asynchronously. mCurrentFrag and the listener are updated right away, before the
        // transaction executes.
        trans.commitAllowingStateLoss();
        mCurrentFrag = type;
        if (tabChangeListener != null) {
            tabChangeListener.onChange(position, toFragment);
        }
    }

    /**
     * The tag is built from the index, so home is "VideoClipHomeManager:0" and my is
     * "VideoClipHomeManager:1". Both getItem and setCurrentItem look fragments up by these tags.
     */
    private String makeFragmentName(int index) {
        return "VideoClipHomeManager:" + index;
    }


    /**
     * Only one listener is kept, and a later call replaces it. ManageActivity sets it before the
     * first tab selection so that the first switch updates the title.
     */
    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }
}
