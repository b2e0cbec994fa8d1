/*
 * Runs the editor's preview area. A MarvelBox viewer renders into the header view's surface, and
 * the MarvelBox editor (meEditor) holds each clip's scale, rotation and position. On-screen bubble
 * gestures come back through the container callbacks, are turned into normalized coordinates and
 * written to meEditor, while outside edits arrive through public methods such as addBubbleIfNeed,
 * selectBubble and updateTextStyle. Bubble size is measured lazily: checkUpdateBubbleSize records
 * a pending request, and the per-frame callback reads the rendered content size and resizes the
 * bubble on the UI thread. Leaving scope pauses playback and captures a snapshot, which covers the
 * surface when the scope is entered again.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.java.OnFrameUpdateListener;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditState;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.OnEditCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DataConst;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.TrackOperatorManager;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordEditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleBean;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleContainerView;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleDrawer;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class EditorHeaderPresenter extends BasePresenter implements OnFrameUpdateListener, EditState, PlayerControlView.OnViewCallback, BubbleContainerView.IBubbleContainerCallBack {
    private MarvelBox mMarvelBox;
    private EditorHeaderView mEditorHeaderView;
    private TrackOperatorManager mTrackOperatorManager;
    private OnEditCallback mEditCallback;

    /**
     * Static, so every new presenter overwrites it in its constructor; it is the height used for
     * both the view surface and the editor canvas in changeRatio.
     */
    public static int sPlayerHeight;
    /**
     * Starts true, but onCreate forces a pause, so bubbles only become visible once the presenter
     * is created.
     */
    private boolean isPlaying = true;

    //marvel每帧回调来更新气泡宽高,所以每次请求更新气泡的时候都绑定下
    private MeasureBubbleInfo mBubbleInfo = new MeasureBubbleInfo();
    /**
     * Pending bubble-size requests: checkUpdateBubbleSize adds one, and onFrameUpdate removes one
     * only when the measured size differs from mLastWH; while it is zero or below, frame callbacks
     * do nothing.
     */
    private AtomicInteger mActiveRequestCount = new AtomicInteger(0);
    /**
     * Width and height joined as one string, e.g. 120.0 and 40.0 give "120.040.0"; compared with
     * each new measurement to detect a size change.
     */
    private String mLastWH;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EditorHeaderPresenter(Context context, TrackOperatorManager trackOperatorManager, OnEditCallback editCallback) {
        super(context);
        initPlayerHeight();
        mMarvelBox = MarvelBox.create(context);
        mTrackOperatorManager = trackOperatorManager;
        mEditCallback = editCallback;
        mEditorHeaderView = new EditorHeaderView(context, sPlayerHeight, this, this);
        // Toggles playback; when playback resumes the live surface is visible again, so the
        // snapshot overlay is hidden.
        mEditorHeaderView.setPlayBtnClickListener(v -> {
            isPlaying = !isPlaying;
            playOrPausePlayer(isPlaying);
            if (isPlaying) {
                mEditorHeaderView.hideScreenSnap();
            }
        });
    }

    @Override
    public void onCreate() {
        initViewer();
        // Prepares the viewer, then pauses so editing starts on a still frame; the duration text
        // is posted to the view's queue rather than set inline.
        playOrPausePlayer(false);
        mEditorHeaderView.post(() -> mEditorHeaderView.setPlayProgressText(0, mMarvelBox.viewer.getDurationUs()));
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        mEditorHeaderView.showScreenSnap();
        setViewer();
    }

    @Override
    public void onExitScope() {
        // Pausing before the capture makes the snapshot match the frame the player stops on.
        playOrPausePlayer(false);
        screenCapture();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public View getView() {
        return mEditorHeaderView;
    }

    private void initViewer() {
        setViewer();
        mMarvelBox.viewer.prepare();
    }

    private void setViewer() {
        mMarvelBox.viewer.attachTo(mEditorHeaderView.getSurfaceView());
        // The snapshot stays over the surface for 300 ms after the viewer reports it is prepared,
        // then it is removed.
        mMarvelBox.viewer.setOnPrepareListener(() -> mEditorHeaderView.postDelayed(() -> mEditorHeaderView.hideScreenSnap(), 300));
        mMarvelBox.viewer.setOnCompleteListener(() -> {
            // Loops playback: on completion the viewer seeks back to zero and starts again.
            mMarvelBox.viewer.seekTo(0, Const.SeekFlag.SeekEnd);
            mMarvelBox.viewer.start();
        });
        // Progress is a fraction of the duration, so 0.25 of an 8,000,000 us clip shows 2,000,000
        // us; the work is posted so the callback and the text update run on the view's thread.
        mMarvelBox.viewer.setOnProgressListener(progress -> mEditorHeaderView.post(() -> {
            mEditCallback.onPlayProgress(progress);
            mEditorHeaderView.setPlayProgressText((long) (progress * mMarvelBox.viewer.getDurationUs()), mMarvelBox.viewer.getDurationUs());
        }));
        mMarvelBox.viewer.setOnSeekListener(progress -> {
        });
        mMarvelBox.viewer.setOnFrameUpdateListener(this);
    }

    @Override
    public void onUnDoClick() {
        mEditCallback.undo();
    }

    @Override
    public void onReDoClick() {
        mEditCallback.redo();
    }

    @Override
    public void onBubbleRemove(BubbleDrawer bubbleDrawer) {
        mEditCallback.deleteBubbleView(bubbleDrawer.getClipId());
        // Clearing the measured clip id stops onFrameUpdate from resizing a bubble that no longer
        // exists.
        mBubbleInfo.mClipId = "";
    }

    @Override
    public void onBubbleChange(BubbleDrawer bubbleDrawer) {
        if (bubbleDrawer == null || bubbleDrawer.getBubbleBean() == null) {
            return;
        }
        BubbleBean bubbleBean = bubbleDrawer.getBubbleBean();
        
        //将气泡最新的参数同步到 BubbleBean 中
        float posX = (bubbleBean.mLeft + bubbleDrawer.getContentWidth() / 2) * 1.0f / mEditorHeaderView.getSurfaceViewWidth();
        float posY = (bubbleBean.mTop + bubbleDrawer.getContentHeight() / 2) * 1.0f / mEditorHeaderView.getSurfaceViewHeight();
        // The bubble centre as a fraction of the surface, shifted so 0 is the surface centre. E.g.
        // mLeft 200, content width 100, surface width 500 gives (200 + 50) / 500 = 0.5, so mPosX =
        // 0; a negative fraction maps to 0.
        bubbleBean.mPosX = posX >= 0 ? posX - 0.5f : 0;
        bubbleBean.mPosY = posY >= 0 ? posY - 0.5f : 0;
        // Editor scale is the bubble's own factor times a per-type conversion, and rotation goes
        // from degrees to radians, e.g. 90 becomes about 1.5708.
        float scale = bubbleBean.mScaleFactor * EditorHelper.getConvertScale(bubbleBean.mBubbleType);
        transformTrack(bubbleDrawer.getClipId(), bubbleBean.mPosX, bubbleBean.mPosY,
                (float) (bubbleBean.mRotateDegree * Math.PI / 180), scale);
    }

    @Override
    public void onBubbleDrawFinish(BubbleDrawer bubbleDrawer) {
    }

    @Override
    public void onBubbleAdd(BubbleDrawer bubbleDrawer) {
    }

    @Override
    public void onBubbleSelected(BubbleDrawer bubbleDrawer) {
        // Selection is stored in the track manager first, so the edit-data change notice that
        // follows sees the new selected clip.
        mTrackOperatorManager.selectClip(bubbleDrawer.getClipId());
        mEditCallback.onEditDataChange();
    }

    @Override
    public void onEditClick(BubbleBean bubbleBean) {
        mEditCallback.editBubbleView(bubbleBean.mClipId);
    }

    @Override
    public void onScaleChange(BubbleBean bubbleBean) {
        // Unlike onBubbleChange, this reuses the stored mPosX/mPosY and does not recompute them
        // from mLeft/mTop.
        float scale = bubbleBean.mScaleFactor * EditorHelper.getConvertScale(bubbleBean.mBubbleType);
        transformTrack(bubbleBean.mClipId, bubbleBean.mPosX, bubbleBean.mPosY,
                (float) (bubbleBean.mRotateDegree * Math.PI / 180), scale);
    }

    @Override
    public boolean isNeedShow(String clipId, int bubbleType) {
        // Every bubble is hidden while playing, whatever the callback would decide.
        return !isPlaying && mEditCallback.isNeedShowBubble(clipId, bubbleType);
    }

    public void seekTo(long timeUs) {
        // Seeks made after the MarvelBox is destroyed are ignored.
        if (mMarvelBox.isDestroy()) {
            return;
        }
        mMarvelBox.viewer.seekTo(timeUs, Const.SeekFlag.SeekGoing);
        mEditorHeaderView.setPlayProgressText(timeUs, mMarvelBox.viewer.getDurationUs());
    }

    public void playOrPausePlayer(boolean isPlay) {
        if (isPlay) {
            mMarvelBox.viewer.start();
            // Starting playback deselects every bubble, which also clears the measured clip id.
            unSelectAllBubble();
        } else {
            mMarvelBox.viewer.pause();
        }
        // Set only after the player call, and kept in step when callers such as notifyStateChange
        // and onExitScope drive playback directly.
        isPlaying = isPlay;
        mEditorHeaderView.setPlayBtnRes(isPlaying ? R.drawable.ic_editor_stop : R.drawable.ic_editor_play);
    }

    public void updateUnReDoStatus(boolean canUnDo, boolean canReDo) {
        mEditorHeaderView.setCanUnDo(canUnDo);
        mEditorHeaderView.setCanReDo(canReDo);
    }

    public void changeRatio(float ratio) {
        // Ratio is width over height: with sPlayerHeight 1000 and ratio 0.5625 both view and
        // canvas become 562 x 1000, the cast truncating. Giving both the same size keeps bubble
        // fractions and editor positions aligned.
        mEditorHeaderView.setSurfaceViewWH((int) (sPlayerHeight * ratio), sPlayerHeight);
        mMarvelBox.meEditor.setCanvasSize((int) (sPlayerHeight * ratio), sPlayerHeight);
    }

    public void refreshAllBubble(List<BaseClip> clipInfoList) {
        mEditorHeaderView.refreshAllBubble(clipInfoList);
    }

    public boolean addBubbleIfNeed(String clipId, int bubbleType) {
        float contentWidth = mMarvelBox.meEditor.getContentWidth(clipId);
        float contentHeight = mMarvelBox.meEditor.getContentHeight(clipId);

        // No bubble is added while the editor reports a non-positive width or height for the clip;
        // callers get false and may retry later.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return false;
        }

        float posX = mMarvelBox.meEditor.getPositionX(clipId);
        float posY = mMarvelBox.meEditor.getPositionY(clipId);
        float scale = mMarvelBox.meEditor.getScale(clipId);
        float rotate = mMarvelBox.meEditor.getRotate(clipId);
        boolean addSuccess = mEditorHeaderView.addBubbleIfNeed(clipId, bubbleType, contentWidth, contentHeight, posX, posY, scale, rotate);
        if (addSuccess) {
            // Each successful add registers a size request, so later frames refine the bubble to
            // the rendered content size.
            checkUpdateBubbleSize(clipId, bubbleType);
        }
        return addSuccess;
    }

    public void removeActionFrame(String clipId) {
        mEditorHeaderView.removeActionFrame(clipId);
        mBubbleInfo.mClipId = "";
    }

    public void unSelectAllBubble() {
        mEditorHeaderView.unSelectAllBubble();
        mBubbleInfo.mClipId = "";
    }

    public void selectBubble(String clipId) {
        mEditorHeaderView.selectBubble(clipId);
        // Only the clip id is recorded; the bubble type and the request count are left as they
        // were, so no resize happens unless a request is still pending.
        mBubbleInfo.mClipId = clipId;
    }

    public void updateBubblePosition(String clipId) {
        float posX = mMarvelBox.meEditor.getPositionX(clipId);
        float posY = mMarvelBox.meEditor.getPositionY(clipId);
        mEditorHeaderView.updatePosition(clipId, posX, posY);
    }

    public void updateTextStyle(int styleType, Object object, boolean isAddToAll) {
        BaseClip clipInfo = mTrackOperatorManager.getSelectClipInfo();
        // 3 为文字类型的 clip
        if (clipInfo == null || clipInfo.getClipType() != DataConst.CLIP_TYPE_WORD) {
            return;
        }
        // A single clip is styled when the change is not meant for all clips or the selected clip
        // is not an auto word clip.
        if (!isAddToAll || !((WordClipInfo) clipInfo).isAutoWord()) {
            WordEditorHelper.setWordStyle(mMarvelBox, clipInfo.getClipId(), styleType, object);
            return;
        }
        List<String> allWordTrackClipVoList = getAllAutoWordTrackClipIdList();
        // The selected clip's position is read once before the loop and copied to every auto word
        // clip, so they all end up aligned.
        float posX = mMarvelBox.meEditor.getPositionX(clipInfo.getClipId());
        float posY = mMarvelBox.meEditor.getPositionY(clipInfo.getClipId());
        for (String autoWordClipId : allWordTrackClipVoList) {
            WordEditorHelper.setWordStyle(mMarvelBox, autoWordClipId, styleType, object);
            //这里需要将自动切的文字进行规整，所有位置一致
            mMarvelBox.meEditor.setPosition(autoWordClipId, posX, posY);
        }
    }

    /**
     * 通过气泡信息变换clip（缩放、旋转、位置）
     */
    private void transformTrack(String clipId, float posX, float posY, float rotate, float scale) {
        // An empty clip id, such as the cleared one, is ignored; otherwise scale, rotation and
        // position are written in that order.
        if (TextUtils.isEmpty(clipId)) {
            return;
        }
        mMarvelBox.meEditor.setScale(clipId, scale);
        mMarvelBox.meEditor.setRotate(clipId, rotate);
        mMarvelBox.meEditor.setPosition(clipId, posX, posY);
    }

    /**
     * 当切了自动文字时，用该方法自动同步下 layout 布局
     */
    private void applyAllAutoWordTrack(BubbleDrawer bubbleDrawer) {
        // Called when a touch ends. The dragged transform is copied to the other auto word clips
        // only when the touched clip is one of them and EditorHelper allows applying it to all.
        if (bubbleDrawer == null) {
            return;
        }
        String updateClipId = bubbleDrawer.getClipId();
        List<String> allWordTrackClipVoList = getAllAutoWordTrackClipIdList();
        if (allWordTrackClipVoList.contains(updateClipId)) {
            if (!EditorHelper.isApplyAllSameWord()) {
                //用户自己操作直接返回
                return;
            }
            for (String clipId : allWordTrackClipVoList) {
                if (updateClipId.equals(clipId)) {
                    continue;
                }
                updateWordTranslate(clipId, bubbleDrawer);
            }
            //气泡更新了，需要重绘
            mEditorHeaderView.removeUnSelectBubbles();
        }
    }

    /**
     * Repeats the centre-fraction and radian maths from onBubbleChange on the dragged bubble,
     * writing mPosX/mPosY back into its bean, then applies the result to a different clip id.
     */
    private void updateWordTranslate(String clipId, BubbleDrawer bubbleDrawer) {
        BubbleBean bubbleBean = bubbleDrawer.getBubbleBean();
        float posX = (bubbleBean.mLeft + bubbleDrawer.getContentWidth() / 2) * 1.0f / mEditorHeaderView.getSurfaceViewWidth();
        float posY = (bubbleBean.mTop + bubbleDrawer.getContentHeight() / 2) * 1.0f / mEditorHeaderView.getSurfaceViewHeight();
        bubbleBean.mPosX = posX >= 0 ? posX - 0.5f : 0;
        bubbleBean.mPosY = posY >= 0 ? posY - 0.5f : 0;
        float scale = bubbleBean.mScaleFactor * EditorHelper.getConvertScale(bubbleBean.mBubbleType);
        float rotate = (float) (bubbleBean.mRotateDegree * Math.PI / 180);

        mMarvelBox.meEditor.setScale(clipId, scale);
        mMarvelBox.meEditor.setRotate(clipId, rotate);
        mMarvelBox.meEditor.setPosition(clipId, bubbleBean.mPosX, bubbleBean.mPosY);
    }

    private List<String> getAllAutoWordTrackClipIdList() {
        List<String> clipIdList = new ArrayList<>();
        // Walks every clip of every track in order. The WordClipInfo cast runs only after the type
        // check passes, and the result is empty when there are no auto word clips.
        List<BaseTrackInfo> trackInfoList = mTrackOperatorManager.getTrackData().getTrackInfoList();
        for (BaseTrackInfo trackInfo : trackInfoList) {
            for (Iterator clipIterator = trackInfo.getClipList().iterator(); clipIterator.hasNext(); ) {
                BaseClip clipInfo = (BaseClip) clipIterator.next();
                if (clipInfo.getClipType() == DataConst.CLIP_TYPE_WORD && ((WordClipInfo) clipInfo).isAutoWord()) {
                    clipIdList.add(clipInfo.getClipId());
                }
            }
        }
        return clipIdList;
    }

    @Override
    public void onBubbleStartTouch() {
        mEditCallback.onBubbleStartTouch();
    }

    @Override
    public void onBubbleStopTouch(BubbleDrawer bubbleDrawer) {
        mEditCallback.onBubbleStopTouch(bubbleDrawer);
        // The edit callback hears about the touch end before the transform spreads to the other
        // auto word clips.
        applyAllAutoWordTrack(bubbleDrawer);
    }

    @Override
    public int getCurrentState() {
        return mEditCallback.getCurrentState();
    }

    @Override
    public void onContainerViewClick() {
        // Container clicks are ignored during playback, matching the rule that hides bubbles while
        // playing.
        if (isPlaying) {
            return;
        }
        mEditCallback.onBubbleContainerClick();
    }

    @Override
    public void onFrameUpdate() {
        // Frame callbacks are cheap no-ops unless a size request is pending.
        if (mActiveRequestCount.get() <= 0) {
            return;
        }
        //实时更新气泡的宽高
        final String clipId = mBubbleInfo.mClipId;
        // Id and type are copied into locals, so the UI task works with the values seen in this
        // frame.
        final int bubbleType = mBubbleInfo.mBubbleType;
        if (!TextUtils.isEmpty(clipId)) {
            float contentWidth = mMarvelBox.meEditor.getContentWidth(clipId);
            float contentHeight = mMarvelBox.meEditor.getContentHeight(clipId);

            if (contentWidth > 0 && contentHeight > 0) {
                //只有宽高变化了才减少一次待处理的请求
                String wh = "" + contentWidth + contentHeight;
                if (!wh.equals(mLastWH)) {
                    mActiveRequestCount.decrementAndGet();
                    mLastWH = wh;
                }
                // The update is posted to the UI thread and dropped if another clip became the
                // measured one in the meantime. It runs on every qualifying frame, even when the
                // size is unchanged.
                Task.createBuilder(() -> {
                    if (!clipId.equals(mBubbleInfo.mClipId)) {
                        return;
                    }
                    mEditorHeaderView.updateOrAdd(clipId, bubbleType,
                            contentWidth, contentHeight, true);
                }).runUIThread(true).build().start();
            }
        }
    }

    /**
     * 每次加气泡的时候都会回调来更新气泡的宽高
     */
    public void checkUpdateBubbleSize(String clipId, int bubbleType) {
        // Each call adds one pending request and replaces the measured clip, so only the latest
        // clip is resized while earlier requests stay counted.
        mActiveRequestCount.incrementAndGet();
        mBubbleInfo.mClipId = clipId;
        mBubbleInfo.mBubbleType = bubbleType;
    }

    private void initPlayerHeight() {
        // Player height is the screen height minus 350 dp, capped at the screen width. E.g. 2340
        // px minus 1050 px (350 dp at density 3) gives 1290, capped to 1080 on a 1080 px wide
        // screen.
        sPlayerHeight = UIConst.SCREEN_HEIGHT - DensityUtil.dip2px(AppUtil.getApplication(), 350);
        if (sPlayerHeight > UIConst.SCREEN_WIDTH) {
            sPlayerHeight = UIConst.SCREEN_WIDTH;
        }
    }

    @Override
    public void notifyStateChange(int state) {
        // Returning to the default state deselects bubbles, and entering any listed edit panel
        // pauses playback; other states change nothing.
        switch (state) {
            case STATE_DEFAULT:
                unSelectAllBubble();
                break;
            case STATE_MAIN_EDIT:
            case STATE_MUSIC_EDIT:
            case STATE_WORD_EDIT:
            case STATE_FILTER_EDIT:
            case STATE_STICKER_EDIT:
                playOrPausePlayer(false);
                break;
            default:
                break;
        }
    }

    private void screenCapture() {
        // Captures at the surface's current size; the frame buffer is copied into an ARGB_8888
        // bitmap, then handed to the view on its thread.
        mMarvelBox.viewer.screenCapture(mEditorHeaderView.getSurfaceViewWidth(), mEditorHeaderView.getSurfaceViewHeight(),
                (int w, int h, ByteBuffer frame) -> {
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(frame);
                    mEditorHeaderView.post(() -> mEditorHeaderView.setScreenSnapBitmap(bitmap));
                });
    }

    //存储需要获取动态宽高的气泡信息
    private class MeasureBubbleInfo {
        /**
         * Empty string means no clip is being measured; onFrameUpdate and the posted resize task
         * both check for it.
         */
        public String mClipId;
        public int mBubbleType;
    }
}
