/*
 * Describes one audio file upload for the uploader library. The file path comes from the
 * constructor, the business type and the .aac file type are fixed, and no metadata is attached.
 * getSuccessInfo reads the "ossObjectKey" field from the upload's JSON result.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioUploadTask extends BaseUploadTask {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AudioUploadTask(String filePath) {
        mFilePath = filePath;
    }

    @Override
    @NonNull
    public String getFilePath() {
        return mFilePath;
    }

    /**
     * optString yields "" when "ossObjectKey" is absent, and a JSONException also ends in "", so
     * callers never receive null from here.
     */
    @Override
    public String getSuccessInfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject.optString("ossObjectKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    @NonNull
    public String getBizType() {
        return "qinpai_asr";
    }

    @Override
    @NonNull
    public String getFileType() {
        return ".aac";
    }

    @Override
    @Nullable
    public Map<String, String> getMetaInfo() {
        return null;
    }
}
