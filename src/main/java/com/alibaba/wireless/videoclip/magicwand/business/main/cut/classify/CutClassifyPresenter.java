/*
 * Builds and coordinates one category's template list. The model is the data source and reports
 * back to this presenter, the adapter reads from the model, and the view hosts the adapter and
 * uses this presenter as its pull-refresh listener. Entering scope records the category, sends a
 * tracking event, and shows the list after a one-second delay unless the scope changes first. A
 * click shares the loaded list through DataSyncManager and opens the detail page. The detail page
 * pushes changes back through notifyChange, and notifyFinish ends the sharing.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.common.feed.FeedPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.network.RequestState;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CutClassifyPresenter extends FeedPresenter<MaterialDetail> implements CutClassifyViewCallback, DataSyncManager.DataSyncListener<MaterialDetail> {

    private final CutClassifyModel mClassifyModel;
    private final CutClassifyAdapter mAdapter;
    private final CutClassifyView mClassifyView;

    private final long mCatagoryId;
    /**
     * Incremented by every enter and exit. A delayed show runs only if the value has not changed
     * since it was scheduled.
     */
    private int mShowToken;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutClassifyPresenter(Context context, MaterialCategoryBean categoryBean) {
        super(context);
        mCatagoryId = categoryBean.getCategoryId();
        // Construction order matters: the adapter needs the model and the view needs the adapter.
        mClassifyModel = new CutClassifyModel(categoryBean, this);
        mAdapter = new CutClassifyAdapter(mClassifyModel, this);
        mClassifyView = new CutClassifyView(mContext, mAdapter, this);
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        Session.setCategoryId(mCatagoryId);
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(mCatagoryId));
        map.put("size_id", String.valueOf(MainTemplateRatioHelper.getRatio(3)));
        UTHelper.statControlClick("templatecategory", map);
        // Enter sets the token to 1; an exit within the second raises it to 2. The pending task
        // then sees 1 != 2 and skips onShow.
        final int token = ++mShowToken;
        ThreadManager.postDelayed(2, () -> {
            if (token == mShowToken) {
                mClassifyView.onShow();
            }
        },1000);
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        mShowToken++;
        mClassifyView.onHide();
    }

    @Override
    protected CutClassifyModel getFeedModel() {
        return mClassifyModel;
    }

    @Override
    protected CutClassifyView getFeedMultiContainer() {
        return mClassifyView;
    }

    @Override
    public View getView() {
        return mClassifyView;
    }

    @Override
    public void onItemClick(int pos) {
        Session.setTemplateType(3);
        // Shares the model's own list, the clicked position and the request state. The presenter's
        // hashCode is passed to the detail page.
        DataSyncManager.getInstance().sharedData(this, mClassifyModel.getDataList(), pos, mClassifyModel.getRequestState());
        NavigateHelper.toFollowTemplateDetail(mContext, hashCode());
    }

    @Override
    public List<MaterialDetail> createDataContainer() {
        return new ArrayList<>();
    }

    @Override
    public void notifyChange(final int pos, List<MaterialDetail> data, RequestState requestState) {
        // The list is replaced only when the sizes differ, for example when the detail page has
        // loaded more and 20 items become 40. Same-size changes are not copied.
        if (mClassifyModel.getDataList().size() != data.size()) {
            mClassifyModel.getDataList().clear();
            mClassifyModel.getDataList().addAll(data);
            mClassifyModel.syncRequestState(requestState);
            mAdapter.notifyDataSetChanged();
        }
        // Scrolling to the given position happens on every notification, even when the list was
        // not replaced.
        ThreadManager.post(2, new Runnable() {
            @Override
            public void run() {
                mClassifyView.selectItem(pos);
            }
        });
    }

    @Override
    public void notifyFinish() {
        // Ends the sharing that onItemClick registered.
        DataSyncManager.getInstance().finishShared(this);
    }
}
