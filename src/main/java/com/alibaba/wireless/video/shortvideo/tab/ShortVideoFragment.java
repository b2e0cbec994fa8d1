/*
 * Hosts the short-video feed in a fragment and passes lifecycle and visibility on to an
 * IMediaController. The host activity supplies the controller when it is a ShortVideoActivity;
 * otherwise the fragment creates its own. String arguments "isLazy" and "isAttention" are read in
 * onAttach. In lazy mode, onCreateView returns an empty container and the controller's view is
 * built and added the first time the fragment becomes visible. A static block registers the feed's
 * click and action handlers with the shared DinamicX engine once, when the class loads.
 */
package com.alibaba.wireless.video.shortvideo.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.video.core.IMediaController;
import com.alibaba.wireless.video.shortvideo.ShortVideoActivity;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoEventEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoFactoryReportEventEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoFavourEventEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoFollowEventEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoFollowEventV2EventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoInquireEventEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXAMShortVideoSubscribeEventEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXCBUEnterShortVideoCollectionEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXLikeFeedEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXShortVideoFactoryReportEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXShortVideoFollowEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXShortVideoInquireEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXShortVideoShareEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXShortVideoSubscribeEventHandler;
import com.alibaba.wireless.video.shortvideo.dinamicx.DXSort_video_produce_to_skuEventHandler;
import com.alibaba.wireless.video.shortvideo.impl.ShortVideoMediaController;

import java.util.List;

public class ShortVideoFragment extends Fragment {

    static {
        // Each handler is bound to its numeric event id on the single shared engine. The ids must
        // match what the templates send, and registering again under the same id is left to the
        // engine.
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(1572053083073198770L, new DXLikeFeedEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-188465098323576400L, new DXShortVideoShareEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(1091601399817300892L, new DXShortVideoInquireEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-5690199848652609552L, new DXShortVideoSubscribeEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(8132117726859040822L, new DXShortVideoFollowEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-447905352014453454L, new DXShortVideoFactoryReportEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-2558967013341084639L,new DXAMShortVideoFollowEventEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-620280170528061101L,new DXAMShortVideoSubscribeEventEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(6196311013145687585L,new DXAMShortVideoFavourEventEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(4021534638889217033L,new DXAMShortVideoFactoryReportEventEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-7618656826231867252L,new DXAMShortVideoInquireEventEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-7465665672686112856L,new DXAMShortVideoEventEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(1499953118087909035L,new DXAMShortVideoFollowEventV2EventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-8040364415736657145L, new DXCBUEnterShortVideoCollectionEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(DXSort_video_produce_to_skuEventHandler.DX_EVENT_SORT_VIDEO_PRODUCE_TO_SKU, new DXSort_video_produce_to_skuEventHandler());
    }

    /**
     * Set from the arguments; when true, building the controller's view waits until the fragment
     * is first shown.
     */
    private boolean isLazy = false;
    /**
     * Passed to the controller so that it requests the attention variant of the feed.
     */
    private boolean isAttention = false;
    /**
     * Makes sure lazyLoad builds the controller's view only once, however often the fragment
     * becomes visible.
     */
    private boolean isDataInit = false;

    private ViewGroup lazyRootView;
    private IMediaController mVideoController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                switch (key) {
                    case "isLazy":
                        // Only the exact string "true" turns a flag on. Nothing here turns it off
                        // again, so it stays on for the rest of the instance's life.
                        if ("true".equals(bundle.getString("isLazy"))) {
                            isLazy = true;
                        }
                        break;
                    case "isAttention":
                        if ("true".equals(bundle.getString("isAttention"))) {
                            isAttention = true;
                        }
                        break;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ShortVideoActivity) {
            // The activity may return null, and the fallback below then creates a controller owned
            // by this fragment.
            mVideoController = ((ShortVideoActivity) getActivity()).getVideoController(this);
        }
        if (mVideoController == null) {
            mVideoController = new ShortVideoMediaController(this);
        }
        ((ShortVideoMediaController)mVideoController).setAttention(isAttention);
        // In lazy mode the controller exists but its onCreate has not run yet. That happens in
        // lazyLoad, which adds its view to lazyRootView.
        if (isLazy) {
            lazyRootView = (ViewGroup)inflater.inflate(R.layout.video_lazy_load_layout, container, false);
            return lazyRootView;
        } else {
            mVideoController.onCreate();
            return mVideoController.getView();
        }
    }

    /**
     * Returns 0 until onCreateView has created a controller.
     */
    public int getCurrentVideoPosition() {
        if (mVideoController != null) {
            return mVideoController.getCurrentVideoPosition();
        } else {
            return 0;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without an attached activity the call stops after super, so no child is told, nothing is
        // tracked and lazy loading does not happen.
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null && fragmentManager.getFragments() != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    // Child fragments get the same visibility, so nested pages track and play
                    // along with this one.
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
            if (isVisibleToUser) {
                // Page enter and leave tracking follow visibility changes, not resume and pause.
                DataTrack.getInstance().pageEnter(getActivity(), "ShortVideo");
                if (isLazy) {
                    lazyLoad();
                }
            } else {
                DataTrack.getInstance().pageLeave(getActivity());
            }
        }
    }

    /**
     * Depends on onCreateView having already set mVideoController and lazyRootView, which holds
     * once the fragment becomes visible after its view was created.
     */
    private void lazyLoad() {
        if (!isDataInit) {
            isDataInit = true;
            mVideoController.onCreate();
            lazyRootView.addView(mVideoController.getView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller only exists after onCreateView, so each lifecycle forward checks for
        // null. In lazy mode these calls also arrive before lazyLoad has run the controller's
        // onCreate.
        if (mVideoController != null) {
            mVideoController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoController != null) {
            mVideoController.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mVideoController != null) {
            mVideoController.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoController != null) {
            mVideoController.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the controller last, after the base class has handled its own destroy.
        if (mVideoController != null) {
            mVideoController.onDestroy();
        }
    }
}
