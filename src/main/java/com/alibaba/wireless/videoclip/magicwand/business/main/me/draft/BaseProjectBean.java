/*
 * Abstract base for project items shown in the draft list; fastjson fills each public field from
 * the JSON key named in its annotation, and DraftPresenter reads the id, title and type to open,
 * rename or delete an item.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

/**
 * It's a base bean provide as common part.
 */
public abstract class BaseProjectBean {
    @JSONField(name = "id")
    public String mId;
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "type")
    public int mType;
    @JSONField(name = "duration")
    public long mDuration;
    @JSONField(name = "lastModifyTime")
    public long mLastModifyTime;
    @JSONField(name = "sourcePath")
    public String mSourcePath;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
