/*
 * Drives a video pager over a collection list, loading pages in both directions from a
 * CollectionDataSource and keeping a CollectionDialog in step. The source and the dialog are built
 * on one ValueSpace, and this controller observes its target position to scroll the pager.
 * initData must run before loop completion, since it creates the dialog and registers the load
 * callback; results are then prepended or appended to the adapter, and the first result that can
 * use currentFeedId positions the pager once.
 */
package com.alibaba.wireless.video.shortvideo.impl;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.video.ShortVideoConstant;
import com.alibaba.wireless.video.base.ValueSpace;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.shortvideo.ShortVideoActivity;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.personal.CollectionDialog;
import com.alibaba.wireless.video.shortvideo.personal.data.CollectionDataSource;

import java.util.List;

public class CollectionVideoMediaController extends ShortVideoMediaController {

    private ValueSpace mValueSpace = new ValueSpace(null, "Collection");
    private CollectionDataSource collectionDataSource = new CollectionDataSource(mValueSpace);
    private CollectionDialog collectionDialog;

    private ValueSpace.ValueObserver<Integer> mTargetVideoObserver;
    private boolean positionInited = false;
    /**
     * Ignores results once the activity is finishing or destroyed. Otherwise reports the first
     * data load time once per ShortVideoActivity, clears isLoadingMore for either direction, and
     * prepends upward results or appends the others.
     */
    private CollectionDataSource.Callback<VideoRecommendResponseData> callback = new CollectionDataSource.Callback<VideoRecommendResponseData>() {
        @Override
        public void onSuccess(VideoRecommendResponseData result, CollectionDataSource.Direction direction) {
            if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                if (mActivity instanceof ShortVideoActivity) {
                    if (!((ShortVideoActivity) mActivity).firstDataLoadTimeReported) {
                        long cost = System.currentTimeMillis() - ((ShortVideoActivity) mActivity).getCreateTime();
                        Log.d("ShortVideoPerf", "load data cost time " + cost);
                        PerformanceTrack.trackFirstDataLoadTime(cost, getParams());
                        ((ShortVideoActivity) mActivity).firstDataLoadTimeReported = true;
                    }
                }
                isLoadingMore = false;
                if (direction == CollectionDataSource.Direction.up) {
                    mFragmentAdapter.addDataAtTop(result.list);

                } else {
                    mFragmentAdapter.addData(result.list);
                }
                // Runs on the first success while currentFeedId is set; the pager jumps without
                // animation to that feed's index, or to 0 when no loaded item matches, so a feed
                // found at index 4 gives setCurrentItem(4, false). Without currentFeedId this
                // check repeats on each success.
                if (!positionInited) {
                    if (!TextUtils.isEmpty(getParams().get("currentFeedId"))) {
                        String targetFeedId = getParams().get("currentFeedId");
                        List<VideoDetailInfo> currentData = mFragmentAdapter.getAllData();
                        int position = 0;
                        if (currentData != null) {
                            for (int i = 0; i < currentData.size(); i++) {
                                VideoDetailInfo localItem = currentData.get(i);
                                if (targetFeedId.equals(localItem.feedId)) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        mViewPager2.setCurrentItem(position, false);
                        positionInited = true;
                    }
                }

            }
        }

        @Override
        public void onFailed() {
            // Clearing the flag on failure lets the next loadMore try again.
            isLoadingMore = false;
        }
    };

    public CollectionVideoMediaController(Fragment fragment) {
        super(fragment);
        mTargetVideoObserver = mValueSpace.observer(ShortVideoConstant.PRIVATE_VIDEO_LIST.TARGET_VIDEO_POSITION);
        // Runs only when updated differs from value. Example: current 2 and target 10 jump to 9,
        // then a smooth scroll to 10 is posted; target 3 skips the jump. Posting lets the jump
        // take effect before the animated move.
        mTargetVideoObserver.addCallback(new ValueSpace.ValueUpdateCallback<Integer>() {
            @Override
            public void onUpdated(Integer value, final Integer updated) {
                if (!updated.equals(value)) {
                    //目标较远时先跳到其相邻位置，再滚动到目标位置
                    int current = mViewPager2.getCurrentItem();
                    if (updated - current > 1) {
                        mViewPager2.setCurrentItem(updated - 1, false);
                    } else if (updated - current < -1) {
                        mViewPager2.setCurrentItem(updated + 1, false);
                    }
                    mViewPager2.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager2.setCurrentItem(updated);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onItemSelected(int position) {
        super.onItemSelected(position);
        if (collectionDialog != null) {
            // Keeps the dialog's top feed in step with the page that has just been selected.
            collectionDialog.setTopFeedId(mFragmentAdapter.getData(position).feedId);
        }
    }

    @Override
    protected void loadMore() {
        // Downward loads are skipped while isLoadingMore is set, and success or failure clears
        // that flag.
        if (!isLoadingMore) {
            isLoadingMore = true;
            collectionDataSource.getVideoList(CollectionDataSource.Direction.down);
        }
    }

    /**
     * Upward loads neither check nor set isLoadingMore.
     */
    @Override
    protected void loadMoreUp() {
        collectionDataSource.getVideoList(CollectionDataSource.Direction.up);
    }

    @Override
    public void onVideoLoopComplete() {
        super.onVideoLoopComplete();
        // Auto-advances to the next item only while the dialog is hidden and a next item exists,
        // so on the last item the pager stays put. Needs collectionDialog, which initData creates.
        if (!collectionDialog.isShowing()) {
            if (mViewPager2.getCurrentItem() + 1 < mFragmentAdapter.getItemCount()) {
                mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() + 1);
            }
        }
    }

    @Override
    protected void initData() {
        // The dialog is shown before the data source receives its params and callback, and it
        // shares mValueSpace with the data source.
        collectionDialog = new CollectionDialog(mActivity, mValueSpace);
        if (!TextUtils.isEmpty(getParams().get("currentFeedId"))) {
            collectionDialog.setTopFeedId(getParams().get("currentFeedId"));
        }
        collectionDialog.show();
        collectionDataSource.setParams(getParams());
        collectionDataSource.addCallback(callback);
    }

    /**
     * Has no effect before initData has created the dialog.
     */
    public void showCollectionDialog() {
        if (collectionDialog != null) {
            collectionDialog.show();
        }
    }
}
