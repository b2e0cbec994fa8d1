/*
 * Base for one step of saving a draft. Each subclass writes one named file inside the draft's
 * directory and reports success from doAction. Subclasses supply the file name and a priority;
 * DraftManager.saveDraft sorts actions by that priority and may fill in mDraftId before running
 * them.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * <pre>
 *     desc  : 草稿的动作抽象接口
 * </pre>
 */
public abstract class DraftAction {

    /**
     * Used by subclasses to title newly created drafts with the current time, as year-month-day
     * hours:minutes:seconds.
     */
    protected static final SimpleDateFormat FORMAT;
    /**
     * 草稿箱根目录中每个草稿的唯一id
     */
    protected String mDraftId;
    private String mBaseRootPath;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public DraftAction(String draftId) {
        mDraftId = draftId;
        //默认草稿目录
        mBaseRootPath = PathConfig.getDraftDirPath(AppUtil.getApplication());
    }

    /**
     * 确保草稿目录存在
     */
    protected final void ensureDraftPath() {
        //完整路径是:mBaseRootPath + mDraftId + File.separator;
        String dirPath = mBaseRootPath + mDraftId + File.separator;
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public final String getAbsolutePath() {
        // Resolves against DraftManager's per-user root, for example <root>/<user id>/<draft
        // id>/data.json for the core action. mDraftId must be set first; otherwise the path has no
        // draft directory in it.
        return DraftManager.getInstance().getDraftRootPath() + mDraftId + File.separator + configFileName();
    }

    /**
     * 返回草稿数据对应文件名称(mDraftId代表草稿目录,文件名称代表草稿不同模块数据写入的不同文件)
     */
    protected abstract String configFileName();

    /**
     * 执行动作
     */
    public abstract boolean doAction();

    /**
     * 草稿动作的执行权重，值越小，越优先执行
     */
    public abstract int priority();
}
