/*
 * Serves the "uploadVideo" call from WindVane web pages. It reads the video path, cover path and
 * duration from the JSON parameters and checks that the paths resolve into allowed storage
 * folders. It then uploads them through TaopaiCenter and answers the page asynchronously with the
 * file id, URLs and duration. Every other action goes straight to the base plugin. Every call
 * needs a current AliWvContext with an activity, which isMediaPath uses to locate the video
 * module's folders.
 */
package com.alibaba.wireless.video.publish.bridge;

import android.content.Context;
import android.os.Environment;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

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
import com.taobao.taopai.utils.TPFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ShortVideoHandler extends BaseAliWvApiPlugin {

    private static final String ACTION_UPLOAD_VIDEO = "uploadVideo";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        AliWvContext aliWvContext = AliWvAppMgr.getInstance().getAliWvContext();
        // Without an activity the module folders can't be resolved, so the call is reported as not
        // handled by returning false, before the action is even examined.
        if (aliWvContext == null || aliWvContext.getActivity() == null) {
            return false;
        }

        if (ACTION_UPLOAD_VIDEO.equals(action)) {
            JSONObject data = JSONObject.parseObject(params);
            VideoModel videoModel = new VideoModel();
            // getIntValue yields 0 when "duration" is absent. getString yields null for a missing
            // path, which isMediaPath rejects.
            videoModel.duration = data.getIntValue("duration");
            videoModel.localCoverImageUrl = data.getString("coverImage");
            videoModel.localFilePath = data.getString("videoURL");
            // Only the videos and covers the picker or the recorder hand to the page are uploaded.
            if (!isMediaPath(aliWvContext.getActivity(), videoModel.localFilePath)
                    || !TextUtils.isEmpty(videoModel.localCoverImageUrl) && !isMediaPath(aliWvContext.getActivity(), videoModel.localCoverImageUrl)) {
                // A rejected path fails the page callback at once and no upload starts. An empty
                // cover passes the check, and TaopaiCenter.upload then skips the cover.
                wvCallBackContext.error();
                return super.execute(action, params, wvCallBackContext);
            }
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
                    // A failure of either the video or the cover upload arrives here without
                    // detail, so the page only gets a bare error.
                    wvCallBackContext.error();
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
        // For uploadVideo this runs right after the upload is started, not after it ends. The page
        // learns the outcome only through wvCallBackContext.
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
        // getModuleCacheDir is the folder TaopaiCenter.startVideoPick creates before opening the
        // picker.
        File[] dirs = {Environment.getExternalStorageDirectory(), new File(TPFileUtils.getDefaultFileDir(context)), TPFileUtils.getModuleCacheDir(context)};
        try {
            // getCanonicalPath resolves ".." segments and symbolic links, so a path such as
            // root/x/../../other is judged by where it really points rather than by its text.
            String file = new File(path).getCanonicalPath();
            for (File dir : dirs) {
                // The separator is appended so that only entries inside a root match. With root
                // /storage/emulated/0, the file /storage/emulated/0/DCIM/a.mp4 passes, while
                // /storage/emulated/01/a.mp4 and the root itself do not.
                if (file.startsWith(dir.getCanonicalPath() + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // A path that can't be canonicalized is treated as lying outside every root.
            return false;
        }
        return false;
    }
}
