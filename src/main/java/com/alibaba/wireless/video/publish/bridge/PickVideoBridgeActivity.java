/*
 * Opens the Taopai video picker as soon as the activity is created and uploads the picked video
 * and cover through TaopaiCenter. It then hands the uploaded file's details to whatever callback
 * is registered under "pickVideo" in CallbackManager. The activity stays open while the upload
 * runs, and it finishes on success, on failure or when the pick comes back empty.
 */
package com.alibaba.wireless.video.publish.bridge;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.CallbackManager;
import com.alibaba.wireless.util.IGlobalCallback;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.impl.VideoUplpadLister;
import com.alibaba.wireless.video.publish.model.VideoModel;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

import java.util.HashMap;

public class PickVideoBridgeActivity extends AlibabaBaseLibActivity {

    private static final int REQUEST_CODE_PICK_VIDEO = 0x65;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the back camera and a maximum duration of 100, so the picker URL carries both
        // back_camera and max_duration parameters. The pick returns through onActivityResult under
        // REQUEST_CODE_PICK_VIDEO.
        TaopaiCenter.startVideoPick(this, REQUEST_CODE_PICK_VIDEO, false, true, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted: any result for this request that carries a data intent is
        // uploaded, while a null intent just closes the activity. Missing extras leave 0 or null
        // in the model.
        if (requestCode == REQUEST_CODE_PICK_VIDEO && data != null) {
            VideoModel videoModel = new VideoModel();
            videoModel.duration = data.getIntExtra("duration", 0);
            videoModel.localCoverImageUrl = data.getStringExtra("coverImage");
            videoModel.localFilePath = data.getStringExtra("videoURL");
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
                    // The keys match the ones ShortVideoHandler returns to web pages, so both
                    // routes report the same shape. If nothing registered "pickVideo", the result
                    // is dropped and the activity still finishes.
                    IGlobalCallback createOrderCallback =
                            CallbackManager.getInstance().getCallback("pickVideo");
                    if (createOrderCallback != null) {
                        createOrderCallback.executeCallback(videoInfo);
                    }
                    finish();
                }

                @Override
                public void onError() {
                    // Shows a toast and finishes without invoking the "pickVideo" callback, so its
                    // owner receives nothing on failure.
                    ToastUtil.showToast("上传失败");
                    finish();
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        } else {
            finish();
        }
    }
}
