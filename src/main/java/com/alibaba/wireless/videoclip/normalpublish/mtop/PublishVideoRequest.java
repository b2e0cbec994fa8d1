/*
 * Request that publishes an uploaded video with its cover, title and duration, linked to a list of
 * offer ids. String fields default to empty, duration to 0 and bizScene to cbu_base.
 * VideoApi.publishVideo overrides bizScene only with a non-empty session value.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishVideoRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.alibaba.wireless.origin.shortvideo.tbPublishV2";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String coverImage = "";
    public String videoFileId = "";
    public String videoTitle = "";
    public int duration = 0;
    public List<Long> offerIdList = new ArrayList<>();
    public String bizScene = "cbu_base";
    public String activityId;
    public String sceneProperty;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
