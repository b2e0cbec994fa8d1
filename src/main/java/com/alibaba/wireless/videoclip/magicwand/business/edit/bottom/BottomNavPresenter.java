/*
 * Drives the editor's bottom navigation bar: it builds a BottomNavView, fills it from
 * BottomNavSource's per-state item lists, and turns item clicks into either track edits through
 * the TrackOperatorManager or state changes through OnEditCallback. Panels for filter, sticker,
 * speed, volume and ratio are created on first use, kept for reuse, and report back through the
 * listener interfaces this class implements; opening most of them pauses playback. After an edit
 * succeeds, the presenter tells the callback whether main clip data or other edit data changed, so
 * other views can refresh. The current edit state is not stored here; it is always read from the
 * callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditState;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.OnEditCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterPanelDialog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DataConst;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.TrackOperatorManager;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ratio.RatioDialogItemView;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ratio.RatioPanelDialog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.speed.ChangeSpeedPanelDialog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.speed.ChangeSpeedView;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.OnStickerCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerPanelDialog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.volume.ChangeVolumeDialog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.volume.ChangeVolumeView;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.util.ToastUtils;

public class BottomNavPresenter extends BasePresenter implements EditState, BottomNavView.OnBottomNavCallback
    , FilterPresenter.IFilterOnClickListener, RatioDialogItemView.OnItemViewCallback, ChangeSpeedView.OnViewCallback
    , OnStickerCallback, ChangeVolumeView.IChangeMusicVolumeCallback{

    private BottomNavView mBottomNavView;
    private TrackOperatorManager mOperatorManager;
    private OnEditCallback mEditCallback;
    /**
     * Panels are null until first opened, then reused for every later open.
     */
    private FilterPanelDialog mFilterPanelDialog;
    private StickerPanelDialog mStickerPanelDialog;
    private ChangeSpeedPanelDialog mChangeSpeedPanelDialog;
    private ChangeVolumeDialog mChangeVolumeDialog;
    private RatioPanelDialog mRatioPanelDialog;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomNavPresenter(Context context, TrackOperatorManager operatorManager, OnEditCallback editCallback) {
        super(context);
        mOperatorManager = operatorManager;
        mEditCallback = editCallback;
        // The view gets this presenter as its callback, so clicks on nav items arrive in
        // onBottomItemClick.
        mBottomNavView = new BottomNavView(context, this);
    }

    @Override
    public View getView() {
        return mBottomNavView;
    }

    @Override
    public void onCreate() {
        // The first list shown is the one stored under key 1; SparseArray.get returns null if
        // nothing was stored under that key.
        mBottomNavView.setNavData(BottomNavSource.NAV_MAP.get(1));
    }

    private void showFilterDialog() {
        if (mFilterPanelDialog == null) {
            mFilterPanelDialog = new FilterPanelDialog(mContext, this);
        }
        // Playback is paused after the panel is shown, so the preview stays still while the panel
        // is open.
        mFilterPanelDialog.show();
        mEditCallback.playOrPausePlayer(false);
    }

    private void showStickerDialog() {
        if (mStickerPanelDialog == null) {
            mStickerPanelDialog = new StickerPanelDialog(mContext, this);
        }
        mStickerPanelDialog.show();
        mEditCallback.playOrPausePlayer(false);
    }

    @Override
    public void onFilterSelect(FilterData filterData) {
        // Clearing every selection first means only the newly added filter clip ends up selected.
        mOperatorManager.unSelectAll();
        // The result is cast to FilterTrackOperator, so the manager must return that class when
        // asked for type 5.
        FilterTrackOperator trackOperator = (FilterTrackOperator)mOperatorManager.getAvailableOperator(
                5, 3000000L);
        String filterClipId = trackOperator.addLookup(filterData);
        // A null or empty id means no lookup was added; binding and selection are skipped, but the
        // data-change, play and close calls below still run.
        if (!TextUtils.isEmpty(filterClipId)) {
            EditorHelper.bindBaseData(filterClipId, filterData);
            mOperatorManager.selectClip(filterClipId);
        }
        mEditCallback.onEditDataChange();
        mEditCallback.playOrPausePlayer(true);
        tryCloseFilterDialog();
    }

    @Override
    public void onDialogClose() {
        mChangeSpeedPanelDialog = null;
        tryCloseFilterDialog();
        tryCloseChangeSpeedDialog();
        tryCloseRatioPanelDialog();
        tryCloseStickerDialog();
    }

    private void tryCloseFilterDialog() {
        // The null and isShowing checks make this a no-op when the panel was never created or is
        // already hidden; the other tryClose methods follow the same pattern.
        if (mFilterPanelDialog != null && mFilterPanelDialog.isShowing()) {
            mFilterPanelDialog.dismiss();
        }
    }

    @Override
    public void onStickerSelect(StickerData stickerData) {
        mOperatorManager.unSelectAll();
        // Same flow as filter selection, with type 4 and a StickerTrackOperator cast; unlike that
        // path, playback is not resumed here.
        StickerTrackOperator trackOperator = (StickerTrackOperator)mOperatorManager.getAvailableOperator(
                4, 3000000L);
        String clipId = trackOperator.addSticker(stickerData);
        if (!TextUtils.isEmpty(clipId)) {
            mOperatorManager.selectClip(clipId);
            EditorHelper.bindBaseData(clipId, stickerData);
        }
        mEditCallback.onEditDataChange();
        tryCloseStickerDialog();
    }

    private void tryCloseStickerDialog() {
        if (mStickerPanelDialog != null && mStickerPanelDialog.isShowing()) {
            mStickerPanelDialog.dismiss();
        }
    }

    @Override
    public void onChangeSpeedClick(float speed) {
        // Only a successful speed change moves the play time and the player to the selected clip's
        // end, returns to the default state and refreshes the main clip views; the panel closes in
        // either case.
        if (mOperatorManager.getMainTrackOperator().changeSpeed(speed)) {
            DefaultClipInfo clipInfo = mOperatorManager.getMainTrackOperator().getSelectClipInfo();
            mOperatorManager.setCurPlayTimeUs(clipInfo.getEndTimeUs());
            mEditCallback.seekTo(clipInfo.getEndTimeUs());
            mEditCallback.notifyStateChange(STATE_DEFAULT);
            mEditCallback.onMainClipDataChange();
        }
        tryCloseChangeSpeedDialog();
    }

    @Override
    public void onSpeedScrollComplete(float speed) {

    }

    private void tryCloseChangeSpeedDialog() {
        if (mChangeSpeedPanelDialog != null && mChangeSpeedPanelDialog.isShowing()) {
            mChangeSpeedPanelDialog.dismiss();
        }
    }

    @Override
    public void onBackClick() {
        // Back always goes to the default state through the callback, which owns the state.
        mEditCallback.notifyStateChange(STATE_DEFAULT);
    }

    private void showFirstLevelNavView() {
        mBottomNavView.showFirstLevelNavView();
    }

    @Override
    public void notifyStateChange(int targetState) {
        // STATE_DEFAULT shows the first-level bar, and each listed edit state shows its own list
        // from NAV_MAP as a second level; any other state leaves the bar as it is.
        switch (targetState) {
            case STATE_DEFAULT:
                showFirstLevelNavView();
                break;
            case STATE_MAIN_EDIT:
            case STATE_MUSIC_EDIT:
            case STATE_WORD_EDIT:
            case STATE_FILTER_EDIT:
            case STATE_STICKER_EDIT:
            case STATE_EFFECT_EDIT:
                mBottomNavView.showSecondLevelNavView(BottomNavSource.NAV_MAP.get(targetState));
                break;
        }
    }

    @Override
    public boolean performBack(int fromState) {
        // Returning false in the default state lets the caller handle back itself; in any other
        // state the event is consumed and the bar returns to default.
        if (getCurrentState() == STATE_DEFAULT) {
            return false;
        }
        onBackClick();
        return true;
    }

    @Override
    public void onCloseClick() {
        tryCloseChangeMusicVolumeDialog();
    }

    @Override
    public void onVolumeChange(int volume) {
        // Only when the manager accepts the new volume does the player re-seek to the current play
        // time and resume, so playback continues from the same spot.
        if (mOperatorManager.changeVolume(volume)) {
            mEditCallback.seekTo(mOperatorManager.getCurPlayTimeUs());
            mEditCallback.playOrPausePlayer(true);
        }
    }

    private void tryCloseChangeMusicVolumeDialog() {
        if (mChangeVolumeDialog != null && mChangeVolumeDialog.isShowing()) {
            mChangeVolumeDialog.dismiss();
        }
    }

    @Override
    public int getCurrentState() {
        return mEditCallback.getCurrentState();
    }

    private void tryCloseRatioPanelDialog() {
        if (mRatioPanelDialog != null && mRatioPanelDialog.isShowing()) {
            mRatioPanelDialog.dismiss();
        }
    }

    @Override
    public void onRatioItemClick(int ratio) {
        // The panel closes and playback resumes before the check, so picking the current ratio
        // still does both. Example: if Session.ratio() is 2 and the 1:1 item (code 2) is tapped,
        // the method returns without calling changeRatio.
        tryCloseRatioPanelDialog();
        mEditCallback.playOrPausePlayer(true);
        if (ratio == Session.ratio()) {
            return;
        }
        mEditCallback.changeRatio(ratio);
    }

    private void splitMainClip() {
        // A failed split changes nothing; on success the main track selection is cleared before
        // returning to default, so no clip stays selected after the split.
        if (mOperatorManager.getMainTrackOperator().splitClip()) {
            mOperatorManager.getMainTrackOperator().unSelectAll();
            mEditCallback.notifyStateChange(STATE_DEFAULT);
            mEditCallback.onMainClipDataChange();
        }
    }

    private void deleteMainClip() {
        // Codes -2, -1 and -3 each show their own toast and keep the current state; any other
        // value is treated as a successful delete.
        int code = mOperatorManager.getMainTrackOperator().deleteClip();
        if (code == -2) {
            ToastUtils.toastShow(mContext, R.string.select_clip_msg);
        } else if (code == -1) {
            ToastUtils.toastShow(mContext, R.string.delete_fail);
        } else if (code == -3) {
            ToastUtils.toastShow(mContext, R.string.delete_duration_msg);
        } else {
            mEditCallback.notifyStateChange(STATE_DEFAULT);
            mEditCallback.onMainClipDataChange();
        }
    }

    private void deleteChildClip(int actionType) {
        BaseClip clipInfo = mOperatorManager.getSelectClipInfo();
        // nothing deletable selected: hint at what to add instead
        if (clipInfo == null || clipInfo.getClipType() == DataConst.CLIP_TYPE_MAIN) {
            // The word tip is the default, so an action code not listed in the switch still shows
            // it.
            int msgId = R.string.add_word_tip;
            switch (actionType) {
                case EditAction.ACTION_MUSIC_DELETE: {
                    msgId = R.string.add_music_tip;
                    break;
                }
                case EditAction.ACTION_WORD_DELETE:
                    msgId = R.string.add_word_tip;
                    break;
                case EditAction.ACTION_FILTER_DELETE:
                    msgId = R.string.add_filter_tip;
                    break;
                case EditAction.ACTION_STICKER_DELETE:
                    msgId = R.string.add_sticker_tip;
                    break;
            }
            ToastUtils.toastShow(mContext, msgId);
            return;
        }
        // The clip is deleted by the operator that owns its track; the data-change event fires
        // only when the result is 0.
        int result = mOperatorManager.getOperatorByClip(clipInfo.getClipId()).deleteClip();
        if (result == 0) {
            mEditCallback.onEditDataChange();
        }
    }

    @Override
    public void onBottomItemClick(BottomNavData navData) {
        // Item clicks are routed by action code; selection-based actions act on the manager's
        // current selection, and panel actions pause playback.
        switch (navData.actionType) {
            case EditAction.ACTION_CUT:
                // The main clip under the current play time is selected before entering main edit,
                // so the split, delete, speed and volume items have a target.
                mOperatorManager.getMainTrackOperator().selectClip(mOperatorManager.getCurPlayTimeUs());
                mEditCallback.notifyStateChange(STATE_MAIN_EDIT);
                mEditCallback.onMainClipDataChange();
                break;
            case EditAction.ACTION_MUSIC:
                mEditCallback.notifyStateChange(STATE_MUSIC_EDIT);
                break;
            case EditAction.ACTION_WORD:
                mEditCallback.notifyStateChange(STATE_WORD_EDIT);
                break;
            case EditAction.ACTION_FILTER:
                mEditCallback.notifyStateChange(STATE_FILTER_EDIT);
                showFilterDialog();
                break;
            case EditAction.ACTION_STICKER:
                mEditCallback.notifyStateChange(STATE_STICKER_EDIT);
                showStickerDialog();
                break;
            case EditAction.ACTION_RATIO:
                if (mRatioPanelDialog == null) {
                    mRatioPanelDialog = new RatioPanelDialog(mContext, this);
                }
                mRatioPanelDialog.show(Session.ratio());
                // The dismiss listener is set again on each open; the callback hears the same id 1
                // with true now and false when the panel is dismissed.
                mRatioPanelDialog.setOnDismissListener(di -> mEditCallback.onBottomDialogStateChanged(1, false));
                mEditCallback.playOrPausePlayer(false);
                mEditCallback.onBottomDialogStateChanged(1, true);
                break;
            case EditAction.ACTION_SPLIT:
                splitMainClip();
                break;
            case EditAction.ACTION_DELETE:
                deleteMainClip();
                break;
            case EditAction.ACTION_CHANGE_SPEED: {
                if (mChangeSpeedPanelDialog == null) {
                    mChangeSpeedPanelDialog = new ChangeSpeedPanelDialog(mContext, this);
                }
                // The speed panel opens at the selected clip's current speed.
                mChangeSpeedPanelDialog.show(mOperatorManager.getMainTrackOperator().getSelectClipSpeed());
                mEditCallback.playOrPausePlayer(false);
                break;
            }
            case EditAction.ACTION_CHANGE_VOLUME:
            case EditAction.ACTION_MUSIC_CHANGE_VOLUME: {
                // A volume of -1 ends here with the add-music toast, for both volume actions;
                // return skips the rest of the method.
                if (mOperatorManager.getSelectClipVolume() == -1) {
                    ToastUtils.toastShow(mContext, R.string.add_music_tip);
                    return;
                }
                if (mChangeVolumeDialog == null) {
                    mChangeVolumeDialog = new ChangeVolumeDialog(mContext, this);
                }
                // The volume is read again and set before show, so the dialog reflects the
                // selection at the moment it opens.
                mChangeVolumeDialog.setVolume(mOperatorManager.getSelectClipVolume());
                mChangeVolumeDialog.show();
                mEditCallback.playOrPausePlayer(false);
                break;
            }
            case EditAction.ACTION_FILTER_DELETE:
            case EditAction.ACTION_WORD_DELETE:
            case EditAction.ACTION_STICKER_DELETE:
            case EditAction.ACTION_MUSIC_DELETE: {
                deleteChildClip(navData.actionType);
                break;
            }
            case EditAction.ACTION_MUSIC_ADD: {
                // The context is cast to Activity, so this presenter must be built with an
                // Activity context for the music add action to work.
                NavigateHelper.toMusicListActivity((Activity)mContext, 4);
                break;
            }
            case EditAction.ACTION_WORD_ADD:{
                mEditCallback.addWordTrack();
                break;
            }
            case EditAction.ACTION_WORD_STYLE:{
                mEditCallback.openWordStyle();
                break;
            }
            case EditAction.ACTION_FILTER_ADD: {
                // Add inside the filter and sticker lists opens the panel without changing the
                // state, since the bar is already in that edit state.
                showFilterDialog();
                break;
            }
            case EditAction.ACTION_STICKER_ADD: {
                showStickerDialog();
                break;
            }

        }
    }
}
