/*
 * Loads the list of material categories through MaterialCenter and feeds it into the BaseFeedModel
 * machinery. request() and requestRefresh() fetch from the network, while requestCache() reads the
 * cached list only while no data is loaded. Both paths use the same getCategoryList call, with
 * params from the subclass's getRequestParam, whose flag chooses cache or network. The
 * mIsRequesting and mIsRequestingCache flags are set before each call and cleared in its listener,
 * and setIsDestroy(true) cancels a pending category load.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.BaseFeedModel;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.taobao.taopai.material.MaterialCenter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.listener.ICategoryListListener;
import com.taobao.taopai.material.params.CategoryListParams;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *
 *  category request model use MaterialCenter
 * </pre>
 */
public abstract class MaterialCategoryRequestModel extends BaseFeedModel<MaterialCategoryBean> {

    /**
     * Created once per model with the application context, so the cancel in setIsDestroy reaches
     * the same center that started the load.
     */
    protected final MaterialCenter mMaterialCenter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MaterialCategoryRequestModel(IFeedModelCallBack<MaterialCategoryBean> callBack) {
        super(callBack);
        mMaterialCenter = new MaterialCenter(AppUtil.getApplication());
    }

    @Override
    public void setIsDestroy(boolean destroy) {
        super.setIsDestroy(destroy);
        if (destroy) {
            mMaterialCenter.cancelCategoryList();
        }
    }

    @Override
    public void request() {
        mIsRequesting = true;
        callBackStart();
        mMaterialCenter.getCategoryList(getRequestParam(false), new ICategoryListListener() {
            @Override
            public void onSuccess(List<MaterialCategoryBean> materialDetails) {
                // When the base class accepts the list as refresh data, the model is reset before
                // the result is handled, so the new list does not mix with earlier state.
                if (isRefreshDataValid(materialDetails)) {
                    reset();
                }

                // Results that arrive after destruction are dropped, but the requesting flag is
                // still cleared so the model does not stay marked as busy.
                if (!mIsDestroy) {
                    handleLoadSuccess(materialDetails);
                }

                mIsRequesting = false;
            }

            @Override
            public void onFail(String apiName, String reason) {
                handleLoadFail(reason);
                mIsRequesting = false;
            }
        });
    }

    @Override
    public void requestCache() {
        // The cache is read only into an empty model: a pending cache read or any loaded item
        // makes this a no-op.
        if (mIsRequestingCache || !mDataList.isEmpty()) {
            return;
        }

        mIsRequestingCache = true;
        callBackStart();
        mMaterialCenter.getCategoryList(getCacheRequestParam(), new ICategoryListListener() {
            @Override
            public void onSuccess(List<MaterialCategoryBean> materialDetails) {
                handleCacheLoaded(materialDetails);
                mIsRequestingCache = false;
            }

            @Override
            public void onFail(String apiName, String reason) {
                // A failed cache read is reported as an empty cache, so callers still get the
                // cache-loaded callback and can move on to a network load.
                mIsRequestingCache = false;
                handleCacheLoaded(Collections.emptyList());
            }
        });
    }

    @Override
    public void requestRefresh() {
        request();
    }

    @Override
    public int getTotalCount() {
        return mDataList.size();
    }

    @Override
    public MaterialCategoryBean getData(int position) {
        // No bounds check here; position must lie within the loaded list.
        return mDataList.get(position);
    }

    private CategoryListParams getCacheRequestParam() {
        return getRequestParam(true);
    }

    protected abstract CategoryListParams getRequestParam(boolean useCache);
}
