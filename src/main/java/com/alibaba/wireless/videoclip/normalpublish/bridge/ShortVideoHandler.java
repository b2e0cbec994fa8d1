package com.alibaba.wireless.videoclip.normalpublish.bridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.impl.VideoUplpadLister;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoHandler extends BaseAliWvApiPlugin {
	private static final String ACTION_UPLOAD_VIDEO = "uploadVideo";

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	@Override
	public boolean execute(String action, final String params, final WVCallBackContext wvCallBackContext) {
		AliWvContext aliWvContext = AliWvAppMgr.getInstance().getAliWvContext();
		if (aliWvContext == null || aliWvContext.getActivity() == null)
			return false;
		if (ACTION_UPLOAD_VIDEO.equals(action)) {
			JSONObject jsonObject = JSONObject.parseObject(params);
			VideoModel videoModel = new VideoModel();
			videoModel.duration = jsonObject.getIntValue("duration");
			videoModel.localCoverImageUrl = jsonObject.getString("coverImage");
			videoModel.localFilePath = jsonObject.getString("videoURL");
			TaopaiCenter.upload(videoModel, new VideoUplpadLister() {

				@Override
				public void onProgress(int progress) {

				}

				@Override
				public void onError() {
					wvCallBackContext.error();
				}

				@Override
				public void onComplete(ShareVideoInfo info) {
					Map<String, Object> map = new HashMap<>();
					map.put("fileId", info.fileId);
					map.put("fileUrl", info.fileUrl);
					map.put("coverUrl", info.coverUrl);
					map.put("duration", info.mDuration);
					JSAPIUtil.callbackSucess(wvCallBackContext, map);
				}

				@Override
				public void onStart() {

				}
			});
		}
		return super.execute(action, params, wvCallBackContext);
	}
}
