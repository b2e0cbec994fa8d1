/*
 * Hosts the shoot favorites page and swaps its single child by login state: a sign-in prompt while
 * the session is invalid, otherwise the favorites feed view. The feed view is created lazily on
 * the first valid session and then kept, so every later login re-attaches the same view and
 * adapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.shoot;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.UnloginView;
import com.taobao.login4android.Login;

class ShootFavoriteContainer extends FrameLayout {
    private ShootFavoriteView mShootFavoriteView;

    private RecyclerView.Adapter<CommonViewHolder> mAdapter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ShootFavoriteContainer(@NonNull Context context, RecyclerView.Adapter<CommonViewHolder> adapter) {
        super(context);
        mAdapter = adapter;
        initView();
    }

    void updateByLogin() {
        // The old child is removed before rebuilding, so the prompt and the feed are never
        // attached together.
        removeAllViews();
        initView();
    }

    ShootFavoriteView getShootFavoriteView() {
        // This is null until initView has once seen a valid session.
        return mShootFavoriteView;
    }

    private void initView() {
        if (!Login.checkSessionValid()) {
            addView(new UnloginView(getContext()));
        } else {
            if (mShootFavoriteView == null) {
                mShootFavoriteView = new ShootFavoriteView(getContext(), mAdapter);
            }

            addView(mShootFavoriteView);
        }
    }
}
