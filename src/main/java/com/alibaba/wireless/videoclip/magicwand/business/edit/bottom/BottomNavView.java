/*
 * Builds the editor's bottom toolbar as two layers in one FrameLayout: a horizontal list of
 * first-level items, and a BottomSecondNavView panel on top of it. showSecondLevelNavView and
 * showFirstLevelNavView switch between the layers, so after either call only one of them is
 * visible. At construction the list shows and the panel is hidden. The one callback goes to the
 * list's adapter and to the panel, which is why OnBottomNavCallback merges the back-click and
 * item-click interfaces.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class BottomNavView extends FrameLayout {

    private RecyclerView mRecyclerView;

    private BottomSecondNavView mBottomSecondNavView;

    /**
     * Passed on to every adapter this view creates and to the second-level panel, so one object
     * receives both back clicks and item clicks.
     */
    private OnBottomNavCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BottomNavView(Context context, OnBottomNavCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        setBackgroundColor(UIConst.color_161616);
        initRecycleView();
        initBottomSecondNavView();
    }

    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llp.topMargin = UIConst.dp12;
        addView(mRecyclerView, llp);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, the first included, gets a 12dp gap on its left; no right gap is
                // set, so the last item ends flush with the list.
                outRect.left = UIConst.dp12;
            }
        });

        LinearLayoutManager gm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gm);
    }

    private void initBottomSecondNavView() {
        mBottomSecondNavView = new BottomSecondNavView(getContext(), mCallback);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        llp.bottomMargin = UIConst.dp8;
        llp.topMargin = UIConst.dp8;
        llp.rightMargin = UIConst.dp8;
        llp.leftMargin = UIConst.dp8;
        addView(mBottomSecondNavView, llp);

        // Hidden until showSecondLevelNavView; it is added after the list, so when visible it
        // draws above it.
        mBottomSecondNavView.setVisibility(View.GONE);
    }

    public void showSecondLevelNavView(List<BottomNavData> list) {
        mBottomSecondNavView.setNavData(list);
        mBottomSecondNavView.setVisibility(View.VISIBLE);

        mRecyclerView.setVisibility(View.GONE);
    }

    public void showFirstLevelNavView(){
        mBottomSecondNavView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void setNavData(List<BottomNavData> list) {
        // A new adapter is built on every call instead of updating the old one, so the list is
        // rebuilt from the given items each time.
        BarAdapter barAdapter = new BarAdapter(list, UIConst.dp50, UIConst.dp40, mCallback);
        mRecyclerView.setAdapter(barAdapter);
    }

    public interface OnBottomNavCallback extends BottomSecondNavView.ISecondNavViewCallback, OperateTextView.OnItemClickCallback {

    }
}
