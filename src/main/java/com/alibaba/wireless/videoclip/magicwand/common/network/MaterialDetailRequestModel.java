/*
 * Pages through the materials of one category via MaterialCenter and exposes them as a feed model
 * for a list view. request() loads the page in mCurrentPage, updates paging state from the result
 * and hands the items to BaseFeedModel, while getData() drives paging by calling request() as the
 * view nears the end. requestCache() fills an empty model from cache, and requestRefresh()
 * restarts at page 1. syncRequestState and getRequestState move paging state between model
 * instances through RequestState, and subclasses supply the request params and page size.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.BaseFeedModel;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.taobao.taopai.material.MaterialCenter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.listener.IMaterialListListener;
import com.taobao.taopai.material.params.MaterialListParams;

import java.util.Collections;

public abstract class MaterialDetailRequestModel extends BaseFeedModel<MaterialDetail> {

    protected final MaterialCenter mMaterialCenter;

    /**
     * Paging state: mCurrentPage is the next page to fetch, starting at 1, and mHasNextPage turns
     * false once a page comes back short.
     */
    protected boolean     mHasNextPage = true;
    protected int         mCurrentPage = 1;
    /**
     * Highest position requested through getData, used to decide when to prefetch; reset returns
     * it to 0.
     */
    protected int         mMaxShowPos  = 0;
    protected final MaterialCategoryBean mCategoryBean;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MaterialDetailRequestModel(MaterialCategoryBean categoryBean, IFeedModelCallBack<MaterialDetail> callBack) {
        super(callBack);
        mCategoryBean = categoryBean;
        mMaterialCenter = new MaterialCenter(AppUtil.getApplication());
    }

    @Override
    public void setIsDestroy(boolean destroy) {
        super.setIsDestroy(destroy);
        if (destroy) {
            mMaterialCenter.cancelMaterialList();
        }
    }

    /**
     * A null state leaves the current paging untouched.
     */
    public void syncRequestState(RequestState state) {
        if (state != null) {
            mCurrentPage = state.currentPage;
            mHasNextPage = state.hasNextPage;
        }
    }

    public RequestState getRequestState() {
        RequestState rst = new RequestState();
        rst.currentPage = mCurrentPage;
        rst.hasNextPage = mHasNextPage;
        return rst;
    }

    @Override
    public void request() {
        // Once the last page has been seen, each further call reports a load failure with reason
        // "no page" instead of fetching.
        if (!mHasNextPage) {
            handleLoadFail("no page");
            return;
        }

        if (mIsRequesting) {
            return;
        }

        mIsRequesting = true;
        callBackStart();

        mMaterialCenter.getMaterialList(createRequestParam(false), new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean categoryBean) {
                // A missing body or model list is handled as a failure, so the requesting flag is
                // still cleared in onFail.
                if (categoryBean == null || categoryBean.getModel() == null) {
                    onFail("empty", "empty");
                    return;
                }
                // A page counts as the last one when it holds fewer items than the page size: with
                // a page size of 20, a page of 12 items sets mHasNextPage to false, while a page
                // of 20 keeps it true. The next page is the server's page number plus one.
                mHasNextPage = categoryBean.getModel().size() >= getPageCount();
                mCurrentPage = categoryBean.getCurrentPage() + 1;

                // Only a page-1 result can reset the model; later pages never trigger a reset.
                if (isFirstPage(categoryBean.getCurrentPage()) && isRefreshDataValid(categoryBean.getModel())) {
                    reset();
                }

                if (!mIsDestroy) {
                    handleLoadSuccess(categoryBean.getModel());
                }

                mIsRequesting = false;
            }

            @Override
            public void onFail(String apiName, String reason) {
                if (!mIsDestroy) {
                    handleLoadFail(reason);
                }
                mIsRequesting = false;
            }
        });
    }

    @Override
    public void requestCache() {
        if (mIsRequestingCache || !mDataList.isEmpty()) {
            return;
        }
        mIsRequestingCache = true;
        callBackStart();

        mMaterialCenter.getMaterialList(createRequestParam(true), new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean materialListBean) {
                // A null list from the cache falls through to onFail, which reports an empty cache
                // and clears the flag.
                if (materialListBean == null || materialListBean.getModel() == null) {
                    onFail("empty", "empty");
                    return;
                }
                handleCacheLoaded(materialListBean.getModel());
                mIsRequestingCache = false;
            }

            @Override
            public void onFail(String apiName, String reason) {
                handleCacheLoaded(Collections.emptyList());
                mIsRequestingCache = false;
            }
        });
    }

    @Override
    public void requestRefresh() {
        // An in-flight load is cancelled and its flag cleared first, because otherwise the
        // mIsRequesting guard in request() would drop the refresh.
        if (mIsRequesting) {
            mMaterialCenter.cancelMaterialList();
            mIsRequesting = false;
        }
        mCurrentPage = 1;
        mHasNextPage = true;
        request();
    }

    @Override
    public int getTotalCount() {
        // Reports one slot more than the loaded items; getData returns null for that extra last
        // position.
        return mDataList.size() + 1;
    }

    @Override
    public MaterialDetail getData(int position) {
        // Prefetch: when fewer than a page of items lies beyond the furthest position shown, the
        // next page is requested. With a page size of 20 and 40 items, position 25 leaves 15,
        // which is under 20, so request() runs; position 15 leaves 25, so it does not.
        mMaxShowPos = Math.max(mMaxShowPos, position);
        if (mDataList.size() - mMaxShowPos < getPageCount() && !mIsRequesting) {
            request();
        }

        if (position < mDataList.size()) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void reset() {
        super.reset();
        mMaxShowPos = 0;
    }

    protected abstract MaterialListParams createRequestParam(boolean useCache);

    /**
     * Page numbering starts at 1, matching the initial mCurrentPage and the reset in
     * requestRefresh.
     */
    private boolean isFirstPage(int page) {
        return page == 1;
    }

    protected abstract int getPageCount();
}
