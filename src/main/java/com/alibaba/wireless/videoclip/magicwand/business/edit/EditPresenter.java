/*
 * Builds and coordinates the video editor screen. The constructor sets the session template type
 * and creates one TrackOperatorManager over a MarvelBox. It hands that manager to the transfer
 * dialog, header, editor and bottom presenters, then stacks their views in a FrameLayout. Child
 * presenters call back through OnEditCallback and the word interfaces, and this class routes each
 * call to the children that need it, so seeks, state changes and bubble edits reach the player
 * header and the timeline editor together. mState is the shared edit mode: it decides whether data
 * changes refresh sticker bubbles and whether bubble or keyboard events act on word text.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.BottomNavPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.EditorPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.header.EditorHeaderPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DataConst;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.TrackOperatorManager;
import com.alibaba.wireless.videoclip.magicwand.business.edit.top.EditorTopPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferPanelDialog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.IWordAction;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleDrawer;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogConfigFactory;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.hint.HintDialogManager;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.taobao.taopai.business.music2.request.list.MusicInfo;

import java.util.ArrayList;
import java.util.List;

class EditPresenter extends BasePresenter implements DraftManager.IDraftExportListener, OnEditCallback, WordPresenter.IWordPresenterCallBack, IWordAction {

    private EditorTopPresenter mEditorTopPresenter;
    private EditorHeaderPresenter mEditorHeaderPresenter;
    private EditorPresenter mEditorPresenter;
    private TransferPanelDialog mTransferPanelDialog;
    private BottomNavPresenter mBottomPanelPresenter;
    private WordPresenter mWordPresenter;
    private FrameLayout mEditView;
    private TrackOperatorManager mOperatorManager;

    /**
     * Current edit mode, one of the EditState constants, which are reachable unqualified because
     * OnEditCallback extends EditState. Only notifyStateChange writes it.
     */
    private int mState = STATE_DEFAULT;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The order matters. The session template type is set before any child exists, the operator
     * manager must exist before initData passes it to the children, and initView reads each
     * child's getView, so it must run last.
     */
    EditPresenter(Context context, int sceneType, List<String> filePathList, String draftId) {
        super(context);
        initSession();
        initOperatorManager();
        initData(sceneType, filePathList, draftId);
        initView();
    }

    private void initOperatorManager() {
        mOperatorManager = new TrackOperatorManager(MarvelBox.create(mContext));
    }

    /**
     * Every child that edits tracks receives the same mOperatorManager, so a change made through
     * one is seen by the others. The top and word presenters get only the context and this
     * callback.
     */
    private void initData(int sceneType, List<String> filePathList, String draftId) {
        mTransferPanelDialog = new TransferPanelDialog(mContext, mOperatorManager, this);

        //播放器上部分
        mEditorTopPresenter = new EditorTopPresenter(mContext, this);
        //播放器部分
        mEditorHeaderPresenter = new EditorHeaderPresenter(mContext, mOperatorManager, this);
        //编辑器部分
        mEditorPresenter = new EditorPresenter(mContext, sceneType, filePathList, draftId, mOperatorManager, this);
        //按钮部分
        mBottomPanelPresenter = new BottomNavPresenter(mContext, mOperatorManager, this);
        //文本编辑部分
        mWordPresenter = new WordPresenter(mContext, this);
    }

    /**
     * FrameLayout draws later children on top. The top bar, added after the header, therefore
     * overlays the header's 45dp top margin, and the bottom panel overlays the lower part of the
     * editor.
     */
    private void initView() {
        mEditView = new FrameLayout(mContext);
        mEditView.setBackgroundColor(UIConst.color_1F1F1F);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = UIConst.dp45;
        mEditView.addView(mEditorHeaderPresenter.getView(), params1);

        mEditView.addView(mEditorTopPresenter.getView(), FrameLayout.LayoutParams.MATCH_PARENT, UIConst.dp45);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The editor starts below the top bar, the player area of height sPlayerHeight and a
        // further dp40 strip, so changing the player height moves the editor too.
        params2.topMargin = UIConst.dp45 + EditorHeaderPresenter.sPlayerHeight + UIConst.dp40;
        mEditView.addView(mEditorPresenter.getView(), params2);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIConst.dp70);
        params.gravity = Gravity.BOTTOM;
        mEditView.addView(mBottomPanelPresenter.getView(), params);

        // The word view is added in a posted runnable, so it ends up as the last child and draws
        // over everything else. Until that runnable runs, mEditView does not contain it.
        ThreadManager.post(2, new Runnable() {
            @Override
            public void run() {
                mEditView.addView(mWordPresenter.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
    }

    @Override
    public View getView() {
        return mEditView;
    }

    @Override
    public void onCreate() {
        mEditorTopPresenter.performCreate();
        mEditorPresenter.performCreate();
        mEditorHeaderPresenter.performCreate();
        mBottomPanelPresenter.performCreate();
    }

    @Override
    public void onEnterScope() {
        mEditorTopPresenter.performEnterScope();
        mEditorHeaderPresenter.performEnterScope();
        mEditorPresenter.performEnterScope();
        mBottomPanelPresenter.performEnterScope();
    }

    @Override
    public void onExitScope() {
        mEditorTopPresenter.performExitScope();
        mEditorHeaderPresenter.performExitScope();
        mEditorPresenter.performExitScope();
        mBottomPanelPresenter.performExitScope();
    }

    @Override
    public void onDestroy() {
        mEditorTopPresenter.performDestroy();
        mEditorHeaderPresenter.performDestroy();
        mEditorPresenter.performDestroy();
        mBottomPanelPresenter.performDestroy();
    }

    /**
     * Results other than RESULT_OK are ignored. Request 2 brings a "paths" list of media to add,
     * request 4 brings a MusicInfo, and other codes do nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                ArrayList<String> filePathList = data.getStringArrayListExtra("paths");
                mEditorPresenter.addMediaToProject(filePathList);
                break;
            case 4:
                MusicInfo musicInfo = (MusicInfo)data.getSerializableExtra("music_info");
                // The L suffix makes the duration product a long, so it is not computed in int
                // arithmetic.
                mEditorPresenter.addMusicTrack(musicInfo.filePath, musicInfo.name, musicInfo.duration * 1000L);
                break;
            default:
                break;
        }
    }

    /**
     * Both the player header and the editor timeline are moved, so the preview and the timeline
     * stay at the same time.
     */
    @Override
    public void seekTo(long timeUs) {
        mEditorHeaderPresenter.seekTo(timeUs);
        mEditorPresenter.seekTo(timeUs);
    }

    @Override
    public void playOrPausePlayer(boolean isPlaying) {
        mEditorHeaderPresenter.playOrPausePlayer(isPlaying);
    }

    /**
     * The editor always refreshes. Only in sticker mode are all bubbles rebuilt, and a selected
     * sticker has its bubble resized with kind 1 (words use 0, as in onInputChange).
     */
    @Override
    public void onEditDataChange() {
        mEditorPresenter.onEditDataChange();

        if (mState == STATE_STICKER_EDIT) {
            refreshAllBubble();
            BaseClip baseClip = mOperatorManager.getSelectClipInfo();
            if (baseClip == null) {
                return;
            }
            if (baseClip.getClipType() == DataConst.CLIP_TYPE_STICKER) {
                mEditorHeaderPresenter.checkUpdateBubbleSize(baseClip.getClipId(), 1);
            }
        }
    }

    @Override
    public void onMainClipDataChange() {
        mEditorPresenter.onMainClipDataChange();
    }

    @Override
    public void redo() {

    }

    @Override
    public void undo() {

    }

    @Override
    public void export() {
        // Playback is paused before the editor starts exporting.
        mEditorHeaderPresenter.playOrPausePlayer(false);
        mEditorPresenter.export();
    }

    @Override
    public void showTransferDialog(TransferData transferData) {
        mTransferPanelDialog.show(transferData);
    }

    @Override
    public void onPlayProgress(float progress) {
        mEditorPresenter.playProgress(progress);
    }

    /**
     * The keyboard is opened before the track is added. On success the input box is cleared so the
     * new clip starts from empty text, and the bubbles are rebuilt so the new clip gets one.
     */
    @Override
    public void addWordTrack() {
        mWordPresenter.openKeyBoard();
        boolean success = mEditorPresenter.addWordTrack();
        if (success) {
            mWordPresenter.clearEditText();
            refreshAllBubble();
        } else {
            ToastUtils.toastShow(mContext, R.string.add_fail);
        }
    }

    /**
     * Works only when the selected clip is a word clip; otherwise a tip is shown. The clip's
     * current text is loaded into the word presenter before the style panel opens, together with
     * its auto-word flag.
     */
    @Override
    public void openWordStyle() {
        BaseClip baseClipInfo = mOperatorManager.getSelectClipInfo();
        if (baseClipInfo == null || baseClipInfo.getClipType() != DataConst.CLIP_TYPE_WORD) {
            ToastUtils.toastShow(mContext, R.string.add_word_tip);
            return;
        }
        String text = mOperatorManager.getWordTrackText(baseClipInfo.getClipId());
        mWordPresenter.setInitText(text);
        mWordPresenter.openWordStyle(isAutoWordClip());
    }

    @Override
    public void onInputChange(String content) {
        // Empty input is replaced by the hint string, so the track never holds empty text.
        // onKeyboardStateChanged treats that hint as empty and deletes the bubble when the
        // keyboard closes.
        if (TextUtils.isEmpty(content)) {
            content = ResourceUtil.getString(R.string.input_hint);
        }
        // updateWordText returns the id of the clip it changed, and that id is used to resize its
        // bubble as a word (kind 0).
        String clipId = mEditorPresenter.updateWordText(content);
        mEditorHeaderPresenter.checkUpdateBubbleSize(clipId, 0);
    }

    /**
     * The new mode is stored first and then pushed to the header, editor and bottom panel. The top
     * bar and the word presenter are not told.
     */
    @Override
    public void notifyStateChange(@StateOption int newState) {
        mState = newState;
        mEditorHeaderPresenter.notifyStateChange(newState);
        mEditorPresenter.notifyStateChange(newState);
        mBottomPanelPresenter.notifyStateChange(newState);
    }

    @Override
    public int getCurrentState() {
        return mState;
    }

    /**
     * The ratio type is stored in Session, converted to a float by TemplateRatio, and only that
     * float is given to the header.
     */
    @Override
    public void changeRatio(int ratioType) {
        Session.setRatio(ratioType);
        float ratioValue = TemplateRatio.getRatio(ratioType);
        mEditorHeaderPresenter.changeRatio(ratioValue);
    }

    @Override
    public void onBottomDialogStateChanged(int dialogType , boolean isShow) {
        // Only dialog type 1 affects the top bar. INVISIBLE hides it but keeps its 45dp space, so
        // the layout below does not shift.
        if (dialogType == 1) {
            mEditorTopPresenter.getView().setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void addBubbleViewIfNeed(String clipId , int clipType) {
        mEditorHeaderPresenter.addBubbleIfNeed(clipId, clipType);
    }

    /**
     * The bubble's frame is removed first, then the clip is deleted through its own operator. Only
     * a return code of 0 triggers a refresh; for any other code the frame is already gone but the
     * data views are not refreshed.
     */
    @Override
    public void deleteBubbleView(String clipId) {
        mEditorHeaderPresenter.removeActionFrame(clipId);
        int code = mOperatorManager.getOperatorByClip(clipId).deleteClip();
        if (code == 0) {
            onEditDataChange();
        }
    }

    /**
     * In word mode the clip's text is loaded and the keyboard is opened. In every mode the clip
     * becomes the selected one and the views refresh.
     */
    @Override
    public void editBubbleView(String clipId) {
        if (mState == STATE_WORD_EDIT) {
            String text = mOperatorManager.getWordTrackText(clipId);
            mWordPresenter.setInitText(text);
            mWordPresenter.openKeyBoard();
        }
        mOperatorManager.selectClip(clipId);
        onEditDataChange();
    }

    /**
     * Opens a transaction when a bubble touch begins; onBubbleStopTouch commits it, so a whole
     * drag is recorded as one change. The two calls must come in pairs.
     */
    @Override
    public void onBubbleStartTouch() {
        mOperatorManager.transact();
    }

    @Override
    public void onBubbleStopTouch(BubbleDrawer drawer) {
        mOperatorManager.commit();
    }

    @Override
    public void selectBubble(String clipId) {
        mEditorHeaderPresenter.selectBubble(clipId);
    }

    @Override
    public void hideAllBubble() {
        mEditorHeaderPresenter.unSelectAllBubble();
    }

    @Override
    public void onDraftExportComplete(boolean success) {
        if (success) {
            ToastUtils.toastShow(mContext, R.string.auto_save_draft_message);
        }
    }

    /**
     * Returns early when nothing is selected. Otherwise the header applies the style and the
     * selected clip's bubble is resized as a word (kind 0).
     */
    @Override
    public void updateTextStyle(int type, int sizeType, Object value, boolean isContinue) {
        if (mOperatorManager.getSelectClipInfo() == null) {
            return;
        }
        mEditorHeaderPresenter.updateTextStyle(sizeType, value, isContinue);
        mEditorHeaderPresenter.checkUpdateBubbleSize(mOperatorManager.getSelectClipInfo().getClipId(), 0);
    }

    @Override
    public boolean isNeedShowBubble(String clipId , int trackType) {
        return mEditorPresenter.isNeedShowBubble(clipId, trackType);
    }

    @Override
    public void updateBubblePosition(String clipId) {
        mEditorHeaderPresenter.updateBubblePosition(clipId);
    }

    /**
     * Tries to add a bubble for each child clip that needs one (word clips as kind 0, all others
     * as 1), and selects the last clip whose bubble was added. For example, if A succeeds, B fails
     * and C succeeds, C is selected.
     */
    @Override
    public void onBubbleContainerClick() {
        List<BaseClip> baseClipList = mEditorPresenter.getNeedHandleChildClipList();
        if (baseClipList == null) {
            return;
        }
        boolean hasActionFrame = false;
        String lastClipId = null;
        for (BaseClip clip : baseClipList) {
            boolean success = mEditorHeaderPresenter.addBubbleIfNeed(clip.getClipId(), clip.getClipType() == DataConst.CLIP_TYPE_WORD ? 0 : 1);
            if (success) {
                hasActionFrame = true;
                lastClipId = clip.getClipId();
            }
        }
        if (hasActionFrame && !TextUtils.isEmpty(lastClipId)) {
            mOperatorManager.selectClip(lastClipId);
            onEditDataChange();
        }
    }

    /**
     * Collects the clips of every track whose type is 3 or 4 into one list and hands it to the
     * header, which rebuilds the bubbles from it.
     */
    private void refreshAllBubble() {
        List<BaseTrackInfo> trackInfoList = mOperatorManager.getTrackData().getTrackInfoList();
        List<BaseClip> baseClipList = new ArrayList<>();
        for (BaseTrackInfo trackInfo : trackInfoList) {
            if (trackInfo.getType() == 3
                    || trackInfo.getType() == 4) {
                baseClipList.addAll(trackInfo.getClipList());
            }
        }
        mEditorHeaderPresenter.refreshAllBubble(baseClipList);
    }

    /**
     * False when nothing is selected or the selection is not a WordClipInfo.
     */
    private boolean isAutoWordClip() {
        BaseClip baseClipInfo = mOperatorManager.getSelectClipInfo();
        if (baseClipInfo != null && baseClipInfo instanceof WordClipInfo) {
            return ((WordClipInfo) baseClipInfo).isAutoWord();
        }
        return false;
    }

    /**
     * Acts only when the keyboard hides while in word mode with a selected clip. If that clip's
     * text is empty or equals the input hint, its bubble and clip are deleted, so closing the
     * keyboard without typing leaves no empty text track.
     */
    @Override
    public void onKeyboardStateChanged(boolean isShow, int layoutSize) {
        if (!isShow) {
            String clipId = null;
            if (mOperatorManager.getSelectClipInfo() != null) {
                clipId = mOperatorManager.getSelectClipInfo().getClipId();
            }
            if (!TextUtils.isEmpty(clipId) && mState == STATE_WORD_EDIT) {
                String text = mOperatorManager.getWordTrackText(clipId);
                // 文字是空话，清除bubble
                if (TextUtils.isEmpty(text) || text.equals(mContext.getString(R.string.input_hint))) {
                    deleteBubbleView(clipId);
                }
            }
        }
    }

    /**
     * Always returns true. Type 0 goes straight to the confirm dialog. Otherwise the word
     * presenter and then the bottom panel get the first chance, and the bottom panel is not asked
     * if the word presenter consumed the back press.
     */
    @Override
    public boolean performBack(int type) {
        if (type == 0) {
            showBackDialog();
            return true;
        }
        if (mWordPresenter.performBack(type) || mBottomPanelPresenter.performBack(type)) {
            return true;
        }
        showBackDialog();
        return true;
    }

    private void showBackDialog() {
        Dialog dialog = HintDialogManager.createHintDialog(mContext);
        HintDialogManager.updateHintDialogWithConfig(dialog,
                HintDialogConfigFactory.createHintConfig(
                        dialog,
                        mContext.getString(R.string.confirm_back_up),
                        v -> {
                            // The draft is saved with this presenter as the listener, so
                            // onDraftExportComplete shows the auto-save toast on success, and then
                            // the screen finishes.
                            mEditorPresenter.saveDraft(this);
                            finish();
                        })

        );
        dialog.show();
    }

    private void initSession() {
        Session.setTemplateType(1);
    }
}
