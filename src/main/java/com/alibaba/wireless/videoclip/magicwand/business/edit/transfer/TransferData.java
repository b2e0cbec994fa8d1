/*
 * One entry of the transition panel: the shared BaseData fields plus a mode, replaced when the
 * material supplies one, and a duration used to pick the replay position.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.transfer;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

public class TransferData extends BaseData {
    public String mMode = "overlay";

    public long mDurationUs = 1000000;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Copies only the five BaseData fields; mMode and mDurationUs keep this object's own values.
     */
    public void copy(BaseData data) {
        this.mMaterialDetail = data.mMaterialDetail;
        this.mClipId = data.mClipId;
        this.mIsCurValue = data.mIsCurValue;
        this.mIsLoading = data.mIsLoading;
        this.mMaterialPath = data.mMaterialPath;
    }
}
