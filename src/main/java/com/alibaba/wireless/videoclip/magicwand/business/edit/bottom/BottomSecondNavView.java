/*
 * Draws the second-level menu panel on a rounded dark background: a back arrow on the left, a thin
 * vertical divider, and a horizontal scrolling list of items to its right. Fixed left margins line
 * up the three children inside one FrameLayout. setNavData refills the single list object the
 * adapter was created with and then notifies it. The back arrow reports through
 * ISecondNavViewCallback.onBackClick.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomSecondNavView extends FrameLayout {

    private RecyclerView mRecyclerView;
    /**
     * Created once and kept for the life of the view; setNavData empties and refills this same
     * object rather than replacing it, because it is the instance handed to mBarAdapter.
     */
    private List<BottomNavData> mList = new ArrayList<>();
    private BarAdapter mBarAdapter;
    private BottomNavView.OnBottomNavCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomSecondNavView(@NonNull Context context, BottomNavView.OnBottomNavCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_2D2D2D, UIConst.dp8));
        initBackView();
        initLineView();
        initRecycleView();
    }

    private void initBackView() {
        ImageView ivBack = ViewFactory.createImageView(getContext(), R.drawable.icon_back_arrow_white);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams llp = new LayoutParams(UIConst.dp40, UIConst.dp40);
        llp.gravity = Gravity.CENTER_VERTICAL;
        llp.leftMargin = UIConst.dp8;

        addView(ivBack, llp);

        ivBack.setOnClickListener(v -> {
            if(mCallback != null){
                mCallback.onBackClick();
            }
        });
    }

    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_VERTICAL;
        llp.topMargin = UIConst.dp3;
        // 48dp clears the back arrow (8dp margin plus 40dp width); with the 12dp item offset the
        // first item starts at 60dp, just right of the divider at 56dp.
        llp.leftMargin = UIConst.dp48;
        llp.rightMargin = UIConst.dp8;
        addView(mRecyclerView, llp);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = UIConst.dp12;
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(llm);

        // Built once with the still-empty mList, so the panel shows no items until setNavData is
        // called with a non-empty list.
        mBarAdapter = new BarAdapter(mList, UIConst.dp50, UIConst.dp40, mCallback);
        mRecyclerView.setAdapter(mBarAdapter);
    }

    private void initLineView() {
        View view = new View(getContext());
        view.setBackgroundColor(UIConst.color_595959);
        LayoutParams llp = new LayoutParams(UIConst.dp1, UIConst.dp32);
        llp.gravity = Gravity.CENTER_VERTICAL;
        llp.leftMargin = UIConst.dp56;
        addView(view, llp);
    }

    public void setNavData(List<BottomNavData> list){
        // A null or empty list is ignored and the items from the previous call stay on screen, so
        // this method cannot clear the panel.
        if(list == null || list.isEmpty()){
            return;
        }
        mList.clear();
        mList.addAll(list);
        mBarAdapter.notifyDataSetChanged();
    }

    public interface ISecondNavViewCallback{
        void onBackClick();
    }

}
