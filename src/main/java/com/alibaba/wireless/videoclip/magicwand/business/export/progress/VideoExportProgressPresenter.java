/*
 * Shows a full-screen progress overlay over the video cover while a MarvelBox renders the project,
 * then sends the finished file to one of three places: publishing, a plain save that ends the
 * session, or the base editor. Each public export entry point stores its mode in mType before
 * starting, and onProjectExportComplete reads that mode when the box calls back through the
 * listener interface. The base-editor path wraps the export in two draft saves: one before
 * rendering and one after the main track is swapped for the rendered file. configContentView, run
 * from onCreate, attaches the overlay to the activity's root_content_id container, so mContext
 * must be that Activity.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export.progress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.marvel.java.ResourceInspector;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.draft.CoreDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.draft.ExtraDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.MarvelDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelManager;
import com.alibaba.wireless.videoclip.magicwand.business.publish.PublishPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.ConvenientActivityJumpHelper;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoExportProgressPresenter extends BasePresenter implements MarvelManager.IProjectExportListener {

    /**
     * Mode values kept in mType; onProjectExportComplete branches on them once the render
     * finishes.
     */
    private static final int TO_SAVE = 0;
    private static final int TO_BASEEDIT = 1;
    private static final int TO_PUBLISH = 2;

    private final MarvelBox mMarvelBox;

    private final VideoExportProgressView mVideoExportProgressView;
    private final PublishPresenter mPublishPresenter;

    /**
     * Each export entry point overwrites this before exporting, so only the most recent request
     * decides the completion branch.
     */
    private int mType = TO_PUBLISH;

    /**
     * Written only by exportBaseEditVideo, as the current time in milliseconds. The completion
     * branch reads it back to find and rewrite the same draft.
     */
    private String mDraftId;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * boxId selects the editing box through MarvelBox.obtain. rectF is where the cover sits on
     * screen; the view uses it to place the cover, the text and the progress mask.
     */
    public VideoExportProgressPresenter(Context context, int boxId, String coverPath, RectF rectF) {
        super(context);

        mMarvelBox = MarvelBox.obtain(context, boxId);
        mVideoExportProgressView = new VideoExportProgressView(context, rectF, coverPath);

        mPublishPresenter = new PublishPresenter(context);
    }

    /**
     * Template types 2 and 3 call the export overload that takes no ratio. Every other type passes
     * the ratio stored in Session, converted by TemplateRatio.
     */
    private void export() {
        final MarvelBox marvelBox = mMarvelBox;
        int templateType = Session.templateType();
        if(templateType != 2 && templateType != 3) {
            marvelBox.export(TemplateRatio.getRatio(Session.ratio()), VideoExportProgressPresenter.this);
        } else {
            marvelBox.export(VideoExportProgressPresenter.this);
        }
    }

    public void exportPublishVideo() {
        mType = TO_PUBLISH;
        export();
    }

    public void exportSaveVideo() {
        mType = TO_SAVE;
        export();
    }

    /**
     * A draft is saved before rendering starts. If that save fails, a toast is shown and the
     * activity finishes, and no export runs.
     */
    public void exportBaseEditVideo() {
        mType = TO_BASEEDIT;
        final MarvelBox marvelBox = mMarvelBox;
        mDraftId = String.valueOf(System.currentTimeMillis());

        // 保存自动分割的文字ids
        List<String> clipIds = marvelBox.meEditor.getAllClipIds("text");
        // When there are no text clips (null or empty list), no ExtraDraftAction is written.
        // Otherwise the extra map records the ratio and the clip ids as a JSON array, for example
        // ["a","b"].
        boolean hasByTextIds = clipIds != null && !clipIds.isEmpty();
        DraftAction[] drafts;
        if (hasByTextIds) {
            Map<String, String> extra = new HashMap<>();
            extra.put("editor_video_ratio_type", String.valueOf(Session.ratio()));
            extra.put("editor_auto_word_clipid", JSON.toJSONString(clipIds));
            drafts = new DraftAction[]{
                    new CoreDraftAction(mDraftId)
                            .type(1)
                            .firstPath(marvelBox.meEditor.getFirstPath()),
                    new ExtraDraftAction(mDraftId).extra(extra),
                    new MarvelDraftAction(mDraftId)
            };
        }
        else {
            drafts = new DraftAction[]{
                    new CoreDraftAction(mDraftId)
                            .type(1)
                            .firstPath(marvelBox.meEditor.getFirstPath()),
                    new MarvelDraftAction(mDraftId)
            };
        }

        // The text clips are deleted only after the draft is saved. The stored draft still
        // contains them, while the render that follows does not.
        marvelBox.saveDraft(result -> {
            if (!result) {
                ToastUtils.toastShow(mContext, ResourceUtil.getString(R.string.export_fail));
                ((Activity)mContext).finish();
                return;
            }

            // The null check is separate from hasByTextIds because an empty list simply loops zero
            // times.
            if (clipIds != null) {
                for (String id : clipIds) {
                    marvelBox.meEditor.deleteClip(id);
                }
            }
            export();
        }, drafts);
    }

    /**
     * The from_type extra records the current template type before the editor activity is opened
     * with the draft id.
     */
    private void gotoBaseEdit(String draftId) {
        ConvenientActivityJumpHelper.handleChainBack(Session.templateType());
        Session.putExtra("from_type", Session.templateType());
        NavigateHelper.toEditorActivity(mContext, draftId); // 进入剪辑页面
    }

    @Override
    public void onCreate() {
        super.onCreate();

        configContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any export still running when this screen is destroyed, so it does not outlive
        // the screen.
        MarvelBox.cancelExport();
    }

    @Override
    public View getView() {
        return mVideoExportProgressView;
    }

    @Override
    public void onStart() {
    }

    /**
     * A failed export only shows a toast and leaves the overlay where it is. On success the bar is
     * set to 100 first, because the last progress callback may report less than that.
     */
    @Override
    public void onProjectExportComplete(boolean result, final String url) {
        VideoExportStatHelper.statExportComplete(result);
        String tips = result ? mContext.getString(R.string.export_success) : mContext.getString(R.string.export_fail);
        ToastUtils.toastShow(mContext, tips);

        if (!result) {
            return;
        }

        if(mVideoExportProgressView != null) {
            mVideoExportProgressView.updateProgress(100);
        }

        if (mType == TO_BASEEDIT) {
            final MarvelBox marvelBox = mMarvelBox;
            final String draftId = mDraftId;

            // Reloads the project saved under draftId, with a resource check that always returns
            // Pass. This restores the text clips deleted before rendering. The main-track clips
            // are then replaced by the rendered file and the draft is saved again. The editor
            // opens only if that second save succeeds.
            marvelBox.load(DraftManager.getInstance().getMarvelJsonFilePath(draftId),
                    map -> ResourceInspector.Ret.Pass);

            replaceClips(marvelBox, url);
            marvelBox.saveDraft(result2 -> {
                if (result2) {
                    gotoBaseEdit(draftId);
                }
            }, new CoreDraftAction(draftId)
                    .type(1)
                    .firstPath(marvelBox.meEditor.getFirstPath()),
                    new MarvelDraftAction(draftId));
        } else if (mType == TO_PUBLISH) {
            // Any mode other than publish or base edit is TO_SAVE: show a hint, unwind the
            // activity chain and end the session.
            mPublishPresenter.jumpToPublish(url);
        } else {
            ToastUtils.toastShow(mContext, R.string.video_export_hint);
            ConvenientActivityJumpHelper.handleChainBack(Session.templateType());
            Session.end();
        }
    }

    @Override
    public void onProjectExportProgress(float progress) {
        if(mVideoExportProgressView != null) {
            mVideoExportProgressView.updateProgress((int)(progress * 100));
        }
    }

    /**
     * If the main track has no clips, this returns without adding tempPath.
     */
    private void replaceClips(MarvelBox marvelBox, String tempPath) {
        List<String> mainClipIds = marvelBox.meEditor.getMainClipIds();
        if (mainClipIds == null || mainClipIds.isEmpty()) {
            return;
        }

        for (String clipId : mainClipIds) {
            marvelBox.meEditor.deleteClip(clipId);
        }

        marvelBox.meEditor.addMediaToMainTrack(tempPath);
    }

    @Override
    public void onCancel() {
    }

    /**
     * handlePublishResult turns the returned Intent into a content id, which is reported with a
     * result flag.
     */
    public void onActivityResult(Intent result) {
        statPublish(mPublishPresenter.handlePublishResult(result));
    }

    private void statPublish(String contentId) {
        Map<String, String> param = new HashMap<>();
        // result is "1" only when the content id is non-empty. content_id is stored even when it
        // is null or empty.
        param.put("result", TextUtils.isEmpty(contentId) ? "0" : "1");
        param.put("content_id", contentId);
        UTHelper.statControlClick("", param);
    }

    private void configContentView() {
        // Casts mContext to Activity and expects root_content_id to exist in its layout; the
        // overlay fills that container.
        ViewGroup viewGroup = (ViewGroup) ((Activity) mContext).findViewById(R.id.root_content_id);
        viewGroup.addView(mVideoExportProgressView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
