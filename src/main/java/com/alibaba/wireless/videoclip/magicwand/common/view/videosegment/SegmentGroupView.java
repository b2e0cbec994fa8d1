/*
 * Shows segments as a horizontal RecyclerView. The inner ShootAdapter holds the MediaSegmentBean
 * list and creates one tile per bean, choosing CutSegmentItemView or SegmentItemView from the type
 * fixed at construction. The public methods forward to the adapter, which edits the beans in place
 * and then triggers a refresh. Tile callbacks pass through an adapter-level wrapper to the outer
 * callback. Selection lives only in each bean's mIsChosed flag.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.videosegment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 视频切片组件
 */
public class SegmentGroupView extends RecyclerView {

    /**
     * Must not be null: the wrapper below and onCreateViewHolder call it without checking.
     */
    private OnItemViewCallback mCallback;
    private ShootAdapter mAdapter;

    private int mSegmentType;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public SegmentGroupView(@NonNull Context context, int type, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        mSegmentType = type;
        initView();
    }

    private void initView() {
        setHasFixedSize(true);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // Every item gets a 12dp left gap, the first one included.
                outRect.left = UIConst.dp12;
            }
        });
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        mAdapter = new ShootAdapter(new OnItemViewCallback() {
            @Override
            public void OnItemViewClick(MediaSegmentBean bean) {
                mCallback.OnItemViewClick(bean);
            }

            @Override
            public void OnItemClearClick(MediaSegmentBean bean) {
                mCallback.OnItemClearClick(bean);
            }

            @Override
            public boolean isShowIndex() {
                return mCallback.isShowIndex();
            }
        });
        setAdapter(mAdapter);
    }

    /**
     * This flag is read only when a SegmentItemView is created, so it must be set before tiles are
     * created. Changing it later leaves existing tiles as they are, and TYPE_POPULAR tiles ignore
     * it.
     */
    private boolean mIsItemClear = false;

    public void setItemClearEnable(boolean isEnable) {
        mIsItemClear = isEnable;
    }

    class ShootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private OnItemViewCallback mCallback;
        private List<MediaSegmentBean> mList = new ArrayList<>();

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public ShootAdapter(OnItemViewCallback callback) {
            mCallback = callback;
        }

        public void setItemList(List<MediaSegmentBean> list) {
            // The caller's list is stored as is, not copied, so later addItem and removeItem calls
            // change that same list.
            mList = list;
            notifyDataSetChanged();
        }

        /**
         * At most one bean ends up chosen. With three beans, index 1 gives false, true, false. An
         * index outside the range, such as -1, clears all of them.
         */
        public void selectIndex(int index) {
            for (int i = 0; i < mList.size(); i++) {
                MediaSegmentBean bean = mList.get(i);
                bean.mIsChosed = (i == index);
            }
            notifyDataSetChanged();
        }

        public void updateMedia(int position, String path) {
            // The position must be within the list, or List.get throws.
            MediaSegmentBean bean = mList.get(position);
            bean.mCoverPath = path;
            notifyItemChanged(position);
        }

        public void addItem(MediaSegmentBean bean) {
            mList.add(bean);
            notifyDataSetChanged();
        }

        /**
         * 删除第一个引用该媒体的片段
         */
        public void removeItem(LocalMediaShowBean bean) {
            Iterator<MediaSegmentBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                MediaSegmentBean segmentBean = iterator.next();
                if (segmentBean.mMediaBean == bean) {
                    iterator.remove();
                    break;
                }
            }

            notifyDataSetChanged();
        }

        public void removeItem(MediaSegmentBean bean) {
            // MediaSegmentBean does not override equals, so List.remove matches the same instance.
            mList.remove(bean);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The viewType argument is ignored, and mSegmentType alone decides the tile. Cut tiles
            // are 56x60dp, and the others are 60x80dp with clear and index options applied at
            // creation.
            if(mSegmentType == ISegmentType.TYPE_POPULAR) {
                CutSegmentItemView itemView = new CutSegmentItemView(parent.getContext(), mCallback);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        UIConst.dp56, UIConst.dp60);
                itemView.setLayoutParams(layoutParams);
                return new ShootViewHolder(itemView);

            }
            else {
                SegmentItemView itemView = new SegmentItemView(parent.getContext(), mCallback);
                itemView.setEnableClear(mIsItemClear);
                itemView.setEnableShowIndex(mCallback.isShowIndex());
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        UIConst.dp60, UIConst.dp80);
                itemView.setLayoutParams(layoutParams);
                return new ShootViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof ShootViewHolder) {
                // The casts hold because mSegmentType is set once in the constructor, so a
                // holder's view always matches the branch that created it.
                if(mSegmentType == ISegmentType.TYPE_POPULAR) {
                    ((CutSegmentItemView)holder.itemView).bindData(mList.get(position));
                }
                else {
                    ((SegmentItemView)holder.itemView).bindData(mList.get(position));
                }
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
        class ShootViewHolder extends RecyclerView.ViewHolder {

            static {
                Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
            }

            public ShootViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    public void addMedia(MediaSegmentBean bean) {
        mAdapter.addItem(bean);
    }


    /**
     * Each new bean gets its position as mIndex, starting at 0, so two sub videos show badges "1"
     * and "2". They also start with mIsChosed false and no mMediaBean.
     */
    public void showSubVideos(List<SubVideoBean> list) {
        List<MediaSegmentBean> list1 = new ArrayList<>();
        int idx = 0;
        for (SubVideoBean bean : list) {
            MediaSegmentBean m = new MediaSegmentBean();
            m.mCoverPath = bean.mSelectPath;
            m.mDuration = bean.mDurationMs;
            m.mIsFixItem = bean.isFixItem();
            m.mIndex = idx;
            list1.add(m);
            idx++;
        }
        setMediaList(list1);
    }

    public void setMediaList(List<MediaSegmentBean> list) {
        mAdapter.setItemList(list);
    }

    public void selectIndex(int index) {
        mAdapter.selectIndex(index);
    }

    public void updateMedia(int position, String path) {
        mAdapter.updateMedia(position, path);
    }

    public void removeMedia(LocalMediaShowBean bean) {
        mAdapter.removeItem(bean);
    }

    /**
     * Use this after changing one bean directly, so that only that position is rebound.
     */
    public void notifySegmentChanged(int index) {
        mAdapter.notifyItemChanged(index);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
