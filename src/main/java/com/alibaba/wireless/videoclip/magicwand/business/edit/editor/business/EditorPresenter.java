/*
 * Drives the video editor's track panel. It builds track data either from a list of media paths or
 * from a saved draft, and passes panel gestures such as frame drag, frame click, clip drag and
 * split-slider taps to the TrackOperatorManager and the OnEditCallback host. After each change it
 * redraws the EditorPannelView. The current edit state is never stored here: it is always read
 * back from the callback, and it decides which child track is redrawn and whether word or sticker
 * bubbles are shown. Saving a draft writes ratio, size, per-clip material data and auto-word clip
 * ids into an extra map beside the MarvelBox project. Export saves once and then turns every later
 * save into a no-op.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.marvel.java.ResourceInspector;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.draft.CoreDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.draft.ExtraDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.MarvelDraft;
import com.alibaba.wireless.videoclip.magicwand.business.draft.MarvelDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditState;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.OnEditCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ResourceInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view.EditorPannelView;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DataConst;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.BaseTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IDefaultTrackEventListener;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.TrackOperatorManager;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorPresenter extends BasePresenter implements EditState, EditorPannelView.OnEditorTrackViewCallback, IDefaultTrackEventListener {

    //编辑状态 -> 子轨道类型
    private static SparseArray<Integer> sStateMap;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        sStateMap = new SparseArray<>();
        sStateMap.put(STATE_MAIN_EDIT, DataConst.CLIP_TYPE_MAIN);
        sStateMap.put(STATE_MUSIC_EDIT, DataConst.CLIP_TYPE_MUSIC);
        sStateMap.put(STATE_STICKER_EDIT, DataConst.CLIP_TYPE_STICKER);
        sStateMap.put(STATE_WORD_EDIT, DataConst.CLIP_TYPE_WORD);
        sStateMap.put(STATE_FILTER_EDIT, DataConst.CLIP_TYPE_FILTER);
        sStateMap.put(STATE_EFFECT_EDIT, DataConst.CLIP_TYPE_EFFECT);
        sStateMap.put(STATE_PIP_EDIT, DataConst.CLIP_TYPE_PIP);
    }

    private EditorPannelView mPannelView;
    private TrackOperatorManager mOperatorManager;
    /**
     * Source of the initial data: 1 builds tracks from the video list and 2 loads the draft named
     * by mDraftId. Any other value loads nothing.
     */
    private int mFrom;
    private String mDraftId;
    /**
     * Created once per presenter. Drafts are loaded into this project and saved from it, and its
     * editor supplies clip times and word text.
     */
    private MarvelBox mMarvelBox;
    /**
     * Set by export after its own save, so any later saveDraft call returns at once and the draft
     * is not written twice.
     */
    private boolean mHasSaveDraft = false;
    private OnEditCallback mEditCallback;


    public EditorPresenter(Context context, int from, List<String> videoList, String draftId,
                           TrackOperatorManager operatorManager, OnEditCallback callback) {
        super(context);
        this.mFrom = from;
        this.mDraftId = draftId;
        this.mMarvelBox = MarvelBox.create(context);
        this.mOperatorManager = operatorManager;
        this.mPannelView = new EditorPannelView(context, this);
        this.mEditCallback = callback;
        // Runs last because initData and addMediaToProject use the operator manager, the panel
        // view and the callback, which must already be assigned.
        initData(videoList);
    }

    @Override
    public View getView() {
        return mPannelView;
    }

    private void initData(List<String> videoList) {
        // Registers this presenter as the main track's default event listener, so main-track
        // events are delivered to the callbacks below.
        mOperatorManager.getMainTrackOperator().setDefaultTrackEventListener(this);
        prepareDefaultFontTTF();
        // Clears EditorHelper's clip-id-to-data bindings before any are bound again by
        // fillTrackData or addMusicTrack.
        EditorHelper.clearBaseData();
        // Cases 1 and 2 follow mFrom as described on that field, and no default branch exists.
        switch (mFrom) {
            case 1:
                addMediaToProject(videoList);
                break;
            case 2:
                loadFromDraft();
                break;
        }
    }


    public void addMediaToProject(List<String> videoList) {
        // If the operator rejects the list, the user sees a format toast and the presenter
        // finishes. The return keeps the resolution and thumb-strip code from running on a failed
        // project.
        boolean isSuccess = mOperatorManager.getMainTrackOperator().addMediaClipList(videoList);
        if (!isSuccess) {
            ToastUtils.toastShow(mContext, R.string.format_not_supported);
            finish();
            return;
        }
        // Reads the resolution of the first path and gives the host the ratio type closest to
        // width by height. This relies on the list holding at least one path.
        Session.initVideoResolution(videoList.get(0), (width, height) ->
                mEditCallback.changeRatio(TemplateRatio.getCloseRatioType(width, height)));
        // Sizes the thumbnail strip from the total main-track duration in microseconds.
        mPannelView.setThumbViewByDurationUs(mOperatorManager.getTrackData().getMainTrackDurationUs());
    }

    private void loadFromDraft() {
        // The draft record and its extra info come back in a callback, and all loading below
        // happens inside it.
        DraftManager.getInstance().queryDraft(mDraftId, (draft, extraInfo) -> {
            mMarvelBox.load(DraftManager.getInstance().getMarvelJsonFilePath(mDraftId), new ResourceInspector() {
                @Override
                public Ret onResourceInspect(Map<String, String> map) {
                    // Reports Stop when no file exists at the resource's "path" entry, and Pass
                    // otherwise.
                    boolean isSourceFileExists = FileUtil.isFileExist(map.get("path"));
                    if (!isSourceFileExists) {
                        return Ret.Stop;
                    }
                    return Ret.Pass;
                }
            });
            List<ResourceInfo> sourceList = EditorHelper.getSortMainTrackSourceList(mMarvelBox);
            // A draft with no main-track sources can't be edited, so the screen closes with a
            // read-failure toast. This casts mContext to Activity, so the context must be one.
            if (sourceList == null || sourceList.isEmpty()) {
                ((Activity) mContext).finish();
                ToastUtils.toastShow(mContext, R.string.read_data_fail);
                return;
            }
            //填充数据
            fillTrackData(draft, extraInfo, sourceList);
            //延迟刷新
            ThreadManager.postDelayed(2, () -> {
                mPannelView.setThumbViewByDurationUs(mOperatorManager.getMainTrackDurationUs());
                mPannelView.refreshTrackMinView(mOperatorManager.getTrackData());
            }, 100);
        });
    }

    /**
     * Rebuilds clip objects from the draft in two passes: every main clip is added before any
     * child clip, whatever order the draft lists its tracks in.
     */
    private void fillTrackData(MarvelDraft draft, EditorExtraInfo extraInfo, List<ResourceInfo> sourceList) {
        //设置尺寸比例信息
        if (extraInfo != null) {
            // Each value is used only when it is non-empty and all digits. For example "3" becomes
            // changeRatio(3), while "", "-1" or "16:9" are ignored and the current ratio stays.
            if (!TextUtils.isEmpty(extraInfo.mRatioType) && TextUtils.isDigitsOnly(extraInfo.mRatioType)) {
                mEditCallback.changeRatio(Integer.valueOf(extraInfo.mRatioType));
            }
            if (!TextUtils.isEmpty(extraInfo.mVideoWidth) && TextUtils.isDigitsOnly(extraInfo.mVideoWidth)) {
                Session.setVideoWidth(Integer.valueOf(extraInfo.mVideoWidth));
            }
            if (!TextUtils.isEmpty(extraInfo.mVideoHeight) && TextUtils.isDigitsOnly(extraInfo.mVideoHeight)) {
                Session.setVideoHeight(Integer.valueOf(extraInfo.mVideoHeight));
            }
        }
        //设置物料数据
        List<BaseData> materialDetailList = extraInfo == null ? null : extraInfo.mMaterialDetailList;
        // Rebinds every saved material entry to its clip id, so getAllChildDataList can find it
        // again on the next save.
        if (materialDetailList != null) {
            for (BaseData materialData : materialDetailList) {
                EditorHelper.bindBaseData(materialData.mClipId, materialData);
            }
        }
        //文案设置
        List<String> autoWordClipIdList = extraInfo == null ? null : extraInfo.mAutoWordClipIdList;
        //语音解析出来的文案id
        if (autoWordClipIdList == null || autoWordClipIdList.isEmpty()) {
            // Speech-derived word ids are used only when the auto-word list is null or empty.
            // Either list then marks which word clips are auto words.
            autoWordClipIdList = extraInfo == null ? null : extraInfo.mSpeechWordClipIdList;
        }
        // Main sources are loaded into the operator first, and main clip infos are then added from
        // the draft tracks.
        mOperatorManager.getMainTrackOperator().loadDraft(sourceList);
        for (int i = 0; i < draft.mTrackList.size(); i++) {
            MarvelDraft.Track track = draft.mTrackList.get(i);

            for (MarvelDraft.TrackClip trackClip : track.mTrackClipList) {
                // For a main clip, any material entry with the same id is copied into a fresh
                // TransferData and becomes that clip's transition.
                BaseData trackMaterialData = findTrackMaterialData(trackClip.mId, extraInfo == null ? null : extraInfo.mMaterialDetailList);
                if ("main".equals(track.mTrackType)) {
                    //主轨道加载
                    String path = EditorHelper.findSource(mMarvelBox, trackClip.mResId).mPath;
                    MainClipInfo clipInfo = new MainClipInfo();
                    clipInfo.setClipId(trackClip.mId);
                    clipInfo.setPath(path);
                    clipInfo.setSourceStartTimeUs(trackClip.sourceStartTimeUs);
                    clipInfo.setStartTimeUs(trackClip.startTimeUs);
                    clipInfo.setEndTimeUs(trackClip.stopTimeUs);
                    clipInfo.setSpeed(trackClip.speed);
                    if (trackMaterialData != null) {
                        TransferData originTransferData = new TransferData();
                        originTransferData.copy(trackMaterialData);
                        clipInfo.setTransition(originTransferData);
                    }
                    mOperatorManager.addTrackInfo(clipInfo);
                }
            }
        }

        for (int i = 0; i < draft.mTrackList.size(); i++) {
            MarvelDraft.Track track = draft.mTrackList.get(i);

            for (MarvelDraft.TrackClip trackClip : track.mTrackClipList) {
                BaseData trackMaterialData = findTrackMaterialData(trackClip.mId, extraInfo == null ? null : extraInfo.mMaterialDetailList);
                // Main clips were already added in the first pass.
                if ("main".equals(track.mTrackType)) {
                    continue;
                }

                BaseClip clipInfo = null;
                //音乐轨道
                if ("music".equals(track.mTrackType)) {
                    clipInfo = new MusicClipInfo();
                    ((MusicClipInfo) clipInfo).setVolume((int) (trackClip.volume * 100));
                    //滤镜轨道
                } else if ("lookup".equals(track.mTrackType)) {
                    clipInfo = new FilterClipInfo();
                    //文字轨道
                } else if ("text".equals(track.mTrackType)) {
                    clipInfo = new WordClipInfo();
                    // Text comes from the marvel editor by clip id and doubles as the clip name,
                    // so the fallback below applies only when that text is empty.
                    String text = mMarvelBox.meEditor.getContentText(trackClip.mId);
                    ((WordClipInfo) clipInfo).setText(text);
                    clipInfo.setClipName(text);
                    //标记语音生成的文案
                    if (autoWordClipIdList != null) {
                        ((WordClipInfo) clipInfo).setAutoWord(autoWordClipIdList.contains(trackClip.mId));
                    }
                } else if ("sticker".equals(track.mTrackType)) {
                    clipInfo = new StickerClipInfo();
                } else {
                    // Track types other than music, lookup, text and sticker are skipped, as are
                    // main tracks.
                    continue;
                }
                //设置名字
                if (TextUtils.isEmpty(clipInfo.getClipName())) {
                    // Nameless clips take their material's name, or "" when the clip has no
                    // material data or detail.
                    clipInfo.setClipName(trackMaterialData == null || trackMaterialData.mMaterialDetail == null ? "" : trackMaterialData.mMaterialDetail.getName());
                }
                clipInfo.setStartTimeUs(trackClip.startTimeUs);
                clipInfo.setEndTimeUs(trackClip.stopTimeUs);
                clipInfo.setClipId(trackClip.mId);
                mOperatorManager.addTrackInfo(clipInfo);
            }
        }
    }

    /**
     * Linear search by clip id, where the first match wins. A null or empty id or a null list
     * gives null, and null entries are skipped.
     */
    private BaseData findTrackMaterialData(String clipId, List<BaseData> materialDetailList) {
        if (TextUtils.isEmpty(clipId) || materialDetailList == null) {
            return null;
        }
        for (BaseData baseData : materialDetailList) {
            if (baseData != null && clipId.equals(baseData.mClipId)) {
                return baseData;
            }
        }
        return null;
    }


    @Override
    public void onAddMediaClick() {
        NavigateHelper.toChooseMedia(mContext);
    }

    public void addMusicTrack(String musicPath, String prettyName, long startTime) {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        // Asks for the operator for type 2 at startTime and casts it to MusicTrackOperator. The
        // new clip is selected only when a non-empty id comes back.
        String clipId = ((MusicTrackOperator) mOperatorManager.getAvailableOperator(2, startTime)).addMusic(musicPath, prettyName, startTime);
        if (!TextUtils.isEmpty(clipId)) {
            mOperatorManager.selectClip(clipId);
        }
        MusicData musicData = new MusicData();
        musicData.mClipId = clipId;
        MaterialDetail materialDetail = new MaterialDetail();
        materialDetail.setName(prettyName);
        musicData.mMaterialDetail = materialDetail;
        // Binds the music's pretty name as material data, so saveDraft stores it and fillTrackData
        // can restore the clip name.
        EditorHelper.bindBaseData(clipId, musicData);
        //轨道刷新
        mPannelView.refreshChildTrack(2, mOperatorManager.getTrackData());
    }

    public boolean addWordTrack() {
        // Clears every selection first, so the new word clip ends up as the only selected clip.
        mOperatorManager.unSelectAll();
        BaseTrackOperator baseTrackOperator = mOperatorManager.getAvailableOperator(3, 3000000L);
        WordTrackOperator availableTrackOperator = (WordTrackOperator) baseTrackOperator;
        String clipId = availableTrackOperator.addWord();
        // An empty id means the operator couldn't place the word. The method then returns false
        // with no selection or refresh.
        if (TextUtils.isEmpty(clipId)) {
            //添加失败
            return false;
        }
        mOperatorManager.selectClip(clipId);
        mPannelView.refreshChildTrack(DataConst.CLIP_TYPE_WORD, mOperatorManager.getTrackData());
        return true;
    }

    public String updateWordText(String text) {
        BaseClip selectClipInfo = mOperatorManager.getSelectClipInfo();
        // Returns "" when nothing is selected or the selection isn't a word clip. Callers get the
        // clip id only after a real update.
        if (selectClipInfo == null || selectClipInfo.getClipType() != DataConst.CLIP_TYPE_WORD) {
            return "";
        }
        BaseTrackOperator selectClipOperator = mOperatorManager.getOperatorByClip(selectClipInfo.getClipId());
        // Also returns "" when the clip's operator is not a WordTrackOperator, so the cast below
        // only runs on that type.
        if (!(selectClipOperator instanceof WordTrackOperator)) {
            return "";
        }
        ((WordTrackOperator) selectClipOperator).updateText((WordClipInfo) selectClipInfo, text);
        mPannelView.refreshChildTrack(3, mOperatorManager.getTrackData());
        return selectClipInfo.getClipId();
    }

    @Override
    public void onFrameDragChange(float percent) {
        mOperatorManager.setCusProgress(percent);
        // Converts the drag fraction to a play time. For example 0.25 of a 20,000,000 µs track
        // seeks to 5,000,000 µs.
        long curTimeUs = (long) (percent * mOperatorManager.getMainTrackDurationUs());
        mEditCallback.seekTo(curTimeUs);
        // Pauses playback and hides every bubble. The selected word or sticker then gets its
        // bubble back if it is visible at the new time.
        mEditCallback.playOrPausePlayer(false);
        //拖动隐藏所有气泡
        mEditCallback.hideAllBubble();
        updateBubbleSelectState();
    }

    @Override
    public void onFrameClick(float percent) {
        //点击只允许出现一个选中clip。取消其他所有剪辑的选中状态
        mOperatorManager.getMainTrackOperator().unSelectAll();
        // Same fraction-to-time conversion as a drag. The main clip covering that time is
        // selected, and the state switches to main edit only when a clip was hit.
        long clickAtUs = (long) (mOperatorManager.getMainTrackDurationUs() * percent);
        DefaultClipInfo clipInfo = mOperatorManager.getMainTrackOperator().selectClip(clickAtUs);
        if (clipInfo != null) {
            refreshMainClipSelectSliderView();
            mEditCallback.notifyStateChange(STATE_MAIN_EDIT);
        }
    }

    @Override
    public void onSplitSliderClick(String clipId) {
        // Split sliders are keyed by the clip before the split, as reShowAllSplitSlider adds them,
        // so the dialog shows that clip's transition.
        DefaultClipInfo defaultClipInfo = mOperatorManager.getMainTrackOperator().findClipInfo(clipId);
        if (defaultClipInfo != null) {
            mOperatorManager.getMainTrackOperator().selectClip(clipId);
            mPannelView.hideSelectSlider();
            mEditCallback.showTransferDialog(defaultClipInfo.getTransition());
        }
    }

    @Override
    public void onBlankClick() {
        mOperatorManager.unSelectAll();
        mEditCallback.notifyStateChange(STATE_DEFAULT);
    }

    @Override
    public boolean onClipDragPercentChange(String clipId, float startPercent, float endPercent) {
        // The manager applies the new start and end fractions, and its result tells the view
        // whether the drag was accepted.
        return mOperatorManager.changeClipDuration(clipId, startPercent, endPercent);
    }

    public void showChildTrackBannerView() {
        mPannelView.showChildTrackBannerView();
    }

    @Override
    public void onChildClipClick(String clipId) {
        // Selects the tapped child clip, then redraws the track of that clip's own type and
        // refreshes its bubble. An unknown id leaves the view unchanged.
        mOperatorManager.selectClip(clipId);
        BaseClip clipInfo = mOperatorManager.getClipInfo(clipId);
        if (clipInfo != null) {
            mPannelView.refreshChildTrack(clipInfo.getClipType(), mOperatorManager.getTrackData());
            updateBubbleSelectState();
        }
    }

    public void playProgress(float percent) {
        // Keeps the manager's progress in step with playback before scrolling the strip, because
        // bubble checks read the manager's play time.
        mOperatorManager.setCusProgress(percent);
        mPannelView.scrollThumbView(percent);
    }

    public void seekTo(long currentTimeUs) {

    }


    private void prepareDefaultFontTTF() {
        // The font is prepared through a Task with the shared MarvelBox rather than inline on the
        // caller.
        Task.build(() -> EditorHelper.prepareDefaultFontTTF(mContext, mMarvelBox)).start();
    }

    @Override
    public void onFrameChanged(Thumb thumb) {
        // Draws each thumbnail as it arrives. onFrameComplete then redraws the full list.
        mPannelView.drawThumbBitmap(thumb);
    }

    @Override
    public void onFrameComplete() {
        // After all frames are ready, every clip thumbnail is redrawn and the split sliders are
        // added again, because they are laid over the strip.
        mPannelView.refreshThumbBitmaps(mOperatorManager.getMainTrackOperator().getAllClipThumbList());
        reShowAllSplitSlider();
    }

    @Override
    public void onScaleChange(float scale) {

    }

    public void onMainClipDataChange() {
        refreshMainClipView();
        // refreshMainClipView hides the select slider, so it is restored only while main edit is
        // the current state.
        if (getCurrentState() == STATE_MAIN_EDIT) {
            refreshMainClipSelectSliderView();
        }
    }

    public void refreshMainClipView() {
        //主轨数据变换刷新
        mPannelView.setThumbViewByDurationUs(mOperatorManager.getMainTrackDurationUs());
        // Hides the slider, then rebuilds thumbnails and split sliders from the new main-track
        // layout.
        mPannelView.hideSelectSlider();
        mPannelView.refreshThumbBitmaps(mOperatorManager.getMainTrackOperator().getAllClipThumbList());
        reShowAllSplitSlider();
    }

    private void refreshMainClipSelectSliderView() {
        List<BaseTrackInfo> clipInfoList = mOperatorManager.getTrackData().getTrackInfoList();
        for (BaseTrackInfo trackInfo : clipInfoList) {
            // Only tracks of type 1 are scanned for selected clips.
            if (trackInfo.getType() != 1) {
                continue;
            }
            List<BaseClip> clipList = (List<BaseClip>) trackInfo.getClipList();
            for (BaseClip baseClip : clipList) {
                if (baseClip.isSelected()) {
                    // Clip times become fractions of the main track. For example
                    // 2,000,000–6,000,000 µs in an 8,000,000 µs track gives 0.25–0.75, and split
                    // sliders are removed while the selection is shown.
                    float startPercent = baseClip.getStartTimeUs() * 1.0f / mOperatorManager.getMainTrackDurationUs();
                    float endPercent = baseClip.getEndTimeUs() * 1.0f / mOperatorManager.getMainTrackDurationUs();
                    mPannelView.selectClipView(startPercent, endPercent);
                    mPannelView.removeAllSplitSlider();
                }
            }
        }
    }

    private void reShowAllSplitSlider() {
        // Old sliders are removed first, so each call leaves exactly one slider per boundary.
        mPannelView.removeAllSplitSlider();
        List<DefaultClipInfo> clipInfoList = mOperatorManager.getMainTrackOperator().getAllClipInfo();
        //添加转场点
        if (clipInfoList.size() > 1) {
            // n clips give n−1 sliders, each at the start of clip i and keyed by clip i−1, flagged
            // by whether that clip has a transition. For example clips starting at 0, 4 s and 7 s
            // in 10 s give sliders at 0.4 and 0.7.
            for (int i = 1; i < clipInfoList.size(); i++) {
                float percent = clipInfoList.get(i).getStartTimeUs() * 1.0f / mOperatorManager.getMainTrackDurationUs();
                mPannelView.addSplitSlider(clipInfoList.get(i - 1).getClipId(), clipInfoList.get(i - 1).getTransition() != null, percent);
            }
        }
    }

    public void onEditDataChange() {
        // Redraws the child track that matches the current state. Main is used for states without
        // a child track.
        mPannelView.refreshChildTrack(getCurTrackType(), mOperatorManager.getTrackData());
    }


    @Override
    public int getCurrentState() {
        // The state lives in the host, so every state check in this class reads it again from the
        // callback.
        return mEditCallback.getCurrentState();
    }

    private int getCurTrackType() {
        int trackType = DataConst.CLIP_TYPE_MAIN;
        // Effect, pip, default and any other state fall back to the main clip type here.
        switch (getCurrentState()) {
            case STATE_MUSIC_EDIT:
                trackType = DataConst.CLIP_TYPE_MUSIC;
                break;
            case STATE_WORD_EDIT:
                trackType = DataConst.CLIP_TYPE_WORD;
                break;
            case STATE_FILTER_EDIT:
                trackType = DataConst.CLIP_TYPE_FILTER;
                break;
            case STATE_STICKER_EDIT:
                trackType = DataConst.CLIP_TYPE_STICKER;
                break;
            default:
        }
        return trackType;
    }

    public boolean isNeedShowBubble(String clipId, int operator) {
        //非文字、贴纸编辑状态不需要显示
        if (getCurrentState() != STATE_WORD_EDIT && getCurrentState() != STATE_STICKER_EDIT) {
            return false;
        }
        //文字编辑的时候，贴纸气泡不要显示
        if (getCurrentState() == STATE_WORD_EDIT && operator != 0) {
            return false;
        }
        //贴纸编辑的时候，文字气泡不需要显示
        if (getCurrentState() == STATE_STICKER_EDIT && operator != 1) {
            return false;
        }
        // Visible when start ≤ play time < end, using the marvel editor's times. A clip spanning
        // 1–3 s shows at 1 s but not at 3 s.
        boolean isInVisibleTime = mMarvelBox.meEditor.getClipStartTimeUs(clipId) <= mOperatorManager.getCurPlayTimeUs()
                && mMarvelBox.meEditor.getClipEndTimeUs(clipId) > mOperatorManager.getCurPlayTimeUs();
        return isInVisibleTime;
    }


    private void updateBubbleSelectState() {
        // Only word and sticker states have bubbles. The selected clip must match the state's type
        // and cover the current play time.
        if (getCurrentState() != STATE_WORD_EDIT && getCurrentState() != STATE_STICKER_EDIT) {
            return;
        }
        BaseClip selectClipInfo = mOperatorManager.getSelectClipInfo();
        if (selectClipInfo == null) {
            return;
        }
        //文字编辑状态，不更新贴纸的选中状态
        if (getCurrentState() == STATE_WORD_EDIT && selectClipInfo.getClipType() != DataConst.CLIP_TYPE_WORD) {
            return;
        }
        //贴纸编辑状态，不更新文字的选中状态
        if (getCurrentState() == STATE_STICKER_EDIT && selectClipInfo.getClipType() != DataConst.CLIP_TYPE_STICKER) {
            return;
        }
        // Here the time window includes both ends and uses the clip info's own start and end
        // times.
        if (mOperatorManager.getCurPlayTimeUs() < selectClipInfo.getStartTimeUs()
                || mOperatorManager.getCurPlayTimeUs() > selectClipInfo.getEndTimeUs()) {
            return;
        }
        // Adds the bubble if it's missing, then positions and selects it, in that order, so the
        // later calls find a bubble.
        mEditCallback.addBubbleViewIfNeed(selectClipInfo.getClipId(), selectClipInfo.getClipType() == DataConst.CLIP_TYPE_WORD ? 0 : 1);
        mEditCallback.updateBubblePosition(selectClipInfo.getClipId());
        mEditCallback.selectBubble(selectClipInfo.getClipId());
    }

    public List<BaseClip> getNeedHandleChildClipList() {
        // Returns null, not an empty list, outside the word and sticker states. Inside them it
        // keeps word and sticker clips visible at the current time.
        if (getCurrentState() != STATE_WORD_EDIT && getCurrentState() != STATE_STICKER_EDIT) {
            return null;
        }
        List<BaseClip> clipList = mOperatorManager.getAllChildClips();
        List<BaseClip> needHandleList = new ArrayList<>();
        for (BaseClip clip : clipList) {
            if (clip.getClipType() != DataConst.CLIP_TYPE_WORD && clip.getClipType() != DataConst.CLIP_TYPE_STICKER) {
                continue;
            }
            //过滤当前画布不需要显示的clip
            if (mOperatorManager.getCurPlayTimeUs() < mMarvelBox.meEditor.getClipStartTimeUs(clip.getClipId())
                    || mOperatorManager.getCurPlayTimeUs() >= mMarvelBox.meEditor.getClipEndTimeUs(clip.getClipId())) {
                continue;
            }
            needHandleList.add(clip);
        }
        return needHandleList;
    }


    private List<String> getAllAutoWordTrackClipIdList() {
        List<String> autoWordClipIdList = new ArrayList<>();
        List<BaseTrackInfo> trackInfoList = mOperatorManager.getTrackData().getTrackInfoList();
        for (BaseTrackInfo trackInfo : trackInfoList) {
            List<BaseClip> clipList = (List<BaseClip>) trackInfo.getClipList();
            for (BaseClip baseClip : clipList) {
                // The type check runs first, so the cast is only reached for word-type clips.
                if (baseClip.getClipType() == DataConst.CLIP_TYPE_WORD && ((WordClipInfo) baseClip).isAutoWord()) {
                    autoWordClipIdList.add(baseClip.getClipId());
                }
            }
        }
        return autoWordClipIdList;
    }

    public void export() {
        // Saves before setting the flag, so this save runs and later ones are skipped. The export
        // screen then gets the project id and the first media path.
        saveDraft(null);
        mHasSaveDraft = true;
        NavigateHelper.toExportActivity(mContext, mMarvelBox.getId(), mOperatorManager.getMainTrackOperator().getFirstMediaPath());
    }

    public void saveDraft(DraftManager.IDraftExportListener listener) {
        // Returns with no callback after an export, so the listener isn't called in that case.
        if (mHasSaveDraft) {
            return;
        }
        //没有素材路径时不保存
        String firstMediaPath = mOperatorManager.getMainTrackOperator().getFirstMediaPath();
        // With no media on the main track there is nothing to save, and again the listener isn't
        // called.
        if (TextUtils.isEmpty(firstMediaPath)) {
            return;
        }
        // The bound MarvelBox is the one that saves the draft and is destroyed once the save
        // callback has run.
        MarvelBox marvelBox = mMarvelBox.bind(this);
        Map<String, String> extraMap = new HashMap<>();
        // Numbers are stored as strings, which fillTrackData parses back only when they are all
        // digits.
        extraMap.put("editor_video_ratio_type", String.valueOf(Session.ratio()));
        extraMap.put("editor_video_width", String.valueOf(Session.videoWidth()));
        extraMap.put("editor_video_height", String.valueOf(Session.videoHeight()));
        extraMap.put("editor_material_detail", JSON.toJSONString(getAllChildDataList()));
        //自动生成的文案id也需要保存
        extraMap.put("editor_auto_word_clipid", JSON.toJSONString(getAllAutoWordTrackClipIdList()));
        // All three draft actions use the same draft id, and the listener gets the save result
        // before the bound box is destroyed.
        marvelBox.saveDraft(isSuccess -> {
            if (listener != null) {
                listener.onDraftExportComplete(isSuccess);
            }
            marvelBox.destroy();
        }, new CoreDraftAction(mDraftId).type(1).firstPath(firstMediaPath),
                new ExtraDraftAction(mDraftId).extra(extraMap),
                new MarvelDraftAction(mDraftId));
    }

    public List<BaseData> getAllChildDataList() {
        List<BaseData> dataList = new ArrayList<>();
        List<BaseClip> mClipList = mOperatorManager.getAllChildClips();
        // Returns an empty list, never null. Clips with no bound data are left out, so only clips
        // that have material data are saved.
        if (mClipList == null || mClipList.isEmpty()) {
            return dataList;
        }
        for (BaseClip clipInfo : mClipList) {
            //通过clip id拿到对应的data数据
            BaseData data = EditorHelper.getBaseData(clipInfo.getClipId());
            if (data == null) {
                continue;
            }
            dataList.add(data);
        }
        return dataList;
    }

    public boolean canUnRedo() {
        // Both methods report false whatever the edit history, so undo and redo are never offered.
        return false;
    }

    public boolean canRedo() {
        return false;
    }

    @Override
    public void notifyStateChange(int state) {
        switch (state) {
            // Clears the selection, redraws the mini track view and adds the split sliders back,
            // because selecting a main clip removed them.
            case STATE_DEFAULT://画布未选中状态
                mOperatorManager.unSelectAll();
                mPannelView.hideSelectSlider();
                mPannelView.refreshTrackMinView(mOperatorManager.getTrackData());
                //轨道滚动回起始点
                mPannelView.showChildTrackMinView();
                reShowAllSplitSlider();
                break;
            case STATE_MAIN_EDIT:
                // Keeps the current selection, so the clip picked by onFrameClick stays selected.
                mPannelView.refreshTrackMinView(mOperatorManager.getTrackData());
                //轨道滚动回起始点
                mPannelView.showChildTrackMinView();
                break;
            case STATE_MUSIC_EDIT:
            case STATE_WORD_EDIT:
            case STATE_FILTER_EDIT:
            case STATE_STICKER_EDIT:
                mOperatorManager.unSelectAll();
                mPannelView.hideSelectSlider();
                showChildTrackBannerView();
                // An unmapped state would pass -1. Effect, pip and any state not listed here fall
                // out of the switch with no change.
                mPannelView.refreshChildTrack(sStateMap.get(state) == null ? -1 : sStateMap.get(state), mOperatorManager.getTrackData());
                break;
        }
    }


}
