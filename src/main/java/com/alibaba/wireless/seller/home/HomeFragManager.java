/*
 * Keeps one cached fragment per bottom tab and switches which one is visible inside the home
 * content container. setCurrentItem is the entry point: it ignores a repeat of the current tab,
 * and for every tab except home it waits for a successful login through a LoginListener before
 * switching. handleFragmentTransfer gets the target from getItem, hides the first other visible
 * tab fragment, then shows or adds the target under the tag "HomeManager:<index>". After
 * committing, it records the current tab and notifies the status-bar, tab-change and interactive
 * hooks. The mFragments array is the cache shared by getItem and getCurrentFragment, indexed
 * through name2index.
 */
package com.alibaba.wireless.seller.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.compute.interactive.FragmentInteractive;
import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.im.ui.home.WWMainFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.HomeWarpFragment;
import com.alibaba.wireless.seller.home.homepage.MyPageFragment;
import com.alibaba.wireless.seller.home.study.StudyFragment;
import com.alibaba.wireless.seller.home.videopage.VideoFragment;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;

import java.util.HashMap;
import java.util.Map;

public class HomeFragManager {
    /**
     * Called once per completed switch, after the transaction is committed, with the slot index
     * from name2index and the fragment now shown.
     */
    public interface OnTabChangeListener {
        void onChange(int position, Fragment toFrag);
    }

    /**
     * Declaration order is not the slot order: name2index puts home at 0, msg at 1, video at 2,
     * study at 3 and my at 4.
     */
    public enum HomeFragName {
        home,
        msg,
        my,
        video,
        study
    }

    private final FragmentManager fm;

    /**
     * Bounds both the cache array and the tag scan in handleFragmentTransfer, so it must cover
     * every index name2index can return.
     */
    private int fragmentNum = 5;
    /**
     * Slots are filled lazily by getItem, either with a fragment the FragmentManager already holds
     * under the slot's tag or with a new instance.
     */
    private Fragment[] mFragments = new Fragment[fragmentNum];

    private OnTabChangeListener tabChangeListener;
    /**
     * Stays null until the first switch completes, so the first setCurrentItem call is never
     * skipped as a repeat.
     */
    private HomeFragName mCurrentFrag = null;


    public HomeFragManager(FragmentManager fm) {
        this.fm = fm;
    }

    private Fragment getItem(HomeFragName name) {
        return getItem(name, new HashMap<String, String>());
    }

    //构造fragement.
    private Fragment getItem(HomeFragName name, Map<String, String> map) {
        // Every case follows the same lookup order: cached slot, then the FragmentManager by tag,
        // then a new instance. The tag lookup reuses a fragment the FragmentManager restored after
        // recreation, so a second copy is not added to the container.
        int index = name2index(name);
        switch (name) {
            case home: {
                Fragment f = mFragments[index];
                if (f == null) {
                    f = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = f;
                }
                if (f == null) {
                    f = new HomeWarpFragment();
                    mFragments[index] = f;
                }
                return f;
            }
            case msg: {
                Fragment f = mFragments[index];
                if (f == null) {
                    f = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = f;
                }

                // Rebuilt on each call, so the params passed to setCurrentItem reach the message
                // fragment whether it is new or reused.
                Bundle b = new Bundle();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    b.putString(entry.getKey(), entry.getValue());
                }

                if (f == null) {
                    f = WWMainFragment.newInstanceByIdentity(false, b);
                    mFragments[index] = f;
                } else {
                    // Arguments cannot be replaced once the fragment's state is saved. In that
                    // case the existing bundle is cleared and refilled in place, and if there is
                    // no bundle the params are dropped.
                    if (!f.isStateSaved()) {
                        f.setArguments(b);
                    } else if (f.getArguments() != null) {
                        f.getArguments().clear();
                        f.getArguments().putAll(b);
                    }
                }

                return f;
            }
            case video: {
                Fragment f = mFragments[index];
                if (f == null) {
                    f = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = f;
                }

                if (f == null) {
                    f = new VideoFragment();
                    mFragments[index] = f;
                }
                return f;
            }
            case study: {
                Fragment f = mFragments[index];
                if (f == null) {
                    f = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = f;
                }

                if (f == null) {
                    f = new StudyFragment();
                    mFragments[index] = f;
                }
                return f;
            }
            case my: {
                Fragment f = mFragments[index];
                if (f == null) {
                    f = fm.findFragmentByTag(makeFragmentName(index));
                    mFragments[index] = f;
                }

                if (f == null) {
                    f = MyPageFragment.Companion.newInstance();
                    mFragments[index] = f;
                }
                return f;
            }
            // Unreachable for the current enum values; handleFragmentTransfer treats a null result
            // as "do nothing".
            default: {
                return null;
            }
        }
    }

    /**
     * Reads only the cache, so it returns null before the first switch, or if the current slot was
     * never filled.
     */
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
        } else if (name == HomeFragName.msg) {
            return 1;
        } else if (name == HomeFragName.video) {
            return 2;
        } else if (name == HomeFragName.study) {
            return 3;
        } else if (name == HomeFragName.my) {
            return 4;
        }
        // Any name not matched above falls back to slot 0, the home slot.
        return 0;
    }

    public void setCurrentItem(HomeFragName fragName) {
        setCurrentItem(fragName, new HashMap<String, String>());
    }

    //切换fragment.
    public void setCurrentItem(final HomeFragName fragName, final Map<String, String> params) {
        // A repeat switch is dropped together with its params. For example, selecting msg again
        // with new params does not update the message fragment's arguments.
        if (mCurrentFrag == fragName) {// 重复切换
            return;
        }
        final int index = name2index(fragName);

        // Slot 0 (home) is reachable without login; every other tab needs a logged-in user.
        if (index != 0) {
            if (!AliMemberHelper.getService().isLogin()) {
                // The switch is deferred until login succeeds. Cancel or failure leaves the
                // current tab unchanged.
                AliMemberHelper.getService().addLoginListener(new LoginListener() {
                    @Override
                    public void success() {
                        handleFragmentTransfer(index,fragName,params);
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void failured() {
                    }

                    @Override
                    public boolean isOnlyCallback() {
                        return false;
                    }

                    @Override
                    public void weedout() {
                    }
                });
                // While not logged in nothing switches now; mCurrentFrag keeps its old value until
                // the success callback runs.
                return;
            }
        }

        handleFragmentTransfer(index,fragName,params);
    }

    private void handleFragmentTransfer(int index,HomeFragName fragName,Map<String,String> params){
        Fragment fragment = getItem(fragName, params);
        if (fragment == null) {
            return;
        }
        final FragmentTransaction ft = fm.beginTransaction();
        Activity activity = null;

        // Only the first visible fragment other than the target is hidden before the loop stops.
        // That fragment's activity is kept for the status-bar update below.
        for (int i = 0; i < fragmentNum; i++) {
            Fragment f = fm.findFragmentByTag(makeFragmentName(i));

            if (index != i && f != null && !f.isHidden()) {
                activity = f.getActivity();
                ft.hide(f);
                break;
            }
        }

        // A fragment found by tag or already attached to a manager is only shown. Otherwise it is
        // added under its slot tag, which is how later tag lookups find it.
        if (fm.findFragmentByTag(makeFragmentName(index)) != null || fragment.getFragmentManager() != null) {
            ft.show(fragment);
        } else {
            ft.add(R.id.v5_home_content, fragment, makeFragmentName(index));
        }
        // Lets the switch be committed after the activity saved its state, for example from a
        // login callback, without throwing. The cost is that the transaction may be lost on
        // restore.
        ft.commitAllowingStateLoss();
        // Set right after the commit, not when the transaction actually executes.
        mCurrentFrag = fragName;

        // activity is only set when another fragment was hidden, so the very first switch never
        // touches the status bar. On notched devices the light-status-bar flag is OR-ed in and is
        // not cleared here.
        if (activity != null) {
            if (NotchUtils.hasNotch(activity)) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                int flags = systemUiVisibility;
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
            }
        }
        if (tabChangeListener != null) {
            tabChangeListener.onChange(index, fragment);
        }

        FragmentInteractive fragmentInteractive = InteractiveManager.getInstance().getFragmentInteractive();
        if (fragmentInteractive != null) {
            fragmentInteractive.onFragmentResume(fragment);
        }
    }

    /**
     * Index 1 (msg) gives "HomeManager:1"; getItem and handleFragmentTransfer both rely on this
     * exact format.
     */
    private String makeFragmentName(int index) {
        return "HomeManager:" + index;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }
}
