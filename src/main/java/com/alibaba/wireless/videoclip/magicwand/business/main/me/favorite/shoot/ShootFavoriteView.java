/*
 * Gives the feed container its four state views (empty, error, loading and content) by registering
 * itself as the content creator. The content view is a vertical single-column RecyclerView bound
 * to the adapter passed in, so data changes reach the list through that shared adapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.shoot;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.FeedMultiContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContentCreator;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.alibaba.wireless.videoclip.magicwand.common.view.SpacesItemDecoration;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultEmptyView;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultErrorView;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.DefaultLoadingView;

class ShootFavoriteView extends FeedMultiContainer
        implements IFeedMultiContentCreator {

    private final RecyclerView.Adapter<CommonViewHolder> mAdapter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ShootFavoriteView(@NonNull Context context, RecyclerView.Adapter<CommonViewHolder> adapter) {
        super(context);
        mAdapter = adapter;
        initView();
    }

    private void initView() {
        // This runs after mAdapter is assigned, so createContentView has the adapter even if the
        // creator is used at once.
        setContentCreator(this);
    }

    @Override
    public View createEmptyView() {
        DefaultEmptyView emptyView = new DefaultEmptyView(getContext());
        // The empty view has its retry button turned off, so an empty favorites list shows no
        // retry action.
        emptyView.enableRetryButton(false);
        return emptyView;
    }

    @Override
    public View createErrorView() {
        return new DefaultErrorView(getContext());
    }

    @Override
    public View createLoadingView() {
        return new DefaultLoadingView(getContext());
    }

    @Override
    public View createContentView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The first argument of 1 matches the single-column list, and the spacing is UIConst.dp20.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1, UIConst.dp20);

        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relaying out itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

}
