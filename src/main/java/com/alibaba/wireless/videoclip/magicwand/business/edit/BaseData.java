/*
 * Holds what is bound to one clip: its id, a material detail and a local material path, which
 * fastjson maps to the given JSON keys. It also holds two transient UI flags for loading and for
 * the current value.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.material.bean.MaterialDetail;

@Keep
public class BaseData {
    @JSONField(name = "clipId")
    public String mClipId;
    @JSONField(name = "material_detail")
    public MaterialDetail mMaterialDetail;
    @JSONField(name = "material_local_path")
    public String mMaterialPath;

    public transient boolean mIsLoading;
    public transient boolean mIsCurValue;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
