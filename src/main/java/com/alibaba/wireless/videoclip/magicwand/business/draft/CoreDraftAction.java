/*
 * Creates or updates a draft's core record (a DraftBean) and writes it as JSON to data.json in the
 * draft's directory. Callers set type, duration and first path through the chainable setters, then
 * run doAction. doAction looks the draft up in DraftManager's cache or on disk, builds a new bean
 * when nothing is found, and writes the id it used back to mDraftId. DraftManager.saveDraft runs
 * this action first and afterwards reads isNewCreate and getDraftBean to update its cache.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.io.FileUtil;

import java.util.Date;

/**
 * <pre>
 *     desc  : 草稿核心信息:DraftBean
 * </pre>
 */
public class CoreDraftAction extends DraftAction {

    /**
     * Bean built or loaded by the last doAction; null until doAction has run.
     */
    private DraftBean mDraftBean;
    private int mType;
    private String mFirstPath;
    private long mDuration;
    /**
     * 是否是新创建的项目
     */
    private boolean mIsNewCreate = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CoreDraftAction(String draftId) {
        super(draftId);
    }

    public CoreDraftAction type(int type) {
        mType = type;
        return this;
    }

    public CoreDraftAction duration(long duration) {
        mDuration = duration;
        return this;
    }

    public CoreDraftAction firstPath(String firstPath) {
        mFirstPath = firstPath;
        return this;
    }

    public DraftBean getDraftBean() {
        return mDraftBean;
    }

    public boolean isNewCreate() {
        return mIsNewCreate;
    }

    @Override
    public boolean doAction() {
        // 创建模式
        boolean createMode = true;
        DraftBean draftBean = null;

        // An empty id skips the lookup, so a new draft is always created in that case.
        if (!TextUtils.isEmpty(mDraftId)) {
            draftBean = findDraft(mDraftId);
            if (draftBean != null) {
                createMode = false;
            }
        }

        //新建草稿
        if (createMode) {
            mIsNewCreate = true;
            draftBean = new DraftBean();
            draftBean.mType = mType;
            draftBean.mTitle = FORMAT.format(new Date());
            if (!TextUtils.isEmpty(mDraftId)) {
                draftBean.mId = mDraftId;
            } else {
                draftBean.mId = String.valueOf(System.currentTimeMillis());
            }
            // The chosen id is written back so saveDraft can pass it to later actions that were
            // given no id. For an empty input id it is the current time in milliseconds as a
            // decimal string.
            mDraftId = draftBean.mId;
        }
        // A duration of zero or less and an empty path leave the existing values untouched, so a
        // caller can update just one field of an existing draft.
        if (mDuration > 0L) {
            draftBean.mDuration = mDuration;
        }
        if (!TextUtils.isEmpty(mFirstPath)) {
            draftBean.mSourcePath = mFirstPath;
        }
        draftBean.mLastModifyTime = System.currentTimeMillis();

        mDraftBean = draftBean;
        // The write result is the action's result; mDraftBean is set before the write, so it holds
        // the bean even when the write fails.
        return FileUtil.saveToFile(getAbsolutePath(), JSON.toJSONString(draftBean));
    }

    private DraftBean findDraft(String draftId) {
        if (TextUtils.isEmpty(draftId)) {
            return null;
        }
        // The cached bean is the same object held in DraftManager's list, so the changes doAction
        // makes update that cached entry in place.
        DraftBean cacheBean = DraftManager.getInstance().findCacheDraft(draftId);
        if (cacheBean != null) {
            // 访问缓存
            return cacheBean;
        }
        // 读文件
        String jsonData = FileUtil.readFromFile(getAbsolutePath());
        // A missing or empty data.json yields null, which doAction treats as a new draft.
        if (!TextUtils.isEmpty(jsonData)) {
            return JSON.parseObject(jsonData, DraftBean.class);
        }
        return null;
    }

    @Override
    protected String configFileName() {
        return "data.json";
    }

    @Override
    public int priority() {
        // Lowest priority value, so saveDraft sorts it ahead of the extra (1) and marvel (2)
        // actions.
        return 0;
    }
}
