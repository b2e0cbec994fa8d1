/*
 * Metadata for a TixelDocument that holds project-level draft data: keys, template id, publish
 * options, face and tag info, a speed level and several flags. MetadataTypeResolver parses
 * Metadata-typed values of a loaded project into this class, so its fields are what comes back
 * from project1.json.
 */
package com.taobao.taopai.business.project.json;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.SimpleFaceInfo;
import com.taobao.taopai.business.project.VideoTagInfo;
import com.taobao.taopai.business.request.recordtag.TagInfo;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.v1.TixelDocument;

import java.util.ArrayList;

public class Metadata1 implements Metadata<TixelDocument> {
    public String draftKey;
    public String templateId;
    public boolean cutDelete;
    @Nullable
    public PublishOptions1 publishOptions;
    public boolean fromLocalToPublish;
    public String trivialVideoPath;
    public SimpleFaceInfo faceInfo;
    public TagInfo recordTagInfo;
    public ArrayList<VideoTagInfo> templateVideoTags;
    public int speedLevel;
    @Deprecated
    public int ration = 1;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }
}
