/*
 * Bundles a template's detail as a slot list, subtitle segments, parsed metadata and a
 * layout-package path, plus ratio, id, name and cover. It implements Serializable, so every
 * field's runtime type must also be serializable for Java serialization to succeed.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment.TextSegmentBean;

import java.io.Serializable;
import java.util.List;

public class TemplateDetailBean implements Serializable {

    public List<SubVideoBean>     mSubVideoList;     // 子视频列表
    public List<TextSegmentBean>  mSubTextList;      // 字幕列表
    public TemplateMetaBean mMetaBean;                          // 模板App信息
    public long             mDurationS;                         // 视频时长
    public String           mMarvelJsonPath;                    // marvel的排版数据包路径
    public int mRatio;
    public int mTid;
    public String mName;
    public String mCoverUrl;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Falls back to an empty string when the metadata has no attach info; mMetaBean itself must
     * already be set, because it is dereferenced unchecked.
     */
    public String getGuideUrl() {
        return mMetaBean.mAttachInfo != null ? mMetaBean.mAttachInfo.mGuideVideoUrl : "";
    }
}
