/*
 * Sends one ShareModel to the dynamic share API in a synchronous call on the worker thread and
 * hands the returned DynamicShareModel to the share view. buildRequest fills a DynamicShareRequest
 * in four steps: top-level fields, page content, token dialog info and extra tags. The last three
 * steps write into the pageContent and extraInfo objects that the request already holds. Each
 * failure is reported from doInBackground itself, on the worker thread, through onNoData or
 * onNoNet, and then null is returned.
 */
package com.alibaba.wireless.share.task;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.share.ShareUtils;
import com.alibaba.wireless.share.model.DynamicPageContent;
import com.alibaba.wireless.share.model.DynamicShareModel;
import com.alibaba.wireless.share.model.ShareExtraInfo;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.mtop.DynamicShareExtraInfo;
import com.alibaba.wireless.share.mtop.DynamicShareRequest;
import com.alibaba.wireless.share.mtop.DynamicShareResponse;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.NetWorkUtils;

import java.util.ArrayList;

/**
 * 动态分享任务
 */
public class DynamicShareTask extends ShareAsyncTask<ShareModel, Void, DynamicShareModel> {

    public DynamicShareTask(IDynamicShareView shareView) {
        super(shareView);
    }

    @Override
    protected DynamicShareModel doInBackground(ShareModel... shareModels) {
        // Only the first argument is read, so callers must pass at least one element.
        ShareModel shareModel = shareModels[0];
        IDynamicShareView shareView = getShareView();
        // If the view has already been collected, there is no one to notify, so the task stops
        // without a callback.
        if(shareView==null){
            return null;
        }
        if(shareModel==null){
            shareView.onNoData();
            return null;
        }
        if (!NetWorkUtils.isAvailable(AppUtil.getApplication())) {
            shareView.onNoNet();
            return null;
        }
        Object request = buildRequest(shareModel);
        AliApiProxy aliApiProxy = new AliApiProxy();
        NetResult syncApiCall = aliApiProxy.syncApiCall(request, DynamicShareResponse.class);
        if (syncApiCall == null || syncApiCall.getData() == null) {
            shareView.onNoData();
            return null;
        }
        // The cast depends on syncApiCall having been given DynamicShareResponse.class as the
        // target type.
        DynamicShareResponse response = (DynamicShareResponse) syncApiCall.data;
        if (response == null) {
            shareView.onNoData();
            return null;
        }
        DynamicShareModel shareModelResult = response.data;
        if (shareModelResult == null) {
            shareView.onNoData();
            return null;
        }
        return shareModelResult;
    }

    private Object buildRequest(ShareModel shareModel) {
        DynamicShareRequest dynamicShareRequest = new DynamicShareRequest();
        if (shareModel == null) {
            return dynamicShareRequest;
        }
        buildNormalInfo(dynamicShareRequest, shareModel);
        // These helpers assign fields on the request's own pageContent and extraInfo.aliTokenInfo
        // objects, so those objects must be non-null once the request is constructed.
        buildPageContent(dynamicShareRequest.pageContent, shareModel);
        buildAliTokenInfo(dynamicShareRequest.extraInfo.aliTokenInfo, shareModel);
        buildExtraInfo(dynamicShareRequest.extraInfo,shareModel);
        return dynamicShareRequest;
    }

    private void buildNormalInfo(DynamicShareRequest dynamicShareRequest, ShareModel shareModel) {
        dynamicShareRequest.originalUrl = shareModel.getShareUrl();
        // The flag is inverted: forbidUrlShort true sends encrypt false, which means no short link
        // is made.
        dynamicShareRequest.encrypt = !shareModel.isForbidUrlShort();        // 是否密文,true会做短链，false不做短链
        dynamicShareRequest.scene = shareModel.getFromWhere();              // 场景
        dynamicShareRequest.shareType = ShareUtils.handlerShareType(shareModel);                      // 分享类型
        dynamicShareRequest.useZhiToken = shareModel.isUseToken();
        dynamicShareRequest.useSystemShare = false;                                      // 是否采用系统分享
        dynamicShareRequest.templateUrl = shareModel.getTemplateUrl();                 // 卡片模板地址
        dynamicShareRequest.shareContentTemplate = shareModel.getShareTemplate();// 文案模板
        JSONObject bizParam = new JSONObject();
        bizParam.put("type", "share");
        bizParam.put("scene", shareModel.getFromWhere());
        bizParam.put("id", shareModel.getBusinessId());
        // bizParam holds the keys type, scene and id. For example, a shop share with business id
        // 123 becomes type "share", scene "shop", id "123", serialized as a JSON string.
        dynamicShareRequest.bizParam = bizParam.toJSONString();                            // 业务参数
    }

    private void buildPageContent(DynamicPageContent pageContent, ShareModel shareModel) {
        pageContent.title = shareModel.getShareTitle();               // 分享标题
        pageContent.content = shareModel.getShareContent();
        pageContent.businessId = shareModel.getBusinessId();
        // The single picture URL comes first, followed by the list. Duplicates are not removed,
        // and if both are empty the list sent is empty.
        ArrayList<String> picUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(shareModel.getSharePicUrl())) {
            picUrls.add(shareModel.getSharePicUrl());
        }
        if (!CollectionUtil.isEmpty(shareModel.getSharePicUrls())) {
            picUrls.addAll(shareModel.getSharePicUrls());
        }
        pageContent.picUrls = picUrls;
    }

    private void buildAliTokenInfo(DynamicShareExtraInfo.AliTokenInfo aliTokenInfo, ShareModel shareModel) {
        // 阿里TOKEN信息
        aliTokenInfo.rightBtnLink = shareModel.getShareUrl();           // 右键按钮点击事件，点击时跳转的地址
        String rightBtnText = shareModel.getRightButtonName();
        // When the model gives null or empty button text, the fixed default labels are used.
        aliTokenInfo.rightBtnText = TextUtils.isEmpty(rightBtnText) ? "立即查看" : rightBtnText;                     // 右侧按钮文案
        String leftBtnText = shareModel.getLeftButtonName();
        aliTokenInfo.leftBtnText = TextUtils.isEmpty(leftBtnText) ? "取消" : leftBtnText;                       // 左侧按钮文案
        String from = shareModel.getFromWhere();
        // The title depends on fromWhere: "offerdetail" gives the product-shared-by-a-friend
        // title, "shop" gives the shop title, and any other value, including null, gives the
        // generic friend-share title.
        aliTokenInfo.title = "offerdetail".equals(from) ? "好友分享的商品" : "shop".equals(from) ? "好友分享的店铺" : "来自好友的分享";           // 标题
        aliTokenInfo.bizType = "SHORT";                     // 业务类型
        aliTokenInfo.iconLink = shareModel.getSharePicUrl();           // 卡片缩略图
        aliTokenInfo.desc = shareModel.getShareTitle();
        aliTokenInfo.source = shareModel.getFromWhere();
        // offerId is set for the offerdetail scene, and for any other scene whose extra info has
        // content type "offer". In every other case it keeps its default.
        if ("offerdetail".equals(shareModel.getFromWhere())) {
            aliTokenInfo.offerId = shareModel.getBusinessId();        // offerid
        } else {
            ShareExtraInfo stringShareExtraInfo = shareModel.getShareExtraInfo();
            if (stringShareExtraInfo != null && "offer".equals(stringShareExtraInfo.getShareContentType())) {
                aliTokenInfo.offerId = shareModel.getBusinessId();        // offerid
            }
        }
    }

    private void buildExtraInfo(DynamicShareExtraInfo dynamicShareExtraInfo,ShareModel shareModel){
        //处理offer tag
        String offerTag = shareModel.getOfferTag();
        if(!TextUtils.isEmpty(offerTag)){
            // This step adds to the request's existing tags list, so that list must already be
            // non-null.
            dynamicShareExtraInfo.tags.add(offerTag);
        }
    }

    @Override
    protected void onPostExecute(DynamicShareModel shareModelResult) {
        // A null result means the failure was already reported in doInBackground, so no second
        // callback is made.
        if (shareModelResult == null) {
            return;
        }
        IDynamicShareView shareView = getShareView();
        if(shareView==null){
            return;
        }
        shareView.onShareDataReturn(shareModelResult);
    }
}
