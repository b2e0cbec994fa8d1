/*
 * Drives one category page of the shoot pager by building its model, adapter and view, and wiring
 * itself in as feed callback, item-click callback and pull-to-refresh listener. Entering scope
 * records the category, sends a statistic and shows the list after a delay, while leaving scope
 * hides it. A tapped template shares the current list, position and request state through
 * DataSyncManager before the template detail opens; notifyChange and notifyFinish handle updates
 * to that share and its end.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify;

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

public class ShootClassifyPresenter extends FeedPresenter<MaterialDetail> implements DataSyncManager.DataSyncListener<MaterialDetail>, ShootClassifyViewCallback {

    private final ShootClassifyModel mClassifyModel;
    private final ShootClassifyView mClassifyView;
    private final ShootClassifyAdapter mAdapter;
    private final long mCatagoryId;
    /**
     * Incremented on every enter and exit, so a delayed show can tell whether it is still the
     * latest request.
     */
    private int mShowToken;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootClassifyPresenter(Context context, MaterialCategoryBean categoryBean) {
        super(context);
        mCatagoryId = categoryBean.getCategoryId();
        mClassifyModel = new ShootClassifyModel(categoryBean, this);
        // The model doubles as the adapter's data retriever, so the list reads directly from the
        // model's data.
        mAdapter = new ShootClassifyAdapter(mClassifyModel, this);
        mClassifyView = new ShootClassifyView(mContext, mAdapter, this);
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        Session.setCategoryId(mCatagoryId);
        Map<String, String> args = new HashMap<>();
        args.put("category_id", String.valueOf(mCatagoryId));
        args.put("size_id", String.valueOf(MainTemplateRatioHelper.getRatio(2)));
        UTHelper.statControlClick("templatecategory", args);
        // Example: entering sets the token to 1 and schedules a show in 1000 ms. If the page is
        // left before then, onExitScope raises the counter to 2, and the pending task sees 1 != 2
        // and skips onShow. A second entry cancels the first entry's pending show in the same way.
        final int token = ++mShowToken;
        ThreadManager.postDelayed(2, () -> {
            if (token == mShowToken) {
                mClassifyView.onShow();
            }
        }, 1000);
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        mShowToken++;
        mClassifyView.onHide();
    }

    @Override
    protected ShootClassifyModel getFeedModel() {
        return mClassifyModel;
    }

    @Override
    protected ShootClassifyView getFeedMultiContainer() {
        return mClassifyView;
    }

    @Override
    public View getView() {
        return mClassifyView;
    }

    @Override
    public List<MaterialDetail> createDataContainer() {
        return new ArrayList<>();
    }

    @Override
    public void notifyChange(final int pos, List<MaterialDetail> data, RequestState state) {
        // The local list is replaced, the adapter refreshed and the request state copied only when
        // the incoming list's size differs from the local one; with equal sizes nothing is copied.
        if (mClassifyModel.getDataList().size() != data.size()) {
            mClassifyModel.getDataList().clear();
            mClassifyModel.getDataList().addAll(data);
            mAdapter.notifyDataSetChanged();
            mClassifyModel.syncRequestState(state);
        }

        // Scrolling to pos is posted rather than done inline, so it runs after this call returns,
        // and so after any adapter refresh made above.
        ThreadManager.post(2, new Runnable() {
            @Override
            public void run() {
                mClassifyView.selectItem(pos);
            }
        });
    }

    @Override
    public void notifyFinish() {
        DataSyncManager.getInstance().finishShared(this);
    }

    @Override
    public void onItemClick(int pos) {
        Session.setTemplateType(2);
        // Registers this presenter as the DataSyncListener for the shared list, position and
        // request state, and passes its hashCode to the detail page it opens.
        DataSyncManager.getInstance().sharedData(this, mClassifyModel.getDataList(), pos, mClassifyModel.getRequestState());
        NavigateHelper.toFollowTemplateDetail(mContext, this.hashCode());
    }
}
