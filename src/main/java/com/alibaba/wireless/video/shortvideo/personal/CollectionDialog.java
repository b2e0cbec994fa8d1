/*
 * Bottom sheet dialog that lists the videos of a collection, taken from a CollectionDataSource
 * held in the shared ValueSpace. Pulling down asks the source for earlier items and pulling up for
 * later ones. Drag events arrive on a private EventBus that is also given to the list's
 * DragToRefreshFeature, and onLoading allows only one request at a time. Each success refreshes
 * the list and posts ON_DATA_LOAD_MORE; it turns off pull-down at the top and, on the first load
 * only, scrolls to the current feed item. Any update of TARGET_VIDEO_POSITION, such as a row
 * click, dismisses the dialog.
 */
package com.alibaba.wireless.video.shortvideo.personal;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.video.ShortVideoConstant;
import com.alibaba.wireless.video.base.ValueSpace;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.personal.data.CollectionDataSource;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.DragToRefreshFeature;
import com.taobao.uikit.feature.view.TRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CollectionDialog extends Dialog {
    private ViewGroup mRoot;
    private TextView mTitleTv;
    private TRecyclerView mRecyclerView;
    private CollectionAdapter mAdapter;
    private ValueSpace mValueSpace;
    private CollectionDataSource mDataSource;
    /**
     * Kept as a field for as long as the dialog exists; its callback dismisses on any update,
     * whatever the values.
     */
    private ValueSpace.ValueObserver<Integer> mStatusObserver;
    /**
     * A private bus rather than a shared one; it carries only this dialog's drag events and
     * ON_DATA_LOAD_MORE posts.
     */
    private EventBus mEventBus = new EventBus();
    /**
     * Becomes true once the first successful load has scheduled its scroll, so later loads do not
     * move the list.
     */
    private boolean locationInited = false;
    private String currentFeedId;
    /**
     * True while a getVideoList call is pending; both callback paths clear it.
     */
    private boolean onLoading = false;

    public CollectionDialog(Activity context, ValueSpace valueSpace) {
        super(context, R.style.collection_dialog);
        setOwnerActivity(context);
        this.mValueSpace = valueSpace;
        mStatusObserver = mValueSpace.observer(ShortVideoConstant.PRIVATE_VIDEO_LIST.TARGET_VIDEO_POSITION);
        mStatusObserver.addCallback(new ValueSpace.ValueUpdateCallback<Integer>() {
            @Override
            public void onUpdated(Integer oldValue, Integer newValue) {
                dismiss();
            }
        });
        // The data source must already be stored in the ValueSpace; the adapter is given its list
        // directly in initView, so notifyDataSetChanged shows what the source added.
        mDataSource = mValueSpace.get(ShortVideoConstant.CLASS_KEY.CLASS_CollectionDataSource);
        mDataSource.addCallback(callback);
        initView();
    }

    private CollectionDataSource.Callback<VideoRecommendResponseData> callback = new CollectionDataSource.Callback<VideoRecommendResponseData>() {
        @Override
        public void onSuccess(VideoRecommendResponseData data, CollectionDataSource.Direction direction) {
            onLoading = false;
            if(!TextUtils.isEmpty(mDataSource.getMainTitle())){
                mTitleTv.setText(mDataSource.getMainTitle());
            }
            // Runs after a load in either direction, because the adapter reads the source's list
            // directly.
            mAdapter.notifyDataSetChanged();
            if (mEventBus != null) {
                mEventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD_MORE));
            }
            // Pull-down is turned off as soon as the source reports its top; nothing in this class
            // turns it back on.
            if(mDataSource.reachTop()){
                disablePositiveDrag();
            }
            if(!locationInited){
                // Posted so the scroll runs after the list has laid out the new data. The adapter
                // index is shifted by the header count, so a feed at index 4 with one header
                // scrolls to position 5, placed 97 dp from the top.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(mAdapter.getPositionByFeedId(currentFeedId) + mRecyclerView.getHeaderViewsCount(), DisplayUtil.dipToPixel(97));
                    }
                });
                locationInited = true;
            }
        }

        @Override
        public void onFailed() {
            onLoading = false;
        }
    };

    private void initView() {
        mRoot = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.collection_dialog_layout, null);
        // The same 500 dp height is set on the root view and on the window, which spans the full
        // width at the bottom with no dim behind it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(500));
        mRoot.setLayoutParams(params);
        setContentView(mRoot);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtil.dipToPixel(500);
        getWindow().setAttributes(lp);
        getWindow().setDimAmount(0);
        getWindow().setGravity(Gravity.BOTTOM);
        mRoot.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTitleTv = mRoot.findViewById(R.id.main_title);
        mRecyclerView = mRoot.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CollectionAdapter(getContext(), mValueSpace);
        mAdapter.setData(mDataSource.getList());
        mRecyclerView.setAdapter(mAdapter);
        initDragFeature();
    }

    private void initDragFeature() {
        // The dialog subscribes before the feature is attached; dismiss unsubscribes it and show
        // subscribes it again.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        final DragToRefreshFeature dragToRefreshFeature = (DragToRefreshFeature) mRecyclerView.findFeature(DragToRefreshFeature.class);
        if (dragToRefreshFeature != null && mEventBus != null) {
            if (!mEventBus.isRegistered(dragToRefreshFeature)) {
                // The feature is given this bus unless it is already subscribed to it.
                dragToRefreshFeature.setEventBus(mEventBus);
            }
            //feature相关设置
            dragToRefreshFeature.enablePositiveDrag(true);
            dragToRefreshFeature.enableNegativeDrag(true);
            dragToRefreshFeature.setCustomHeadViewResID(R.layout.collection_video_dark_header);
            dragToRefreshFeature.setCustomFooterResID(R.layout.video_dark_footer);
        }
    }

    /**
     * 上/下拉刷新回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DragToRefreshFeatureEvent event) {
        switch (event.getAction()) {
            case REFRESH:
                // REFRESH is the pull-down. It asks for earlier items unless the source is at its
                // top, in which case it only disables pull-down, and it is ignored while a load is
                // pending.
                if (!onLoading) {
                    if(!mDataSource.reachTop()){
                        onLoading = true;
                        mDataSource.getVideoList(CollectionDataSource.Direction.up);
                    } else {
                        //刷新到头了，处理下状态
                        disablePositiveDrag();
                    }
                }
                break;
            case LOAD_MORE:
                if (!onLoading) {
                    if(!mDataSource.reachBottom()){
                        onLoading = true;
                        mDataSource.getVideoList(CollectionDataSource.Direction.down);
                    } else {
                        if (mEventBus != null) {
                            mEventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD_MORE));
                        }
                    }

                }
                break;
        }
    }

    /**
     * Highlights the feed and scrolls to it once the rebind has laid out. If the data is not
     * loaded yet, getPositionByFeedId returns 0 and the scroll goes to the first row.
     */
    public void setTopFeedId(String feedId){
        this.currentFeedId = feedId;
        mAdapter.setCurrentFeedId(currentFeedId);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(mAdapter.getPositionByFeedId(currentFeedId) + mRecyclerView.getHeaderViewsCount(), DisplayUtil.dipToPixel(97));
            }
        });
    }

    @Override
    public void show() {
        // Subscribes again because dismiss unsubscribes. If the owner activity is finishing, show
        // returns without showing, but the subscription stays.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        if (getOwnerActivity() != null && getOwnerActivity().isFinishing()) {
            return;
        }
        super.show();
        DataTrack.getInstance().viewExpose("collection_popup_expose");
    }

    @Override
    public void dismiss() {
        // The dialog unsubscribes before the finishing check, so the bus is released even when
        // super.dismiss is skipped.
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        super.dismiss();
    }

    private void disablePositiveDrag(){
        final DragToRefreshFeature dragToRefreshFeature = (DragToRefreshFeature) mRecyclerView.findFeature(DragToRefreshFeature.class);
        if (dragToRefreshFeature != null) {
            dragToRefreshFeature.enablePositiveDrag(false);
        }
    }
}
