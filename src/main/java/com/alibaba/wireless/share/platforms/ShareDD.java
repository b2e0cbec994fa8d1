/*
 * Sends card, image and text shares to DingTalk through its share SDK. Each method wraps one
 * message type in a DDMediaMessage and sends it as a SendMessageToDD.Req. Every send creates a
 * fresh IDDShareApi from ShareConfig's app id. Each share override first runs the IShare
 * implementation and then sends.
 */
package com.alibaba.wireless.share.platforms;

import android.content.Context;

import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ChannelSetting;
import com.alibaba.wireless.share.model.ShareModel;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

/**
 * @description 钉钉分享
 */
public class ShareDD extends IShare {

    /**
     * Channel key returned by channelName; it is public, so other code can refer to this channel
     * by it.
     */
    public static final String CHANNEL_NAME = "dingding";

    @Override
    protected void cardShare(Context context, ShareModel shareInfo, ChannelSetting channelSetting, ShareCallBack shareCallBack) {
        super.cardShare(context, shareInfo, channelSetting, shareCallBack);
        shareToDingTalkWeb(context, shareInfo, channelSetting);
    }

    @Override
    protected void imageShare(Context context, String imgPath, String content, boolean android_copy_enable) {
        super.imageShare(context, imgPath, content, android_copy_enable);
        shareToDingTalkImage(context, imgPath);
    }

    @Override
    protected void textShare(Context context, String content, boolean android_copy_enable) {
        super.textShare(context, content, android_copy_enable);
        shareToDingTalkText(context, content);
    }

    @Override
    protected boolean supportCardShare() {
        return true;
    }

    @Override
    protected boolean supportImageShare() {
        return true;
    }

    /**
     * The card is a webpage message whose URL, title and content come from the model. The
     * thumbnail is passed to the SDK as a URL, not as a downloaded bitmap as in IWXShare's card.
     */
    private void shareToDingTalkWeb(Context context, ShareModel shareInfo, ChannelSetting channelSetting) {
        // A new IDDShareApi is created for each share, using the app id from
        // ShareConfig.getFinalShareAppId and the flag true.
        IDDShareApi iddShareApi = DDShareApiFactory.createDDShareApi(context, ShareConfig.getFinalShareAppId(), true);
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = shareInfo.getShareUrl();
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageMessage;
        mediaMessage.mTitle = shareInfo.getShareTitle();
        mediaMessage.mContent = shareInfo.getShareContent();
        mediaMessage.mThumbUrl = channelSetting.getShareImageUrl(shareInfo.getSharePicUrl());

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        iddShareApi.sendReq(req);
    }

    /**
     * imagePath goes to the SDK unchanged, with no URI conversion and no empty check.
     */
    private void shareToDingTalkImage(Context context, String imagePath) {
        IDDShareApi iddShareApi = DDShareApiFactory.createDDShareApi(context, ShareConfig.getFinalShareAppId(), true);
        DDImageMessage imageMsg = new DDImageMessage();
        imageMsg.mImagePath = imagePath;
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageMsg;
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        iddShareApi.sendReq(req);
    }

    /**
     * The request is created before the media message, but it is sent only after mMediaMessage is
     * set.
     */
    private void shareToDingTalkText(Context context, String textMsgContent) {
        IDDShareApi iddShareApi = DDShareApiFactory.createDDShareApi(context, ShareConfig.getFinalShareAppId(), true);
        DDTextMessage textMsg = new DDTextMessage();
        textMsg.mText = textMsgContent;
        SendMessageToDD.Req req = new SendMessageToDD.Req();

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = textMsg;
        req.mMediaMessage = mediaMessage;
        iddShareApi.sendReq(req);
    }

    @Override
    public String channelName() {
        return CHANNEL_NAME;
    }
}
