/*
 * Drives the template cut-edit screen. It reads the template, draft id and template type from
 * Session, loads the template's Marvel project into a MarvelBox, swaps in each chosen clip, and
 * builds the CutVideoEditView, whose pager, player controls and title buttons call back here.
 * Player callbacks are posted through ThreadManager to start once prepared, loop at the end and
 * move the progress bar. Segment clicks either seek the preview or open the crop screen or the
 * text editor. Crop results and text edits are written into both the template bean and the editor,
 * and the bean is serialized into a draft before export and after each crop.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.marvel.Const;
import com.alibaba.marvel.java.ResourceInspector;
import com.alibaba.marvel.java.ScaleType;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textedit.TextEditCallback;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textedit.TextEditPreseter;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment.TextSegmentBean;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment.TextSegmentHelper;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment.TextSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.draft.CoreDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.draft.ExtraDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.SegmentOpData;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.videosegment.VideoSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view's callback for buttons, pager pages and segment items, and as the text
 * editor's callback; it creates the MarvelBox and destroys it in onDestroy.
 */
public class CutVideoEditPresenter extends BasePresenter implements CutVideoEditView.IViewCallback, TextEditCallback {
    private static final String TAG = "PopularVideoEdit";
    // mPlayState holds PLAY while the player is paused and STOP while it is running
    @PlayState
    private int mPlayState = PlayState.INIT;

    private TemplateDetailBean mDetailBean;  // 原始模板数据

    private MarvelBox mMarvelBox;
    private CutVideoEditView mVideoEditView;

    /**
     * Selected paths captured once at load; getCoverPath reads the first non-empty one, and crop
     * results do not update this list.
     */
    private List<String> mMediaPathList;

    /**
     * Stays empty when Session has no draft id until the first save, which sets it to a timestamp;
     * later saves then reuse that same id.
     */
    private String mDraftId = "";
    /**
     * Template type from Session, written into each draft as its type.
     */
    private final int mExportSrc;

    /**
     * Position of the selected pager page, kept by onPageSelected and used to pick which page
     * presenter to notify after an edit.
     */
    private int mTabIndex = 0;
    // 管理viewpager中的presenter
    private CutEditPagerAdapter mPagerAdapter = null;

    /**
     * Created lazily on the first chosen text segment and kept afterwards; once non-null it takes
     * over back handling.
     */
    private TextEditPreseter mTextEditPreseter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Builds everything only when the Session extra is a TemplateDetailBean; otherwise mDetailBean
     * stays null, checkData reports false, no view or MarvelBox is created and getView returns
     * null.
     */
    public CutVideoEditPresenter(Context context) {
        super(context);
        mDraftId = Session.draftId();
        mExportSrc = Session.templateType();

        Object detailBean = Session.getExtra("template");
        if (detailBean instanceof TemplateDetailBean) {
            mDetailBean = (TemplateDetailBean) detailBean;
            init();
        }
    }

    @Override
    protected boolean checkData() {
        return mDetailBean != null;
    }

    /**
     * Order matters: loading fills mSubTextList before the pager adapter receives the bean, and
     * the view must exist before initViewer attaches to its surface.
     */
    private void init() {
        TemplateDetailBean detailBean = mDetailBean;
        loadFromTemplate(detailBean);
        mPagerAdapter = new CutEditPagerAdapter(this, mDetailBean);
        mVideoEditView = new CutVideoEditView(mContext, detailBean.mRatio, mPagerAdapter, this);
        initViewer();
    }

    private void loadFromTemplate(TemplateDetailBean detailBean) {
        mMarvelBox = MarvelBox.create(mContext);
        // The inspector lambda answers Pass for every resource it is asked about.
        mMarvelBox.load(detailBean.mMarvelJsonPath, res -> ResourceInspector.Ret.Pass);
        mMarvelBox.viewer.setScaleType(ScaleType.kCenterCrop);
        mMarvelBox.meEditor.setCanvasScaleType(ScaleType.kCenterCrop);
        // Text segments are read from the loaded project, so this must come after load.
        detailBean.mSubTextList = TextSegmentHelper.getTextSegmentBeans(mMarvelBox);

        mMediaPathList = new ArrayList<>();
        for (SubVideoBean videoBean : detailBean.mSubVideoList) {
            // Fixed items keep their template clip; any other item gets its selected file from 0
            // to the clip duration, converted from milliseconds to microseconds (2500 ms becomes 0
            // to 2,500,000 us).
            if (!videoBean.isFixItem()) {
                mMarvelBox.meEditor.changeClipRes(videoBean.mTargetId, videoBean.mSelectPath, 0L, videoBean.mDurationMs * 1000L);
            }
            // Muting applies to fixed and replaced clips alike.
            if (videoBean.mIsMute) {
                mMarvelBox.meEditor.setClipVolume(videoBean.mTargetId, 0.0f);
            }
            mMediaPathList.add(videoBean.mSelectPath);
        }
        // Must run after mSubTextList is set, because it reads that list to pick each text
        // segment's cover.
        updateTextSegmentIcon();
    }

    /**
     * Runs at construction and again on every onEnterScope; each run re-attaches the surface,
     * registers the three listeners again and prepares again.
     */
    private void initViewer() {
        mMarvelBox.viewer.attachTo(mVideoEditView.getSurfaceView());

        // Playback starts only once the viewer reports it is prepared; until then mPlayState is
        // INIT and the play button does nothing.
        mMarvelBox.viewer.setOnPrepareListener(() -> {
            ThreadManager.post(2, () -> startVideo());
        });

        // On completion the preview seeks back to 0 and starts again, so it loops.
        mMarvelBox.viewer.setOnCompleteListener(() -> {
            ThreadManager.post(2, () -> {
                mMarvelBox.viewer.seekTo(0L, Const.SeekFlag.SeekEnd);
                startVideo();
            });
        });

        // Multiplies the reported progress by 100 and truncates, so 0.376 shows as 37.
        mMarvelBox.viewer.setOnProgressListener(progress -> {
            ThreadManager.post(2, () -> {
                mVideoEditView.showPlayProgress((int) (progress * 100));
            });
        });

        mMarvelBox.viewer.prepare();
    }

    /**
     * STOP pauses; PLAY resumes and also clears any selected text segment; INIT is ignored, so
     * presses before the first prepare have no effect.
     */
    @Override
    public void onPlayButtonClick() {
        switch (mPlayState) {
            case PlayState.STOP: {
                pauseVideo();
                break;
            }
            case PlayState.PLAY: {
                startVideo();
                clearTextSegmentSelectState();
                break;
            }
        }
    }

    @Override
    public void seekTo(int progress) {
        // Maps a 0-100 bar position to microseconds in long arithmetic, e.g. 50 on a 10,000,000 us
        // timeline seeks to 5,000,000 us; seeking always leaves playback paused.
        mMarvelBox.viewer.seekTo(progress * mMarvelBox.viewer.getDurationUs() / 100, Const.SeekFlag.SeekGoing);
        pauseVideo();
    }

    @Override
    public void onEnterScope() {
        initViewer();
    }

    /**
     * Leaving the screen pauses playback, passes the exit on to the text editor if one was
     * created, and clears any text segment selection.
     */
    @Override
    public void onExitScope() {
        pauseVideo();

        if (mTextEditPreseter != null) {
            mTextEditPreseter.performExitScope();
        }

        clearTextSegmentSelectState();
    }

    @Override
    public void onDestroy() {
        // The viewer is stopped before the box is destroyed; nothing is released when construction
        // never created a box.
        if (mMarvelBox != null) {
            mMarvelBox.viewer.stop();
            mMarvelBox.destroy();
        }
        if (mTextEditPreseter != null) {
            mTextEditPreseter.performDestroy();
        }
    }

    @Override
    public View getView() {
        return mVideoEditView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mTabIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Precondition: mContext must be an Activity, since it is cast in order to finish the screen.
     */
    @Override
    public void onBackButtonClick() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onMergeButtonClick() {
        // The draft is saved before navigating, so the current template state is stored; the
        // export screen gets the box id and, as cover, the first non-empty load-time path.
        saveDraft();
        Map<String, String> params = new HashMap<>();
        params.put("template_id", String.valueOf(Session.templateId()));
        UTHelper.statControlClick("combinebutton", params);
        NavigateHelper.toExportActivity(mContext, mMarvelBox.getId(), getCoverPath());
    }

    @Override
    public void OnItemViewClick(SegmentOpData opData) {
        Object IData = opData.innerBean;
        if (IData instanceof SubVideoBean) {
            // A chosen, non-fixed video opens the crop screen for the bean at opData.index with
            // request code 8, which onActivityResult matches; any other video click jumps the
            // preview to that clip's start and plays.
            if (opData.isChosed && !((SubVideoBean) IData).isFixItem()) {
                NavigateHelper.toWholeVideoCropActivity(mContext, mDetailBean.mSubVideoList.get(opData.index), 8);
            } else {
                long startTimeUs = mMarvelBox.meEditor.getClipStartTimeUs(((SubVideoBean) IData).mTargetId);
                mMarvelBox.viewer.seekTo(startTimeUs, Const.SeekFlag.SeekEnd);
                mVideoEditView.showPlayProgress(getProgress(startTimeUs));
                startVideo();
            }
        } else if (IData instanceof TextSegmentBean) {
            // A chosen text segment opens the editor, creating it on first use; an unchosen one
            // pauses and seeks to the segment's start.
            if (opData.isChosed) {
                if (mTextEditPreseter == null) {
                    mTextEditPreseter = new TextEditPreseter(mContext, this);
                    mTextEditPreseter.onCreate();
                }
                mTextEditPreseter.performEnterScope();
                mTextEditPreseter.show(opData.index, (TextSegmentBean) IData);
            } else {
                pauseVideo();
                ThreadManager.post(2, () -> {
                    long startUs = ((TextSegmentBean) IData).startTimeUs;
                    mMarvelBox.viewer.seekTo(startUs, Const.SeekFlag.SeekEnd);
                    mVideoEditView.showPlayProgress(getProgress(startUs));
                });

            }
        }
    }

    /**
     * Converts a microsecond position to a 0-100 bar value, e.g. 3,000,000 of 12,000,000 us gives
     * 25; a zero duration returns 0 instead of dividing by zero.
     */
    private int getProgress(long progress) {
        long totalSliceTime = mMarvelBox.viewer.getDurationUs();
        return totalSliceTime == 0 ? 0 : (int) (progress * 100 / totalSliceTime);
    }

    @Override
    public void OnItemClearClick(SegmentOpData opData) {

    }

    @Override
    public boolean showDelete() {
        return false;
    }

    @Override
    public boolean canEdit() {
        return true;
    }

    /**
     * Only successful results are handled; request 8 carries the cropped SubVideoBean under
     * "video_edit_data", and other codes are ignored.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 8:
                setCropVideoResult((SubVideoBean) data.getSerializableExtra("video_edit_data"));
                break;
            default:
                break;
        }
    }

    /**
     * Recording PLAY here makes the next button press resume.
     */
    private void pauseVideo() {
        mPlayState = PlayState.PLAY;
        mVideoEditView.showPlayState();
        mMarvelBox.viewer.pause();
    }

    /**
     * Recording STOP here makes the next button press pause.
     */
    private void startVideo() {
        mPlayState = PlayState.STOP;
        mMarvelBox.viewer.start();
        mVideoEditView.showPauseState();
    }

    /**
     * Looks up the text page by its tab key rather than by mTabIndex, so the selection is cleared
     * even while another tab is showing.
     */
    private void clearTextSegmentSelectState() {
        BasePresenter presenter = mPagerAdapter.getPresenter(TabIndicator.CUTEDIT_TEXT_TAB);
        if (presenter instanceof TextSegmentPresenter) {
            ((TextSegmentPresenter) presenter).unSelectAll();
        }
    }

    /**
     * The cropped clip is applied to the bean and the editor before saving, so the draft holds the
     * new path and start.
     */
    private void setCropVideoResult(SubVideoBean videoBean) {
        updateSubVideoInfo(videoBean);
        saveDraft();
    }

    /**
     * Matches by mTargetId and updates only the first match; index counts list position so the
     * video page can refresh that one row, but only when the current page presenter is a
     * VideoSegmentPresenter. A result whose id matches nothing changes nothing.
     */
    private void updateSubVideoInfo(SubVideoBean newSegment) {
        int index = 0;
        for (SubVideoBean videoBean : mDetailBean.mSubVideoList) {
            if (TextUtils.equals(newSegment.mTargetId, videoBean.mTargetId)) {
                videoBean.mSelectPath = newSegment.mSelectPath;
                videoBean.mStartTimeMs = newSegment.mStartTimeMs;
                videoBean.mCoverPath = newSegment.mCoverPath;
                // The clip now runs from the crop start for the template duration, in
                // microseconds: a 1500 ms start with 4000 ms duration gives 1,500,000 to 5,500,000
                // us.
                mMarvelBox.meEditor.changeClipRes(videoBean.mTargetId, videoBean.mSelectPath,
                        newSegment.mStartTimeMs * 1000L, newSegment.mStartTimeMs * 1000L + videoBean.mDurationMs * 1000L);

                BasePresenter presenter = mPagerAdapter.getPresenter(mTabIndex);
                if (presenter instanceof VideoSegmentPresenter) {
                    ((VideoSegmentPresenter) presenter).notifySegmentChanged(index);
                }
                break;
            }
            index++;
        }
    }

    /**
     * Nothing is saved when no sub video has a selected path.
     */
    private void saveDraft() {
        String coverPath = getFirstSelectPath();
        if (!TextUtils.isEmpty(coverPath)) {
            if (TextUtils.isEmpty(mDraftId)) {
                mDraftId = String.valueOf(System.currentTimeMillis());
            }

            // The whole template bean goes into the extra as JSON, and the duration is converted
            // from seconds to microseconds, e.g. 15 s becomes 15,000,000.
            String extra = JSON.toJSONString(mDetailBean);
            DraftManager.getInstance().saveDraft(null,
                    new CoreDraftAction(mDraftId).type(mExportSrc)
                            .firstPath(coverPath)
                            .duration(mDetailBean.mDurationS * 1000000L),
                    new ExtraDraftAction(mDraftId).extra(extra));
        }
    }

    /**
     * Gives each text segment the selected path of the clip it starts in by walking cumulative
     * clip ends in microseconds: with clips of 2000 and 3000 ms the ends are 2,000,000 and
     * 5,000,000, so a text starting at 2,500,000 us takes the second path and one at exactly
     * 2,000,000 takes the first. A text starting after the last end keeps its coverPath.
     */
    private void updateTextSegmentIcon() {
        if (mDetailBean == null || mDetailBean.mSubVideoList == null || mDetailBean.mSubVideoList.isEmpty()
                || mDetailBean.mSubTextList == null || mDetailBean.mSubTextList.isEmpty()) {
            return;
        }

        int textSize = mDetailBean.mSubTextList.size();
        for (int i = 0; i < textSize; i++) {
            TextSegmentBean subTextBean = mDetailBean.mSubTextList.get(i);
            int videoSize = mDetailBean.mSubVideoList.size();
            long durationTimeUs = 0;
            for (int j = 0; j < videoSize; j++) {
                SubVideoBean subVideoBean = mDetailBean.mSubVideoList.get(j);
                durationTimeUs += subVideoBean.mDurationMs * 1000L;
                if (subTextBean.startTimeUs <= durationTimeUs) {
                    subTextBean.coverPath = subVideoBean.mSelectPath;
                    break;
                }
            }
        }
    }

    /**
     * Reads the current beans, so unlike getCoverPath it sees paths replaced by crop results; null
     * beans are skipped, and an empty result makes saveDraft skip saving.
     */
    private String getFirstSelectPath() {
        if (mDetailBean == null || mDetailBean.mSubVideoList.isEmpty()) {
            return "";
        }
        for (SubVideoBean subVideoBean : mDetailBean.mSubVideoList) {
            if (subVideoBean != null && !TextUtils.isEmpty(subVideoBean.mSelectPath)) {
                return subVideoBean.mSelectPath;
            }
        }
        return "";
    }

    @Override
    public void onTextEditShow() {

    }

    @Override
    public void onTextEditHide() {

    }

    /**
     * The index is a position in mSubTextList; the text goes to both the bean and the editor, and
     * the text page refreshes that row only if it is the current page.
     */
    @Override
    public void onTextChanged(int index, String text) {
        TextSegmentBean segmentBean = mDetailBean.mSubTextList.get(index);
        segmentBean.text = text;
        mMarvelBox.meEditor.setText(segmentBean.id, text);
        BasePresenter presenter = mPagerAdapter.getPresenter(mTabIndex);
        if (presenter instanceof TextSegmentPresenter) {
            ((TextSegmentPresenter) presenter).notifySegmentChanged(index);
        }
    }

    /**
     * Once the text editor has been created, back is always delegated to it and never reaches the
     * base presenter.
     */
    @Override
    public boolean performBack(int source) {
        if (mTextEditPreseter != null) {
            return mTextEditPreseter.performBack(source);
        }
        return super.performBack(source);
    }

    /**
     * Returns the first non-empty load-time path, or an empty string when there is none.
     */
    private String getCoverPath() {
        if (mMediaPathList == null || mMediaPathList.isEmpty()) {
            return "";
        }
        for (String path : mMediaPathList) {
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        return "";
    }


}
