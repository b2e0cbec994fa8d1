/*
 * Holds a publish result parsed by fastjson. isSuccess is true only when the nested result's
 * success field is exactly the string "true". @Keep keeps member names intact for reflection-based
 * parsing.
 */
package com.alibaba.wireless.videoclip.magicwand.business.publish;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class PublishResultBean {
    private static final String SUCCESS_FLAG = "true";
    public String traceId;
    public String contentId;
    public String localVideo;
    public Result result;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public boolean isSuccess() {
        // A missing result, a null flag, or a differently cased value such as "TRUE" all count as
        // failure.
        return result != null && TextUtils.equals(SUCCESS_FLAG, result.successFlag);
    }

    @Keep
    public static class Result {
        /**
         * Maps the JSON key "success" onto this field.
         */
        @JSONField(name = "success")
        public String successFlag;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
