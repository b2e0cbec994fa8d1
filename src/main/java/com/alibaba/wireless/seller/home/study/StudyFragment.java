/*
 * Shows a web page inside a child container and reloads it when the user double-clicks its tab.
 * onCreate registers the fragment on the default EventBus and onDestroy unregisters it.
 * onCreateView inflates the layout, moves the container below the status bar on notched screens,
 * and builds a child transaction that puts a new web fragment into the container under the tag
 * "study_content". onEvent repeats that transaction for a DoubleClickEvent whose tab type is
 * "BAR_STUDY".
 */
package com.alibaba.wireless.seller.home.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.container.tab.DoubleClickEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class StudyFragment extends Fragment {

    /**
     * The child container found in onCreateView; web fragments are placed into it by its id, and
     * its top margin grows on notched screens.
     */
    FrameLayout content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second register call for the same subscriber if onCreate runs again
        // while it is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_study, container, false);
        content = contentView.findViewById(R.id.content);
        // On notched screens the status-bar height is added to the margin the layout already set,
        // so a 0 px margin with a 72 px status bar becomes 72 px. Layout params without margins
        // are left unchanged.
        if (NotchUtils.hasNotch(getContext())) {
            int topSafeHeight = DisplayUtil.getStatusBarHeight();
            if (content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                params.topMargin = params.topMargin + topSafeHeight;
                content.requestLayout();
            }
        }
        // The child fragment manager keeps the web fragment owned by this fragment, and the fixed
        // tag "study_content" names whatever fragment sits in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.commitAllowingStateLoss();
        transaction.replace(R.id.content, AliWindvaneFragment.newInstance("https://air.1688.com/app/1688-community-mobile/1688-seller-app-learning-center/index.html"), "study_content");
        return contentView;
    }

    /**
     * Delivery on the main thread lets the handler work with fragments. Other tab types, and
     * events that arrive while this fragment is not visible, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DoubleClickEvent event) {
        if (event != null) {
            if ("BAR_STUDY".equals(event.getTabType())) {
                if (!isVisible()) {
                    return;
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.commitAllowingStateLoss();
                transaction.replace(R.id.content, AliWindvaneFragment.newInstance("https://air.1688.com/app/1688-community-mobile/1688-seller-app-learning-center/index.html"), "study_content");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops holding this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
