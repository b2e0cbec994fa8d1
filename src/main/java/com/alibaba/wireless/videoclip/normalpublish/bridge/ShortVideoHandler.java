/*
 * Exposes a JavaScript bridge action that uploads a local video and an optional cover chosen in a
 * web page. execute parses the page's JSON parameters and checks both paths with isMediaPath. It
 * then hands a VideoModel to TaopaiCenter.upload, whose listener reports the file id, file URL,
 * cover URL and duration back through the page callback, or signals an error. Any other action
 * goes straight to the base plugin.
 */
package com.alibaba.wireless.videoclip.normalpublish.bridge;

import android.content.Context;
import android.os.Environment;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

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
import com.taobao.taopai.utils.TPFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShortVideoHandler extends BaseAliWvApiPlugin {
	private static final String ACTION_UPLOAD_VIDEO = "uploadVideo";

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	@Override
	public boolean execute(String action, final String params, final WVCallBackContext wvCallBackContext) {
		// The path checks need a live activity, so without one the call is refused by returning
		// false before any parsing.
		AliWvContext aliWvContext = AliWvAppMgr.getInstance().getAliWvContext();
		if (aliWvContext == null || aliWvContext.getActivity() == null)
			return false;
		if (ACTION_UPLOAD_VIDEO.equals(action)) {
			JSONObject jsonObject = JSONObject.parseObject(params);
			VideoModel videoModel = new VideoModel();
			// getIntValue yields 0 when "duration" is absent, while missing string keys stay null.
			videoModel.duration = jsonObject.getIntValue("duration");
			videoModel.localCoverImageUrl = jsonObject.getString("coverImage");
			videoModel.localFilePath = jsonObject.getString("videoURL");
			// Only the videos and covers the picker or the recorder hand to the page are uploaded.
			if (!isMediaPath(aliWvContext.getActivity(), videoModel.localFilePath)
					|| !TextUtils.isEmpty(videoModel.localCoverImageUrl) && !isMediaPath(aliWvContext.getActivity(), videoModel.localCoverImageUrl)) {
				// A rejected request gets an error callback at once and no upload starts. A
				// request without videoURL also lands here, because isMediaPath returns false for
				// null, while an empty cover skips its check.
				wvCallBackContext.error();
				return super.execute(action, params, wvCallBackContext);
			}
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
					// Keys of the success payload sent to the page. duration is the value the page
					// sent in, which TaopaiCenter.upload copies into the ShareVideoInfo it passes
					// to onComplete.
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

	/**
	 * Whether the path lies in shared storage, where the picked videos are, or in the video
	 * module's own folders, where its recordings and cuts are.
	 */
	private static boolean isMediaPath(Context context, String path) {
		if (path == null) {
			return false;
		}
		// Three accepted roots: shared external storage and the two folders TPFileUtils gives for
		// this context.
		File[] dirs = {Environment.getExternalStorageDirectory(), new File(TPFileUtils.getDefaultFileDir(context)), TPFileUtils.getModuleCacheDir(context)};
		try {
			// getCanonicalPath first resolves ".." segments and symbolic links, so a path is
			// compared by where it really points rather than by its text.
			String file = new File(path).getCanonicalPath();
			for (File dir : dirs) {
				// The appended separator means only a child of the root matches. With a root of
				// /storage/emulated/0, /storage/emulated/0/DCIM/a.mp4 passes, while
				// /storage/emulated/0 itself and /storage/emulated/01/a.mp4 do not.
				if (file.startsWith(dir.getCanonicalPath() + File.separator)) {
					return true;
				}
			}
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside every root.
			return false;
		}
		return false;
	}
}
