/*
 * Frame that chooses what the draft tab shows based on the login session: a not-logged-in view, or
 * the DraftView holding the shared adapter. updateByLogin clears the frame and checks the session
 * again, so the presenter calls it on every login or logout. The show methods pass through to
 * DraftView only once it exists.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common.DraftContentAdapter;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.UnloginView;
import com.taobao.login4android.Login;

/**
 * Draft UI logic.
 */
class DraftViewContainer extends FrameLayout {

    /**
     * Created the first time a valid session is seen and reused after that, so the list and
     * adapter state survive logout and login.
     */
    private DraftView mDraftView;
    private final DraftContentAdapter mAdapter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    DraftViewContainer(@NonNull Context context, DraftContentAdapter adapter) {
        super(context);
        mAdapter = adapter;
        initView();
    }

    /**
     * removeAllViews detaches the current child first, so addView in initView never sees a view
     * that already has a parent.
     */
    void updateByLogin() {
        removeAllViews();
        initView();
    }

    void showEmptyView() {
        // Null whenever no session has been valid since construction, in which case query results
        // are not shown.
        if (mDraftView != null) {
            mDraftView.showEmptyView();
        }
    }

    void showContentView() {
        if (mDraftView != null) {
            mDraftView.showContentView();
        }
    }

    private void initView() {
        if (!Login.checkSessionValid()) {
            //show unsign view
            UnloginView unloginView = new UnloginView(getContext());
            // A new not-logged-in view is created on each rebuild while the session stays invalid.
            addView(unloginView);
        } else {
            if (mDraftView == null) {
                mDraftView = new DraftView(getContext(), mAdapter);
            }
            addView(mDraftView);
        }
    }
}
