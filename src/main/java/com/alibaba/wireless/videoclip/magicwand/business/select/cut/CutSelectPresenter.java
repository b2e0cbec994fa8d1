/*
 * Lets the user fill each open segment of a template with album items, then transcodes any files
 * that need it and opens the edit screen. The template comes from Session or is rebuilt from saved
 * draft JSON. A cursor, mCurVideoIndex, names the segment the next pick fills; selectOne moves it
 * to an open, non-fixed segment and highlights it in the segment strip. Binding a pick updates the
 * segment's path, the album's select count, mSelectMediaList and mBindInfo together, and checkDone
 * drives the status bar's next button. Transcoding runs one file at a time from a queue, with each
 * result starting the next file.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.cut;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.draft.CoreDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.draft.ExtraDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.BaseSelectPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.LocalMediaHelper;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.SegmentOpData;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.videosegment.VideoSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.LoadingDialog;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogConfigFactory;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.transcoder.DefaultTranscoder;
import com.alibaba.wireless.videoclip.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CutSelectPresenter extends BaseSelectPresenter {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    /**
     * Queue of segments still to transcode; the head is the file being transcoded, removed when
     * its result or failure arrives.
     */
    private List<SubVideoBean> mNeedTranscoderMediaList = new ArrayList<>();
    /**
     * Index into mDetailBean.mSubVideoList of the segment the next album pick fills.
     */
    private int mCurVideoIndex;
    /**
     * Which album item each segment is bound to, so rebinding or clearing can undo that item's
     * select count; only bindMediaData adds entries, so paths restored from a draft have none.
     */
    private HashMap<SubVideoBean, LocalMediaShowBean> mBindInfo = new HashMap<>();
    private TemplateDetailBean mDetailBean;
    private String mDraftId;
    /**
     * Files finished in the current transcode run; reset to 0 when a run starts and combined with
     * the remaining queue size to compute overall progress.
     */
    private int mCompleteTranscoderCount;

    /**
     * Gets the template either as a TemplateDetailBean under the "template" key, or by parsing the
     * "draft_extra" JSON for the current draft id. draftMode is set whenever neither yields a
     * bean; then only the transcoder is created, and checkData stays false.
     */
    public CutSelectPresenter(Context context) {
        super(context);


        boolean draftMode = false;
        if (Session.contains("template")) {
            Object template = Session.getExtra("template");
            if (template instanceof TemplateDetailBean) {
                mDetailBean = (TemplateDetailBean) template;
            } else {
                draftMode = true;
            }
        } else {
            mDraftId = Session.draftId();
            Object draftExtra = Session.getExtra("draft_extra");
            String draftInfo = (draftExtra == null) ? "" : draftExtra.toString();
            // An empty id or a missing extra means there is nothing to restore; a null extra
            // becomes "" so both cases take this branch.
            if (TextUtils.isEmpty(mDraftId) || TextUtils.isEmpty(draftInfo)) {
                draftMode = true;
            } else {
                // Malformed JSON or a null parse result is treated the same as having no draft,
                // instead of failing the screen.
                try {
                    mDetailBean = JSON.parseObject(draftInfo, TemplateDetailBean.class);
                    if (mDetailBean == null) {
                        draftMode = true;
                    }
                } catch (Exception ex) {
                    draftMode = true;
                }
            }
        }

        // Created before the early return so a transcoder exists on every path.
        mTranscoderHelper = new DefaultTranscoder(this);

        if (draftMode) {
            return;
        }

        //session
        Session.setTemplateId(mDetailBean.mTid);
        // Stores the template's id, ratio and type in Session for later screens, then shows the
        // segment count, total duration and segment strip.
        Session.setRatio(mDetailBean.mRatio);
        Session.setTemplateType(3);
        showInfo();
    }


    /**
     * Builds the segment strip with this presenter passed in, aligned to the left.
     */
    @Override
    protected BaseSegmentPresenter createSegmentPresenter() {
        VideoSegmentPresenter segmentPresenter = new VideoSegmentPresenter(mContext, this);
        segmentPresenter.alignLeft();
        return segmentPresenter;
    }


    /**
     * After the base setup, moves the cursor (0 at first) to the first open segment and highlights
     * it.
     */
    @Override
    public void onEnterScope() {
        super.onEnterScope();
        //选择第一个
        selectOne();
    }

    /**
     * False whenever the template never loaded, which covers each case that set draftMode in the
     * constructor.
     */
    @Override
    protected boolean checkData() {
        return mDetailBean != null && mDetailBean.mSubVideoList != null;
    }

    private void showInfo() {
        mSelectStatusPresenter.updateSelectInfo(mDetailBean.mSubVideoList);
        mSegmentPresenter.showSegments(mDetailBean.mSubVideoList);
    }


    @Override
    public int getAlbumItemSelectMode() {
        return 1;
    }

    /**
     * Assumes the finished file is the queue head: pops it and points the first segment whose path
     * equals the source at the output. It then either starts the next queued file or closes the
     * loading dialog and opens the editor. Example: a queue of two gets one start from
     * onNextButtonClick and one from here.
     */
    @Override
    public void onTranscoderResult(String filePath, String outputPath) {
        mCompleteTranscoderCount++;

        mNeedTranscoderMediaList.remove(0);

        for (SubVideoBean subVideoBean : mDetailBean.mSubVideoList) {
            if (TextUtils.equals(subVideoBean.mSelectPath, filePath)) {
                subVideoBean.mSelectPath = outputPath;
                break;
            }
        }

        if (!mNeedTranscoderMediaList.isEmpty()) {
            //filein循环转码
            SubVideoBean subVideoBean = mNeedTranscoderMediaList.get(0);
            mTranscoderHelper.startTranscoder(subVideoBean.mSelectPath);
        } else {
            //预览
            mLoadingDialog.dismiss();
            toEditActivity();
        }
    }

    /**
     * A failure is handled like a result with an empty output, so the matching segment's path
     * becomes empty and the queue still advances to the next file or to the editor.
     */
    @Override
    public void onTranscoderFail(String filePath, String errMsg) {
        onTranscoderResult(filePath, "");
    }

    @Override
    public void onProgress(float progress) {
        // Remaining plus completed equals the queue length at the start of the run, since each
        // result removes one entry and adds one to the count.
        int totalFileCont = mNeedTranscoderMediaList.size();

        // Example: 3 files queued, none finished, progress 0.5 gives 0.5 / (3 + 0) = 0.166,
        // shown as 16% after the int cast truncates.
        float realProgress = (mCompleteTranscoderCount + progress) / (totalFileCont + mCompleteTranscoderCount);

        // Example with one of three files done and the current file half done: (1 + 0.5) / (2 + 1)
        // = 0.5, shown as 50%.
        int showProgress = (int)(realProgress * 100);
        mLoadingDialog.setText("处理中 " + showProgress + "%");
    }

    /**
     * Hands the filled template and draft id to the edit screen through Session; mDraftId is null
     * when the template came straight from Session.
     */
    private void toEditActivity() {
        Session.putExtra("template", mDetailBean);
        Session.setDraftId(mDraftId);
        NavigateHelper.toShootOrCutVideoEditActivity(mContext);
    }

    @Override
    public void onAlbumItemClick(LocalMediaShowBean mediaShowBean) {
        addMediaItem(mediaShowBean);
    }


    /**
     * Durations are compared in whole units after dividing both by 1000, so a 4900 clip for a 5000
     * segment is rejected (4 < 5) but a 5500 clip is accepted (5 is not below 5). Images skip the
     * check.
     */
    @Override
    protected void addMediaItem(LocalMediaShowBean mediaShowBean) {
        //是否是视频，视频时长是否足够，
        if (mediaShowBean.isVideo() && ((mediaShowBean.getDuration()/1000) < (mDetailBean.mSubVideoList.get(mCurVideoIndex).mDurationMs/1000))) {
            // The toast shows the required length as the segment duration divided by 1000.
            String msg = String.format(mContext.getResources().getString(R.string.video_min_time), mDetailBean.mSubVideoList.get(mCurVideoIndex).mDurationMs / 1000);
            ToastUtils.toastShow(mContext, msg);
            return;
        }

        SubVideoBean subVideoBean = mDetailBean.mSubVideoList.get(mCurVideoIndex);
        // Picking the item already bound here just advances the cursor, leaving counts and
        // bindings unchanged.
        if (TextUtils.equals(subVideoBean.mSelectPath, mediaShowBean.getFilePath())) {
            selectNext();
        } else {
            //bind
            bindMediaData(subVideoBean, mediaShowBean);

            selectNext();
            // A new binding may fill the last open segment, so the next button is checked again.
            mSelectStatusPresenter.checkState();
        }
    }

    /**
     * Releases this segment's previous item, if any, before binding the new one. This keeps each
     * item's mSelectCount and its entries in mSelectMediaList in step with the number of segments
     * it fills.
     */
    private void bindMediaData(SubVideoBean subVideoBean, LocalMediaShowBean mediaShowBean) {
        // repeat clear
        LocalMediaShowBean mediaShowBean1 = mBindInfo.get(subVideoBean);
        if (mediaShowBean1 != null) {
            // The count is never taken below zero.
            if (mediaShowBean1.mSelectCount > 0) {
                mediaShowBean1.mSelectCount--;
            }
            // List.remove drops a single occurrence, matching the single add this binding made.
            mSelectMediaList.remove(mediaShowBean1);
            mAlbumPresenter.notifySelect(mediaShowBean1, mediaShowBean1.mSelectCount);
        }
        //add
        mSelectMediaList.add(mediaShowBean);
        mediaShowBean.mSelectCount++;

        // Replaces any earlier entry for this segment, so each segment maps to at most one item.
        mBindInfo.put(subVideoBean, mediaShowBean);

        mAlbumPresenter.notifySelect(mediaShowBean, mediaShowBean.mSelectCount);

        subVideoBean.mSelectPath = mediaShowBean.getFilePath();
        // mMediaType is 0 for a video pick and 1 for an image.
        subVideoBean.mMediaType =mediaShowBean.isVideo() ? 0 : 1;

        // Redraws every segment so the new path shows.
        mSegmentPresenter.showSegments(mDetailBean.mSubVideoList);
    }

    /**
     * Undoes bindMediaData for one segment; the path is cleared even when no binding exists, as
     * for a path restored from a draft.
     */
    private void unBindMediaData(SubVideoBean subVideoBean) {
        LocalMediaShowBean mediaShowBean = mBindInfo.get(subVideoBean);
        if (mediaShowBean != null) {

            if (mediaShowBean.mSelectCount > 0) {
                mediaShowBean.mSelectCount--;
            }
            mSelectMediaList.remove(mediaShowBean);

            mAlbumPresenter.notifySelect(mediaShowBean, mediaShowBean.mSelectCount);
            mBindInfo.remove(subVideoBean);
        }

        subVideoBean.mSelectPath = "";
        mSegmentPresenter.showSegments(mDetailBean.mSubVideoList);
    }

    /**
     * Steps past the current segment first, so the search starts just after it.
     */
    private void selectNext() {
        mCurVideoIndex++;
        selectOne();
    }

    private void selectOne() {
        boolean foundNext = false;
        // The loop bound stops before the last index. If nothing is found, the cursor wraps to 0
        // and scans again. When no earlier segment is open, it settles on the last index, or on
        // the last non-fixed index before it when the last one is fixed.
        for (int i = mCurVideoIndex; i < mDetailBean.mSubVideoList.size() - 1; i++) {
            // When a match is found, the cursor already equals i, because the cursor advances in
            // step with i.
            if (canSelect(i)) {
                foundNext = true;
                break;
            }
            mCurVideoIndex++;
        }

        // Example with three segments where 0 and 1 are filled and 2 is empty: after selectNext
        // from 1, the first loop does not run (2 is not below 2), the wrap stops at index 2 by its
        // bound, and 2 is selected.
        if (!foundNext) {
            // wrap around and search again from the first segment
            mCurVideoIndex = 0;
            while (mCurVideoIndex < mDetailBean.mSubVideoList.size() - 1 && !canSelect(mCurVideoIndex)) {
                mCurVideoIndex++;
            }
            // Backs off fixed segments, stopping at index 0 even if that one is fixed.
            while (mCurVideoIndex > 0 && mDetailBean.mSubVideoList.get(mCurVideoIndex).isFixItem()) {
                mCurVideoIndex--;
            }
        }

        //选择
        mSegmentPresenter.selectItem(mCurVideoIndex);
    }

    /**
     * Open means the segment has no path yet and is not fixed.
     */
    private boolean canSelect(int i) {
        return TextUtils.isEmpty(mDetailBean.mSubVideoList.get(i).mSelectPath)
                && !mDetailBean.mSubVideoList.get(i).isFixItem();
    }

    /**
     * Clearing frees the segment and aims the cursor at it, so the next pick refills it; the next
     * button is checked again whatever the opData holds.
     */
    @Override
    public void OnItemClearClick(SegmentOpData opData) {
        if (opData.innerBean instanceof SubVideoBean) {
            unBindMediaData(((SubVideoBean) opData.innerBean));
            //选择
            mCurVideoIndex = opData.index;
        }
        mSelectStatusPresenter.checkState();
    }

    /**
     * A fixed segment cannot be targeted: a toast says so and the cursor moves on to the next open
     * segment. A tap on any other segment just points the cursor at it.
     */
    @Override
    public void OnItemViewClick(SegmentOpData opData) {
        SubVideoBean subVideoBean = mDetailBean.mSubVideoList.get(opData.index);
        if (subVideoBean.isFixItem()) {
            ToastUtils.toastShow(mContext, "该片段不允许修改哦");

            //选择
            mCurVideoIndex = opData.index;
            selectNext();
            return ;
        }
        mCurVideoIndex = opData.index;
    }

    /**
     * Removal requests from the base presenter are ignored; bindings change only through
     * bindMediaData and unBindMediaData.
     */
    @Override
    protected void removeItem(LocalMediaShowBean item) {
        //STOP REMOVE
    }

    /**
     * Always consumes the back key. The folder presenter gets the key first; otherwise an empty
     * selection exits at once, and a non-empty one asks before leaving.
     */
    @Override
    public boolean performBack(int keyCode) {
        if (mLocalVideoFolderPresenter.handleBack()) {
            return true;
        }
        if (mSelectMediaList.isEmpty()) {
            finish();
        } else {
            showBackDialog();
        }

        return true;
    }

    private void showBackDialog() {
        Dialog dialog = HintDialogManager.createHintDialog(mContext);
        // Only the confirm action is wired: it saves a draft and then finishes.
        HintDialogManager.updateHintDialogWithConfig(dialog, HintDialogConfigFactory.createHintConfig(dialog, mContext.getString(R.string.confirm_back_up), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
                finish();
            }
        }));
        dialog.show();
    }

    //isAllItemSelect
    @Override
    public boolean checkDone() {
        // True when every non-fixed segment has a path; fixed segments never block this, and an
        // empty list counts as done.
        boolean done = true;
        for (SubVideoBean item : mDetailBean.mSubVideoList) {
            if (TextUtils.isEmpty(item.mSelectPath) && !item.isFixItem()) {
                //数据没填充对
                done = false;
                break;
            }
        }

        return done;
    }

    @Override
    public void onNextButtonClick() {
        // Stops here when isExistInvalidFiles returns true for the picked files.
        if (isExistInvalidFiles()) {
            return;
        }
        // Segments whose picked files need transcoding before editing, in queue order.
        mNeedTranscoderMediaList = LocalMediaHelper.retrieveNeedTranscoderListForPopular(mDetailBean.mSubVideoList);

        //copy list
        List<SubVideoBean> newList = new ArrayList<>();
        if (!mNeedTranscoderMediaList.isEmpty()) {
            newList.clear();
            newList.addAll(mDetailBean.mSubVideoList);
        }
        newList.removeAll(mNeedTranscoderMediaList);

        // Starts only the first file; onTranscoderResult and onTranscoderFail start each later
        // one, so files are processed one at a time.
        if (!mNeedTranscoderMediaList.isEmpty()) {
            mCompleteTranscoderCount = 0;

            //filein循环转码
            SubVideoBean subVideoBean = mNeedTranscoderMediaList.get(0);
            mTranscoderHelper.startTranscoder(subVideoBean.mSelectPath);

            // Cancelling the dialog cancels the running transcode.
            mLoadingDialog = new LoadingDialog(mContext, R.string.video_process_hint, dialog-> {
                mTranscoderHelper.cancelTranscoder();
            });
            mLoadingDialog.show();
        } else {
            //预览
            toEditActivity();
        }
    }

    /**
     * Skips saving when no segment has a path. The draft stores the whole template as JSON, the
     * same TemplateDetailBean form the constructor parses from "draft_extra". Its duration is
     * mDurationS times 1,000,000 in long arithmetic, so 15 gives 15,000,000.
     */
    private void saveDraft() {
        String firstSelectPath = getFirstSelectPath();
        if (TextUtils.isEmpty(firstSelectPath)) {
            return;
        }
        String draftJson = JSON.toJSONString(mDetailBean);
        final Context context = mContext;
        DraftManager.getInstance().saveDraft(result -> ToastUtils.toastShow(context, context.getString(R.string.auto_save_draft_message)),
                new CoreDraftAction(mDraftId).type(3).firstPath(firstSelectPath).duration(mDetailBean.mDurationS * 1000000L), new ExtraDraftAction(mDraftId).extra(draftJson));
    }

    /**
     * Returns the first non-empty path in segment order, skipping null entries, or "" when there
     * is none.
     */
    private String getFirstSelectPath() {
        if (mDetailBean == null || mDetailBean.mSubVideoList.isEmpty()) {
            return "";
        }

        for (SubVideoBean itemBean : mDetailBean.mSubVideoList) {
            if (itemBean != null && !TextUtils.isEmpty(itemBean.mSelectPath)) {
                return itemBean.mSelectPath;
            }
        }

        return "";
    }

}
