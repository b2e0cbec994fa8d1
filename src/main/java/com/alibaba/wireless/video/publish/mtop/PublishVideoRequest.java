/*
 * Request for the tbPublish MTOP API, which publishes an uploaded video linked to offers.
 * publishVideo copies the cover, file id, title and duration from the shared video and adds the
 * offer id.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishVideoRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.wireless.origin.shortvideo.tbPublish";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;

    /**
     * Fields start as empty strings, zero and an empty list, so nothing here is null before
     * publishVideo fills them.
     */
    public String coverImage = "";
    public String videoFileId = "";
    public String videoTitle = "";
    public int duration = 0;
    public List<Long> offerIdList = new ArrayList<>();

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
