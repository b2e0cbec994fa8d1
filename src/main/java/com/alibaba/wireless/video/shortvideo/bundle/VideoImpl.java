/*
 * Implements IVideo by delegating to TaopaiCenter. init and startTaopaiVideoPick forward directly,
 * while uploadVideoNew builds a VideoModel from the local path, gives it a generated name and
 * adapts TaopaiCenter's upload listener to the caller's VideoUploadCallbackNew. The slient,
 * fileSize and dayType arguments are not read.
 */
package com.alibaba.wireless.video.shortvideo.bundle;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.sharelibrary.video.IVideo;
import com.alibaba.wireless.sharelibrary.video.UploadVideoInfo;
import com.alibaba.wireless.sharelibrary.video.VideoUploadCallbackNew;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.impl.VideoUplpadLister;
import com.alibaba.wireless.video.publish.model.VideoModel;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

import java.util.ArrayList;

public class VideoImpl implements IVideo {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(31, "com.alibaba.wireless:service_shell");
    }

    @Override
    public void init() {
        TaopaiCenter.init();
    }

    @Override
    public void uploadVideoNew(String filePath, String slient, long fileSize, String dayType, final VideoUploadCallbackNew uploadCallback) {
        VideoModel videoModel = new VideoModel();
        videoModel.localFilePath = filePath;

        if(TextUtils.isEmpty(filePath)==false){

            // upload name is the current time plus the original extension
            try {
                // For "/sdcard/clip.mp4" the suffix from the last dot is ".mp4", so the name
                // becomes the current millisecond count followed by ".mp4". With no dot,
                // substring(-1) throws, the catch swallows it and fileName stays unset.
                int endIndex = filePath.lastIndexOf(".");
                String fileName = System.currentTimeMillis()
                        + filePath.substring(endIndex);

                videoModel.fileName = fileName;
            }catch (Exception e){

            }

        }


        // Only onComplete and onError reach the caller; start and progress events are dropped.
        VideoUplpadLister lister = new VideoUplpadLister() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(ShareVideoInfo info) {

                // Copies just the cover URL and file id from the Taopai result.
                UploadVideoInfo videoInfo = new UploadVideoInfo();
                videoInfo.setCoverImgUrl(info.coverUrl);
                videoInfo.setFileId(info.fileId);

                uploadCallback.onSuccess(videoInfo);
            }

            @Override
            public void onError() {
                // Every failure reports code 1 with an empty message.
                uploadCallback.onFail(1, "");
            }
        };

        TaopaiCenter.upload(videoModel, lister);

    }

    @Override
    public void startTaopaiVideoPick(Activity activity, int requestCode, boolean canCapture, boolean canEdit, int maxDuration) {
        TaopaiCenter.startVideoPick(activity, requestCode, canCapture, canEdit, maxDuration);
    }

    @Override
    public void preInit(JSONObject object) {

    }

    @Override
    public ArrayList<String> getInitDependency() {
        // Returns null rather than an empty list, so callers must check for it.
        return null;
    }

    @Override
    public String getLocation() {
        return "com.alibaba.wireless.video.shortvideo";
    }
}
