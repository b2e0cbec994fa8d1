/*
 * Menu list for the bottom dialog: a background frame holding a vertical RecyclerView with one
 * centred text row per MenuItem. The adapter is an inner class that uses the outer view's context
 * and listener, so a tapped row passes that item's key to IBottomMenuItemListener. setData swaps
 * the list and rebinds every row.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

import java.util.List;

/**
 * 底部选项View.
 */
public class BottomMenuView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private NormalAdapter mAdapter;
    private IBottomMenuItemListener mListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomMenuView(@NonNull Context context, List<MenuItem> items, IBottomMenuItemListener listener) {
        super(context);
        mListener = listener;
        mAdapter = new NormalAdapter();
        // The list is set before initView attaches the adapter, so no change notification is
        // needed here.
        mAdapter.setData(items);
        initView();
    }

    private void initView() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setBackgroundResource(R.drawable.bottom_menu_dialog_bg);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width minus the 15dp side margins,
        // with height following the list.
        LayoutParams flp = new LayoutParams(-1, -2);
        flp.leftMargin = UIConst.dp15;
        flp.rightMargin = UIConst.dp15;
        addView(frameLayout, flp);

        mRecyclerView = new RecyclerView(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        LayoutParams llp = new LayoutParams(-1, -2);
        llp.gravity = Gravity.CENTER;
        llp.topMargin = UIConst.dp14;
        llp.bottomMargin = UIConst.dp14;
        frameLayout.addView(mRecyclerView, llp);
    }

    public void setData(List<MenuItem> items) {
        if (mAdapter != null) {
            mAdapter.setData(items);
            // The adapter holds only the list reference, so all rows must be rebound after a swap.
            mAdapter.notifyDataSetChanged();
        }
    }

    public static class MenuItem {
        public String key;
        public String name;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public MenuItem(String key, String name) {
            this.key = key;
            this.name = name;
        }
    }

    public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        private List<MenuItem> mDatas;

        public void setData(List<MenuItem> datas) {
            this.mDatas = datas;
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Binding is skipped when the list is null or shorter than the position, leaving the
            // row's earlier text and click handler.
            if (mDatas != null && mDatas.size() > position) {
                holder.nameTv.setText(mDatas.get(position).name);
                holder.itemView.setOnClickListener(view -> {
                    if (mListener != null) {
                        // The item is looked up at tap time with the position captured at bind,
                        // and its key, not its display name, is reported.
                        mListener.OnMenuItemClick(mDatas.get(position).key);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are created.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int type) {
            TextView view = ViewFactory.createSingleTextView(getContext(), -1, 16);
            view.setGravity(Gravity.CENTER);
            // Each row spans the full width at a fixed 48dp height.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, UIConst.dp48));
            return new VH(view);
        }

        public class VH extends RecyclerView.ViewHolder {
            public final TextView nameTv;

            public VH(View view) {
                super(view);
                // The row view is itself the TextView made in onCreateViewHolder, so the cast
                // holds.
                nameTv = (TextView) view;
            }
        }
    }

    public interface IBottomMenuItemListener {
        void OnMenuItemClick(String key);
    }

}
