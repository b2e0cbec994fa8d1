/*
 * Paging model whose data is the SDK's publishPage result plus a preList of cards fetched in
 * blocks of 10 through FcSdk. A reset load fetches the page data and its first block. Later loads
 * fetch further blocks, and mergeData appends them to the held data. Both paths pass the incoming
 * next value as the query filter, increase page only when a block has cards, and clear more when a
 * block comes back empty. data2list exposes the held preList, and remove deletes a card from it in
 * place.
 */
package com.alibaba.wireless.anchor.publish.model;

import com.alibaba.wireless.anchor.mtop.publish.PreInfoData;
import com.alibaba.wireless.anchor.mtop.publish.PreInfoResponse;
import com.alibaba.wireless.anchor.mtop.publish.PublishInfoData;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.SDK;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator;
import com.alibaba.wireless.mvvm.support.extra.model.APagingModel;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;

import java.util.ArrayList;
import java.util.List;

public class PublishInfoModel extends APagingModel<PublishInfoData,PreInfoData.CardInfoData> {

    @Override
    public void setData(PublishInfoData data) {
        super.setData(data);
    }

    @Override
    public void mergeData(APagingVM.Mode mode, PublishInfoData data) {
        // Appends into the object already held rather than replacing it. If nothing is held yet,
        // the new data is dropped.
        PublishInfoData data2 = getData();
        if(data2 != null){
            // The first block adopts the incoming list object itself. After that, non-empty blocks
            // are added to it and empty ones leave it as is, while more is always copied from the
            // new data.
            if(data2.preList == null){
                data2.preList = data.preList;
            }else if(data.preList != null && !data.preList.isEmpty()){
                data2.preList.addAll(data.preList);
            }
            data2.more = data.more;
        }
    }

    @Override
    public List<PreInfoData.CardInfoData> data2list(PublishInfoData data) {
        // Returns the held list itself, so changes made by mergeData and remove show in what this
        // returns.
        return data.preList;
    }

    @Override
    public PublishInfoData asyncLoadData(final APagingVM.Mode mode, final String filter, final String next) throws MVVMException {
        if (mode == APagingVM.Mode.reset) {
            PublishInfoData data = SDK.newInstance().publishPage().getData();
            if (data == null) {
                return null;
            }
            // Without userInfoModel, the page data is returned as the SDK gave it and no cards are
            // fetched.
            if (data.userInfoModel != null) {
                String userId = data.userInfoModel.userId;
                PreInfoResponse preResponse = getPreData(next, 10);
                PreInfoData preData = preResponse.getData();
                // Add the pre-load data and display the list.
                if (preData != null && preData.preList != null && !preData.preList.isEmpty()) {
                    data.preList = preData.preList;
                    data.page++;
                } else if (preData != null) { // empty
                    data.preList = new ArrayList<>();
                    data.more = false;
                } else {
                    data.more = false;
                }
            }
            return data;
        } else {
            PublishInfoData oldData = getData();
            // Loading more needs an earlier reset that produced data with userInfoModel; otherwise
            // null is returned.
            if (oldData == null || oldData.userInfoModel == null) {
                return null;
            }
            String userId = oldData.userInfoModel.userId;
            PreInfoResponse preResponse = getPreData(next, 10);
            PreInfoData preData = preResponse.getData();
            // The returned object carries only the new block, which mergeData then appends. The
            // page counter is also advanced on oldData, so the held data keeps the count. Example:
            // page 2 and a full block set both oldData.page and the returned page to 3.
            PublishInfoData data = oldData.simpleClone();
            if (preData != null) {
                if (preData.preList != null && !preData.preList.isEmpty()) {
                    data.preList = preData.preList;
                    oldData.page++;
                    data.page = oldData.page;
                }
                // A null or empty block ends paging. A null preData leaves more as it was on the
                // returned object.
                if (preData.preList == null || preData.preList.isEmpty()) {
                    data.more = false;
                }
            }
            return data;
        }
    }

    private PreInfoResponse getPreData(String filter, int pageCount) {
        return  FcDataTranslator.translatePreInfoResponse(FcSdk.queryPreFeedList(filter, pageCount));
    }

    public void remove(PreInfoData.CardInfoData cardData){
        // Expects data to be loaded already. The card is removed from the model's own list by its
        // equals.
        PublishInfoData data = getData();
        List<PreInfoData.CardInfoData> publishList = data.preList;
        if(publishList != null){
            publishList.remove(cardData);
        }
    }

}
