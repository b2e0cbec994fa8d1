/*
 * Runs the template shooting page, walking the user through a template's sub videos so each can be
 * recorded or picked, previewed and saved, and then opening the editor. The constructor takes the
 * template either from the session's "template" extra or, when a draft id exists, by parsing the
 * draft extra JSON; the view and player are built only when that succeeds. mCurIndex (GUIDE_INDEX
 * for the guide) picks the current sub video. mCurState records whether the next-step button moves
 * to the next unfilled sub video or opens the editor. Lifecycle calls are forwarded to the
 * ShootPlayerPresenter that owns the preview.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.draft.CoreDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.draft.ExtraDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleBean;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleDrawer;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogConfigFactory;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.view.videosegment.MediaSegmentBean;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.alibaba.wireless.videoclip.util.VideoUtils;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.permission.PermissionHelper;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso.PicassoBridgeManager;

import java.io.File;
import java.util.List;

public class ShootPresenter extends BasePresenter implements ShootView.OnViewCallback {

    /**
     * Index value for the template-wide guide rather than a sub video; it is both the starting
     * mCurIndex and the mIndex value that findNextSubIndex skips.
     */
    public static final int GUIDE_INDEX = -1000;
    /**
     * States for the next-step button: DEFAULT does nothing, NEXT_CAPTURE moves to the next
     * unfilled sub video, and TO_EDIT opens the editor.
     */
    private static final int STATE_DEFAULT = 1;
    private static final int STATE_NEXT_CAPTURE = 2;
    private static final int STATE_TO_EDIT = 3;

    private TemplateDetailBean mTemplateBean;
    private ShootView mView;
    private ShootPlayerPresenter mPlayerPresenter;
    private int mCurIndex = GUIDE_INDEX;
    /**
     * Empty for a new template; set from the session when resuming a draft, which makes initData
     * jump straight to the next unfilled sub video.
     */
    private String mDraftId = "";
    /**
     * Becomes true once any clip is stored into the template, after which back shows a confirm
     * dialog instead of leaving at once.
     */
    private boolean mIsEditTemplate = false;
    private int mCurState = STATE_DEFAULT;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ShootPresenter(Context context) {
        super(context);
        // Stays true unless a TemplateDetailBean extra is found or the draft JSON parses. A draft
        // id with an empty extra, or a template extra of another type, leaves it true.
        boolean isError = true;
        if (Session.contains("template")) {
            Object object = Session.getExtra("template");
            if (object instanceof TemplateDetailBean) {
                mTemplateBean = (TemplateDetailBean) object;
                isError = false;
            }
        } else {
            mDraftId = Session.draftId();
            String draft = "";
            Object draftExtra = Session.getExtra("draft_extra");
            if (draftExtra != null) {
                draft = draftExtra.toString();
            }
            if(!TextUtils.isEmpty(mDraftId) && !TextUtils.isEmpty(draft)) {
                try {
                    // Any parse exception leaves mTemplateBean null, so checkData returns false.
                    TemplateDetailBean tempTemplate = JSON.parseObject(draft, TemplateDetailBean.class);
                    mTemplateBean = tempTemplate;
                    isError = false;
                } catch (Exception e) {
                    isError = true;
                }
            }
        }

        // mView and mPlayerPresenter are created only here, so the lifecycle and click methods
        // rely on a template having been loaded.
        if (!isError && mTemplateBean != null) {
            mPlayerPresenter = new ShootPlayerPresenter(mContext, mTemplateBean.mMarvelJsonPath);
            // Calling the player presenter's getView here also creates its Marvel viewer, which
            // every later playback call uses.
            mView = new ShootView(context, mPlayerPresenter.getView(), mTemplateBean.mRatio, this);
            Session.setTemplateId(mTemplateBean.mTid);
            Session.setRatio(mTemplateBean.mRatio);
            // Template type 2 is the same value passed to MainTemplateRatioHelper.getRatio and
            // used as the draft type.
            Session.setTemplateType(2);
        }
    }

    @Override
    protected boolean checkData() {
        return mTemplateBean != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player is created before initData because initView already starts URL playback
        // through it.
        mPlayerPresenter.performCreate();
        initData();
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        mPlayerPresenter.performEnterScope();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        mPlayerPresenter.performExitScope();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayerPresenter.performDestroy();
        // Clears the bridge installed in initData.
        PicassoBridgeManager.getInstance().setPicassoBridge(null);
    }

    @Override
    public boolean performBack(int mode) {
        if (!mIsEditTemplate) {
            finish();
        } else {
            showBackDialog();
        }
        return true;
    }

    private void showBackDialog() {
        Dialog dialog = HintDialogManager.createHintDialog(mContext);
        HintDialogManager.updateHintDialogWithConfig(dialog,
                HintDialogConfigFactory.createHintConfig(dialog, mContext.getString(R.string.confirm_back_up), (v) -> {
            saveDraft();
            finish();
        }));
        dialog.show();
    }

    private void initData() {
        initView();
        // Registers a bridge callback that opens the choose-video page with this context.
        PicassoBridgeManager.getInstance().setPicassoBridge(() -> NavigateHelper.toChooseVideo(mContext));
        // A non-empty draft id means a resumed draft whose sub videos may already have clips.
        if(!TextUtils.isEmpty(mDraftId)) {
            autoSelectNext();
        }
    }

    private void initView() {
        // Without a sub video list the view is left unset and no guide plays.
        if (mTemplateBean == null || mTemplateBean.mSubVideoList == null) {
            return;
        }
        mView.setViewData(mTemplateBean.mName, mTemplateBean.mSubVideoList);
        mView.showPlayer();
        mPlayerPresenter.loadCover(mTemplateBean.mCoverUrl);
        // Starts on the template guide video; mCurIndex is still GUIDE_INDEX at this point.
        mPlayerPresenter.startUrl(mTemplateBean.getGuideUrl());
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setInputText(int  fontSize, String text) {
        mView.setInputText(fontSize, text);
    }

    @Override
    public void onShootClick() {
        // The first press from the guide moves to sub video 0 and plays its guide video; later
        // presses request storage permission and open the recorder.
        if(mCurIndex == GUIDE_INDEX) {
            mCurIndex = 0;
            mView.setShootText(R.string.start_shoot);
            updateCurSubCaptureIndex(mCurIndex);
            mView.setCurSubCaptureIndex(mCurIndex);
            mView.showPlayer();
            mPlayerPresenter.startUrl(mTemplateBean.mSubVideoList.get(mCurIndex).mGuideVideoUrl);
            mView.clearGuideChooseStatus();
        } else {
            onStartRecordBtnClick();
        }
    }

    @Override
    public void onReStartRecordClick() {
        onStartRecordBtnClick();
    }

    private void onStartRecordBtnClick() {
        // The record page opens only from the permission callback, and the context must be an
        // Activity for this cast.
        PermissionHelper.requestStorage((Activity) mContext, new Runnable() {
            @Override
            public void run() {
                toRecordPage();
            }
        }, mContext.getString(R.string.generate_video_permission_fail));
    }

    private void toRecordPage() {
        // The ratio is looked up for template type 2, and the recorder receives the current sub
        // video's effect video url and its duration in ms.
        int ratio = MainTemplateRatioHelper.getRatio(2);
        NavigateHelper.toFollowRecordActivity(mContext, mTemplateBean.mSubVideoList.get(mCurIndex).mEffectVideoUrl
                , ratio, mTemplateBean.mSubVideoList.get(mCurIndex).mDurationMs);
    }

    @Override
    public void onCourseClick() {
        mView.showPlayer();
        mPlayerPresenter.startUrl(mTemplateBean.mSubVideoList.get(mCurIndex).mGuideVideoUrl);
    }

    @Override
    public void onEffectClick() {
        mView.showPlayer();
        mPlayerPresenter.startUrl(mTemplateBean.mSubVideoList.get(mCurIndex).mEffectVideoUrl);
    }

    @Override
    public void onMeClick() {
        switchMineVideo();
    }

    private void switchMineVideo() {
        // With no clip chosen, the preview is paused and the empty state is shown. Otherwise the
        // clip plays in the Marvel viewer and the next-step state is refreshed.
        SubVideoBean subVideoBean = mTemplateBean.mSubVideoList.get(mCurIndex);
        if (TextUtils.isEmpty(subVideoBean.mSelectPath)) {
            mPlayerPresenter.pauseVideo();
            mView.showMeVideoEmpty();
        } else {
            mView.showPlayer();
            mPlayerPresenter.playLocalVideo(subVideoBean);
            checkCurrentState();
        }
    }

    @Override
    public void onSaveButtonClick() {
        // The bounds check rules out GUIDE_INDEX (-1000) and out-of-range indices. Path and
        // duration are read on the calling thread before the background task runs.
        if (mCurIndex >= 0 && mCurIndex < mTemplateBean.mSubVideoList.size()) {
            String videoPath = mTemplateBean.mSubVideoList.get(mCurIndex).mSelectPath;
            int videoDuration = (int) mTemplateBean.mSubVideoList.get(mCurIndex).mDurationMs;
            Task.build(new Runnable() {
                @Override
                public void run() {
                    // The target file is named from the source path's hash, so saving the same
                    // clip twice finds the existing copy and only shows the success toast. For
                    // example, a path hashing to 12345 becomes 12345.mp4 in the DCIM dir.
                    String targetPath = PathConfig.getDCIMDir() + videoPath.hashCode() + ".mp4";
                    if (FileUtil.isFileExist(targetPath)) {
                        // This runs in a background task, so each toast is posted back to the UI
                        // thread.
                        Task.createBuilder(() -> ToastUtil.toastShow(mContext, R.string.save_success)).runUIThread(true).build().start();
                    } else {
                        if(FileUtil.copyFile(videoPath, targetPath)) {
                            VideoUtils.insertVideoToSystem(mContext, new File(targetPath), videoDuration);
                            Task.createBuilder(() -> ToastUtil.toastShow(mContext, R.string.save_success)).runUIThread(true).build().start();
                        } else {
                            Task.createBuilder(() -> ToastUtil.toastShow(mContext, R.string.save_fail)).runUIThread(true).build().start();
                        }
                    }
                }
            }).start();
        }
    }

    @Override
    public void onGoToEditVideoClick() {
        // NEXT_CAPTURE jumps to the first unfilled sub video, resets the shoot button and plays
        // its guide on tab 0. TO_EDIT hands the template and draft id to the session and opens the
        // editor. DEFAULT does nothing.
        if(mCurState == STATE_NEXT_CAPTURE) {
            mCurState = STATE_DEFAULT;
            // findNextSubIndex returns a bean's mIndex, which is used here as the list position;
            // NEXT_CAPTURE is only set while an unfilled sub video exists.
            mCurIndex = findNextSubIndex();
            updateCurSubCaptureIndex(mCurIndex);
            mView.switchShootState();
            mView.setCurSubCaptureIndex(mCurIndex);
            mView.setShootText(R.string.start_shoot);
            mView.showPlayer();
            mPlayerPresenter.startUrl(mTemplateBean.mSubVideoList.get(mCurIndex).mGuideVideoUrl);
            mView.setSubCaptureDesc(mTemplateBean.mSubVideoList.get(mCurIndex).mDesc);
            mView.setCurTab(0);
        } else if(mCurState == STATE_TO_EDIT) {
            Session.putExtra("template", mTemplateBean);
            Session.setDraftId(mDraftId);
            NavigateHelper.toShootOrCutVideoEditActivity(mContext);
        }
    }

    @Override
    public void OnItemViewClick(MediaSegmentBean data) {
        // Tapping the already chosen item when it has a cover opens the crop page for the current
        // sub video; any other tap selects that item.
        if(data.mIsChosed && !TextUtils.isEmpty(data.mCoverPath)) {
            NavigateHelper.toWholeVideoCropActivity(mContext, mTemplateBean.mSubVideoList.get(mCurIndex), 8);
        } else {
            selectCurrentItem(data.mIndex);
        }
    }

    void setCropVideoResult(SubVideoBean subVideoBean) {
        // Only the bean whose mIndex matches is updated, and only its path and source start; the
        // loop stops at the first match. The thumbnail falls back to the video path when no cover
        // path is given.
        for(SubVideoBean each : mTemplateBean.mSubVideoList) {
            if(each.mIndex != subVideoBean.mIndex) continue;
            each.mSelectPath = subVideoBean.mSelectPath;
            each.mStartTimeMs = subVideoBean.mStartTimeMs;
            // playLocalVideo reloads only if the path or start differs from the last clip applied.
            mPlayerPresenter.playLocalVideo(subVideoBean);
            String imagePath = TextUtils.isEmpty(subVideoBean.mCoverPath) ? subVideoBean.mSelectPath : subVideoBean.mCoverPath;
            mView.notifySubCaptureChanged(imagePath, mCurIndex);
            break;
        }
    }

    private void autoSelectNext() {
        // -1 means every sub video has a clip, so the completion view is shown and the next-step
        // button leads to the editor.
        int nextGuideId = findNextSubIndex();
        if (nextGuideId != -1) {
            selectCurrentItem(nextGuideId);
            mView.switchShootState();
            mCurState = STATE_NEXT_CAPTURE;
        } else {
            mCurState = STATE_TO_EDIT;
            mView.showComplete();
        }
    }

    /**
     * Three cases. The guide plays the template meta guide video. A sub video without a clip plays
     * its effect video on tab 0 with its description. A filled sub video plays the user's clip on
     * tab 2 and refreshes the next-step state.
     */
    private void selectCurrentItem(int focusIndex) {
        mCurIndex = focusIndex;
        updateCurSubCaptureIndex(mCurIndex);
        mView.setCurSubCaptureIndex(mCurIndex);
        if (mCurIndex == GUIDE_INDEX) {
            mView.setShootText(R.string.goto_shoot);
            mView.showPlayer();
            mPlayerPresenter.startUrl(mTemplateBean.mMetaBean.mAttachInfo.mGuideVideoUrl);
            mView.switchShootState();
        } else {
            mView.clearGuideChooseStatus();
            SubVideoBean subVideoBean = mTemplateBean.mSubVideoList.get(mCurIndex);
            if (TextUtils.isEmpty(subVideoBean.mSelectPath)) {
                mView.switchShootState();
                mView.setShootText(R.string.start_shoot);
                mView.showPlayer();
                mPlayerPresenter.startUrl(mTemplateBean.mSubVideoList.get(mCurIndex).mEffectVideoUrl);
                mView.setSubCaptureDesc(mTemplateBean.mSubVideoList.get(mCurIndex).mDesc);
                mView.setCurTab(0);
            } else {
                checkCurrentState();
                mView.showPlayer();
                mPlayerPresenter.playLocalVideo(mTemplateBean.mSubVideoList.get(mCurIndex));
                mView.setCurTab(2);
            }
        }
    }

    private void checkCurrentState() {
        // Recomputed after each clip change, so filling the last empty sub video switches the
        // button to the editor.
        if (findNextSubIndex() == -1) {
            mView.switchCompleteState();
            mCurState = STATE_TO_EDIT;
        } else {
            mView.switchNextState();
            mCurState = STATE_NEXT_CAPTURE;
        }
    }

    private void updateCurSubCaptureIndex(int index) {
        mView.setCurSubCaptureIndex(index);
    }

    private String getFirstSelectPath() {
        // Returns an empty string when the list is missing or empty, or when no entry has a path;
        // null entries are skipped.
        if (null == mTemplateBean || null == mTemplateBean.mSubVideoList || mTemplateBean.mSubVideoList.isEmpty()) {
            return "";
        }
        for (SubVideoBean each : mTemplateBean.mSubVideoList) {
            if (null != each && !TextUtils.isEmpty(each.mSelectPath)) {
                return each.mSelectPath;
            }
        }
        return "";
    }


    /**
     * The save button is enabled here for recorded clips and disabled in setAlbumResult for album
     * picks.
     */
    void setRecordResult(String videoPath) {
        // The path must be stored before switchMineVideo, which reads mSelectPath to choose
        // between the empty state and playback.
        saveVideoPath(videoPath, true);
        switchMineVideo();
        checkNextState(videoPath);
        mView.enableSaveButton();
    }

    void setAlbumResult(String videoPath) {
        saveVideoPath(videoPath, false);
        switchMineVideo();
        checkNextState(videoPath);
        mView.disableSaveButton();
    }

    private void checkNextState(String videoPath) {
        mView.setCurTab(2);
        // The current item's thumbnail is set from the video path itself.
        mView.notifySubCaptureChanged(videoPath, mCurIndex);
        checkCurrentState();
    }

    private void saveVideoPath(String videoPath, boolean isRecord) {
        // Marks the page as edited, so back asks before leaving.
        mIsEditTemplate = true;
        mTemplateBean.mSubVideoList.get(mCurIndex).mSelectPath = videoPath;
        mTemplateBean.mSubVideoList.get(mCurIndex).mIsFromRecord = isRecord;
        mTemplateBean.mSubVideoList.get(mCurIndex).mMediaType = 0;
    }

    /**
     * Scans in list order and returns the mIndex of the first non-guide bean without a path, or -1
     * when all are filled. For example, paths [a, empty, empty] give the second bean's mIndex.
     */
    private int findNextSubIndex() {
        List<SubVideoBean> data = mTemplateBean.mSubVideoList;
        for(int i = 0; i < data.size(); i++) {
            if (data.get(i).mIndex != GUIDE_INDEX && TextUtils.isEmpty(data.get(i).mSelectPath)) {
                return data.get(i).mIndex;
            }
        }
        return -1;
    }

    private void saveDraft() {
        // A draft needs at least one clip for its first path; with none, nothing is saved and no
        // toast appears.
        String mediaFilePath = getFirstSelectPath();
        if (!TextUtils.isEmpty(mediaFilePath)) {

            String extra = JSON.toJSONString(mTemplateBean);

            // Draft duration is in microseconds, so a 15 s template gives 15,000,000. The whole
            // template bean is stored as JSON, the same shape the constructor parses from the
            // draft_extra session value.
            DraftManager.getInstance().saveDraft((success) -> {
                    ToastUtils.toastShow(mContext, mContext.getString(R.string.auto_save_draft_message));
                    }, new CoreDraftAction(mDraftId)
                            .type(2)
                            .firstPath(mediaFilePath)
                            .duration(mTemplateBean.mDurationS * 1000000L),
                    new ExtraDraftAction(mDraftId).extra(extra));
        }
    }

    @Override
    public void OnItemClearClick(MediaSegmentBean data) {

    }

    @Override
    public void onGoToAddWordClick() {

    }

    @Override
    public void onWordTextEditClick(BubbleBean bubbleBean) {

    }

    @Override
    public boolean isShowIndex() {
        return false;
    }

    @Override
    public boolean isNeedShow(String path, int duration) {
        return false;
    }

    @Override
    public void onEditClick(BubbleBean bubbleBean) {
        onWordTextEditClick(bubbleBean);
    }

    @Override
    public void onScaleChange(BubbleBean bubbleBean) {

    }

    @Override
    public void onBubbleChange(BubbleDrawer bubbleDrawer) {

    }

    @Override
    public void onBubbleRemove(BubbleDrawer bubbleDrawer) {

    }

    @Override
    public void onBubbleStartTouch() {

    }

    @Override
    public void onBubbleAdd(BubbleDrawer bubbleDrawer) {

    }

    @Override
    public void onBubbleStopTouch(BubbleDrawer bubbleDrawer) {

    }

    @Override
    public void onBubbleSelected(BubbleDrawer bubbleDrawer) {

    }

    @Override
    public void onContainerViewClick() {

    }

    @Override
    public void onBubbleDrawFinish(BubbleDrawer drawer) {

    }

    @Override
    public void onBackBtnClick() {

    }
}
