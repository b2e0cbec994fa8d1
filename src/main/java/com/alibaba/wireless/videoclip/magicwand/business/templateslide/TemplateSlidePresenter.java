/*
 * Drives the vertical template slider. It seeds its model from a list shared through
 * DataSyncManager under sharedId and shows it in a ViewPager2-based view. On each page change it
 * exits the previous page's presenter and enters the new one, or asks the adapter to enter it once
 * that page binds. One second after the last change, it reports the position, list and request
 * state back to DataSyncManager, and on destroy it marks the shared id finished.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.BaseTemplatePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.feed.FeedPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.network.RequestState;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.widget.viewpager2.widget.ViewPager2;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.List;

/**
 * 模板预览Presenter
 */
class TemplateSlidePresenter extends FeedPresenter<MaterialDetail> implements IFeedModelCallBack<MaterialDetail> {

    private final TemplateSlideModel mTemplateSlideModel;
    private final TemplateSlideView mTemplateSlideView;
    private final TemplateSlideRecyclerAdapter mAdapter;
    /**
     * -1 means no page has been selected yet; onPageSelected sets it.
     */
    private int mCurrentPos = -1;
    private final int sharedId;

    /**
     * Reads mCurrentPos and the model when it runs, not when it is posted, so it reports the
     * latest state.
     */
    private Runnable mNotifyRun = new Runnable() {
        @Override
        public void run() {
            DataSyncManager.getInstance()
                    .notify(sharedId, mCurrentPos, mTemplateSlideModel.getDataList(),
                            mTemplateSlideModel.getRequestState());
        }
    };

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TemplateSlidePresenter(Context context, int shardId, int templateId, MaterialCategoryBean category) {
        super(context);
        sharedId = shardId;
        mTemplateSlideModel = new TemplateSlideModel(category, templateId, this);
        mAdapter = new TemplateSlideRecyclerAdapter(mTemplateSlideModel);
        mTemplateSlideView = new TemplateSlideView(context, mAdapter, new TemplatePageChangeCallBack());

    }

    @Override protected boolean checkData() {
        // The slider can start only when the shared list exists and holds at least one item.
        List<MaterialDetail> datas = DataSyncManager.getInstance().getSharedDatas(sharedId);
        return datas != null && !datas.isEmpty();
    }

    /**
     * Appends the shared items to the model's list, copies the shared request state into the model
     * and posts selection of the shared position to the UI thread.
     */
    private void syncData(int sharedId) {
        List<MaterialDetail> shardDatas = DataSyncManager.getInstance().getSharedDatas(sharedId);
        mTemplateSlideModel.getDataList().addAll(shardDatas);
        RequestState requestState = DataSyncManager.getInstance().getSharedRequestState(sharedId);
        mTemplateSlideModel.syncRequestState(requestState);
        int pos = DataSyncManager.getInstance().getSharedListPos(sharedId);
        // 2: UI线程
        ThreadManager.post(2, () -> mTemplateSlideView.setSelectItem(pos));
    }

    @Override public View getView() {
        return mTemplateSlideView;
    }

    @Override public void onCreate() {
        super.onCreate();
        syncData(sharedId);
    }

    @Override public void onEnterScope() {
        super.onEnterScope();
        // SparseArray.get returns null for an unbound position or for -1, so scope changes are
        // skipped until a page presenter exists.
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).onEnterScope();
        }
    }

    @Override public void onExitScope() {
        super.onExitScope();
        if (mAdapter.getPresenter(mCurrentPos) != null) {
            mAdapter.getPresenter(mCurrentPos).onExitScope();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Signals DataSyncManager that this slider is done with sharedId.
        DataSyncManager.getInstance().notifyFinish(sharedId);
    }

    @Override protected TemplateSlideModel getFeedModel() {
        return mTemplateSlideModel;
    }

    @Override protected IFeedMultiContainer getFeedMultiContainer() {
        return mTemplateSlideView.getFeedMultiContainer();
    }

    /**
     * A cache load renders the list directly and moves the container to its normal state, without
     * going through the base success path.
     */
    @Override public void onCacheLoad(List<MaterialDetail> dataList) {
        mFeedMultiContext.showLoadSuccess(dataList);
        mFeedMultiContext.setState(mFeedMultiContext.getFeedNormalState());
    }

    @Override public void onLoadSuccess(List<MaterialDetail> dataList) {
        super.onLoadSuccess(dataList);
    }

    @Override public void onLoadFail(String content) {
        super.onLoadFail(content);
    }

    private class TemplatePageChangeCallBack extends ViewPager2.OnPageChangeCallback {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        @Override public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (mCurrentPos != -1) {
                // The adapter stores only BaseTemplatePresenter instances, so this cast holds for
                // any non-null result.
                BaseTemplatePresenter presenter = (BaseTemplatePresenter) mAdapter.getPresenter(mCurrentPos);
                if (presenter != null) {
                    // Scope calls are wrapped by flagFromSlide and clearFlagFromSlide, so the page
                    // presenter sees the flag set only during these calls.
                    presenter.flagFromSlide();
                    presenter.onExitScope();
                    presenter.clearFlagFromSlide();
                }
            }
            mCurrentPos = position;
            BaseTemplatePresenter presenter = (BaseTemplatePresenter) mAdapter.getPresenter(mCurrentPos);
            if (presenter != null) {
                presenter.flagFromSlide();
                mAdapter.getPresenter(mCurrentPos).onEnterScope();
                presenter.clearFlagFromSlide();
            } else {
                // The page is not bound yet, so require records it, and onBindViewHolder enters
                // its scope when that position binds.
                mAdapter.require(mCurrentPos);
            }
            // Removing before posting keeps one pending notify; for example, swipes at 0 s and 0.5
            // s produce a single notify at 1.5 s that carries the second position.
            ThreadManager.removeRunnable(mNotifyRun);
            ThreadManager.postDelayed(2, mNotifyRun, 1_000);
        }
    }

}
