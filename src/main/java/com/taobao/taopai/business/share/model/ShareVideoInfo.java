/*
 * Mutable, serializable record of one video for publishing. It holds its local files, the results
 * of its upload, and the text, topics, items and other parameters sent with it.
 * PublishModuleTracker reads mLocalVideoPath from it.
 */
package com.taobao.taopai.business.share.model;

import com.taobao.taopai.business.request.location.LocationInfo;
import com.taobao.taopai.business.request.recordtag.TagInfo;
import com.taobao.tixel.dom.v1.AudioTrack;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A finished video on its way to publication: local files, upload results and what is published with it. */
public class ShareVideoInfo implements Serializable {

    /**
     * PublishModuleTracker attaches this path to its events when it is set.
     */
    public String mLocalVideoPath;
    public String mLocalVideoCoverPath;
    public String mUploadVideoBizCode;
    /** Length in seconds. */
    public int mDuration;
    public String mTitle;
    public String mContent;
    public List<String> mTags;
    public String mBizType;
    public int videoType;
    /**
     * True by default.
     */
    public boolean uploadCover = true;

    public String fileId;
    public String fileUrl;
    public String coverUrl;
    public String videoId;
    public String shareUrl;

    public String itemIds;
    public String aspect;
    public HashMap<String, String> extendParams;
    public String topicId;
    public String topicBizId;
    public String topicBizType;
    public String bizScene;
    public String rippleType;
    public String tagName;
    public boolean publishWeitao;
    public String recommondIds;
    public String cpcItemIds;
    /**
     * Boxed, so null can mean the value was never set.
     */
    public Boolean aiRecommend;
    public String templateId;
    public String activityId;
    public String srcScene;
    public Map<String, String> urlParams;
    public TagInfo recordTagInfo;
    public LocationInfo locationInfo;
    /**
     * Transient, so it is not serialized and is null on a deserialized copy.
     */
    public transient AudioTrack audioTrack;

    public String getAspect() {
        return aspect;
    }
}
