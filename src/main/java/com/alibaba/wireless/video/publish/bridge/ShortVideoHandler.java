package com.alibaba.wireless.video.publish.bridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.impl.VideoUplpadLister;
import com.alibaba.wireless.video.publish.model.VideoModel;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

import java.util.HashMap;

public class ShortVideoHandler extends BaseAliWvApiPlugin {

    private static final String ACTION_UPLOAD_VIDEO = "uploadVideo";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        AliWvContext aliWvContext = AliWvAppMgr.getInstance().getAliWvContext();
        if (aliWvContext == null || aliWvContext.getActivity() == null) {
            return false;
        }

        if (ACTION_UPLOAD_VIDEO.equals(action)) {
            JSONObject data = JSONObject.parseObject(params);
            VideoModel videoModel = new VideoModel();
            videoModel.duration = data.getIntValue("duration");
            videoModel.localCoverImageUrl = data.getString("coverImage");
            videoModel.localFilePath = data.getString("videoURL");
            TaopaiCenter.upload(videoModel, new VideoUplpadLister() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(ShareVideoInfo shareVideoInfo) {
                    HashMap<String, Object> videoInfo = new HashMap<String, Object>();
                    videoInfo.put("fileId", shareVideoInfo.fileId);
                    videoInfo.put("fileUrl", shareVideoInfo.fileUrl);
                    videoInfo.put("coverUrl", shareVideoInfo.coverUrl);
                    videoInfo.put("duration", shareVideoInfo.mDuration);
                    JSAPIUtil.callbackSucess(wvCallBackContext, videoInfo);
                    wvCallBackContext.success();
                }

                @Override
                public void onError() {
                    wvCallBackContext.error();
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
        return super.execute(action, params, wvCallBackContext);
    }
}
