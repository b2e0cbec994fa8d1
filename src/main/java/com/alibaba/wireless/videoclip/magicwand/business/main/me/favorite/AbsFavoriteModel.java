/*
 * A base feed model for favourite materials. request starts a load unless one is already running,
 * and hands itself to the subclass's doRequest as the listener. The subclass reports results
 * through onFavoriteRetrieve, which clears the busy flag, calls reset and passes the list on
 * unless the model has been destroyed. Cache loading yields an empty list at once, and a refresh
 * is just another request.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.BaseFeedModel;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.model.favorite.IFavoriteListener;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.Collections;
import java.util.List;

public abstract class AbsFavoriteModel extends BaseFeedModel<MaterialDetail> implements IFavoriteListener {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AbsFavoriteModel(IFeedModelCallBack<MaterialDetail> callBack) {
        super(callBack);
    }

    @Override
    public void request() {
        if (mIsRequesting) {
            return;
        }

        mIsRequesting = true;
        callBackStart();

        // Subclasses must finish with onFavoriteRetrieve; until then mIsRequesting stays true and
        // every later request is dropped.
        doRequest(this);
    }

    protected abstract void doRequest(IFavoriteListener listener);

    @Override
    public void requestCache() {
        handleCacheLoaded(Collections.emptyList());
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
    public MaterialDetail getData(int pos) {
        return mDataList.get(pos);
    }

    @Override
    public void onFavoriteRetrieve(List<MaterialDetail> list) {
        mIsRequesting = false;
        reset();
        // The busy flag and reset still apply after destroy; only delivery of the list is skipped.
        if (!mIsDestroy) {
            handleLoadSuccess(list);
        }
    }
}
