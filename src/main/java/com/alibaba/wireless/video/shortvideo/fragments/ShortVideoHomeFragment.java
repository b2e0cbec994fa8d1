/*
 * Entry fragment for the video stage: copies its arguments into a string map, builds the tab UI
 * from that map through a TabController, and forwards visibility hints to the active child
 * fragment. Arguments are read in onAttach, so params is filled before onCreateView hands it to
 * the controller; the exit button closes the hosting activity and logs a back event.
 */
package com.alibaba.wireless.video.shortvideo.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.video.shortvideo.tab.TabController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 作为用户进入到视频舞台的入口页
 */
public class ShortVideoHomeFragment extends Fragment {

    private Map<String, String> params = new HashMap<>();
    TabController tabController;

    private ViewGroup mRootView;

    public ShortVideoHomeFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        initBundle(bundle);
    }

    /**
     * Copies every argument as a string; a value that is not a String is stored as null, and a
     * null or empty bundle leaves params unchanged.
     */
    private void initBundle(Bundle bundle) {
        if (bundle == null || bundle.size() == 0) {
            return;
        }
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            this.params.put(key, bundle.getString(key));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.video_tab_layout, container,false);
        tabController = new TabController();
        tabController.init(params, this, mRootView);
        DataTrack.getInstance().pageSkip(getActivity());
        mRootView.findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished before the event is sent, and the event carries an
                // empty argument map.
                getActivity().finish();
                Map<String,String> args = new HashMap<>(1);
                DataTrack.getInstance().customEvent("Page_ShortVideo", "amug_back", args);
            }
        });
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only while attached to an activity, since getChildFragmentManager throws when the
        // fragment has no host yet.
        if (getActivity() != null && isAdded()) {
            if (getChildFragmentManager().getFragments().size() > 0) {
                List<Fragment> fragments = getChildFragmentManager().getFragments();

                // With a controller, only the child that is its current fragment gets the hint;
                // before onCreateView creates the controller, the first child gets it instead.
                if (tabController != null) {
                    for (Fragment item : fragments) {
                        if (item == tabController.getCurrentFragment()) {
                            item.setUserVisibleHint(isVisibleToUser);
                            break;
                        }
                    }
                } else {
                    fragments.get(0).setUserVisibleHint(isVisibleToUser);
                }

            }
        }
    }
}
