/*
 * Core record of a draft, stored as data.json; its fields come from BaseProjectBean, and copy
 * builds the record for a duplicated draft.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.BaseProjectBean;

/**
 * <pre>
 *     desc  : 草稿核心数据
 * </pre>
 */
public class DraftBean extends BaseProjectBean {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * 复制草稿核心数据，新草稿使用新的id和修改时间
     */
    public static DraftBean copy(DraftBean draftBean) {
        if (draftBean == null) {
            return null;
        }
        DraftBean copyBean = new DraftBean();
        // The new id is the current time in milliseconds, so it names a fresh directory;
        // DraftManager.copyDraft replaces the copied title afterwards.
        copyBean.mId = String.valueOf(System.currentTimeMillis());
        copyBean.mDuration = draftBean.mDuration;
        copyBean.mSourcePath = draftBean.mSourcePath;
        copyBean.mLastModifyTime = System.currentTimeMillis();
        copyBean.mTitle = draftBean.mTitle;
        copyBean.mType = draftBean.mType;
        return copyBean;
    }
}
