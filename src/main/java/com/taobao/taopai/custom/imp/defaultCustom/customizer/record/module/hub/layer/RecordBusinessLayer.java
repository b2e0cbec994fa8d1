/*
 * Drives the record page's filter, sticker and music buttons, plus an optional side entrance slot.
 * The constructor first looks up a MediaCaptureToolCustomizer from CustomManager and sorts its
 * entrance descriptors by type. It then binds views, shows or hides each button from TaopaiParams,
 * and builds the filter and sticker panes. Music works in two steps: a click either edits the
 * music already set on the AudioEditor or opens the music picker with request code 5. The picker's
 * result, passed in through onActivityResult, opens the same edit dialog. updateCaptureMode swaps
 * the side entrance view between the photo and video descriptors.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautyfilter.BeautyFilterManager;
import com.taobao.taopai.business.bizrouter.TPControllerInstance;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.module.capture.PasterManager;
import com.taobao.taopai.business.module.music.TPMusicDialogFragment;
import com.taobao.taopai.business.music2.request.list.MusicInfo;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.ut.RecordPageTracker;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.business.util.TPBusinessUtil;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.mediaeditor.AudioEditor;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.custom.api.TaopaiCustomizer;
import com.taobao.taopai.custom.api.record.MediaCaptureToolCustomizer;
import com.taobao.taopai.custom.api.record.descriptor.EntranceDescriptor;
import com.taobao.taopai.social.SocialRecordTracker;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecordBusinessLayer extends BasicViewLayer  implements View.OnClickListener {
    private final TaopaiParams mTaopaiParams;
    private final BeautyFilterManager mBeautyFilterManager;
    private TextView mFilterTV;
    private TextView mMusicTV;
    private TextView mPasterTV;
    private PasterManager mPasterManager;
    private Fragment mFragment;
    private RecorderModel mRecorderModel;
    private MediaEditorSession mMediaEditorSession;
    private AudioEditor mAudioEditor;
    private LayoutInflater mLayoutInflater;
    private Handler mMainHandler;
    //录制页定制接口
    private MediaCaptureToolCustomizer mBizCustomizer;

    private RelativeLayout mBtnSideEntranceLayout;
    private RelativeLayout.LayoutParams mEntranceViewLayoutParams;
    /**
     * Filled by customInit from descriptors of type 0 (video side), 1 (photo side), 3 (top photo)
     * and 2 (top video); all stay null without a customizer.
     */
    private EntranceDescriptor mBtnSideVideoModeDesc;
    private EntranceDescriptor mBtnSidePicModeDesc;
    /**
     * The descriptor whose view is now in the side slot, compared by identity to skip rebuilding.
     */
    private EntranceDescriptor mCurrentBtnSideDesc;
    private EntranceDescriptor mToolSetTopPicModeDesc;
    private EntranceDescriptor mToolSetTopVideoModeDesc;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Requires a non-null recorder model and editor session, since their filter manager and audio
     * editor are fetched here. customInit runs before the views are bound; the side slot itself is
     * filled only later, by updateCaptureMode.
     */
    @Inject
    public RecordBusinessLayer(View contentView,Fragment fragment, TaopaiParams taopaiParams, RecorderModel recorderModel, MediaEditorSession mediaEditorSession) {
        super(contentView.getContext(), contentView);
        this.mTaopaiParams = taopaiParams;
        this.mRecorderModel = recorderModel;
        this.mBeautyFilterManager = new BeautyFilterManager(contentView.findViewById(R.id.pane_filter), taopaiParams, recorderModel, recorderModel.getFilterManager());
        this.mMediaEditorSession = mediaEditorSession;
        this.mAudioEditor = this.mMediaEditorSession.getAudioEditor();
        this.mFragment = fragment;
        this.mLayoutInflater = LayoutInflater.from(contentView.getContext());
        this.mMainHandler = new Handler(Looper.getMainLooper());
        //初始化启动自定义
        customInit();

        initView();
        initFilter();
        initPaster();
        initMusic();
    }

    private void initView() {
        // One shared params object for every side entrance view: wrap content, aligned to the
        // bottom of the slot.
        mEntranceViewLayoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        mEntranceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mBtnSideEntranceLayout = (RelativeLayout) findViewById(R.id.ly_btn_side_entrance);
        mFilterTV = findViewById(R.id.taopai_recorder_filter_text);
        mMusicTV = findViewById(R.id.img_add_music);
        mPasterTV = findViewById(R.id.img_add_paster);
        mFilterTV.setOnClickListener(this);
        mPasterTV.setOnClickListener(this);
        mMusicTV.setOnClickListener(this);
    }

    private void initFilter() {
        // The filter button shows only when hasRecordFilterEntry() is true; the sticker and music
        // buttons below are hidden when their off flags are set.
        setFilterVisibility(mTaopaiParams.hasRecordFilterEntry());

        // Dismissing the pane calls updateTouchEnable(true), pairing with the false passed when
        // the pane is shown; the sticker pane does the same.
        mBeautyFilterManager.setWindowDismissListener(()->{
            updateTouchEnable(true);
        });
    }

    private void initPaster() {
        setPasterVisibility(!mTaopaiParams.pasterEntryOff);

        View paneView = findViewById(R.id.pane_sticker);
        mPasterManager = new PasterManager(paneView, mRecorderModel.getStickerCatalogNavigation(), mTaopaiParams);
        mPasterManager.setWindowDismissListener(()->{
            updateTouchEnable(true);
        });
    }

    private void initMusic() {
        setMusicVisibility(!mTaopaiParams.recordMusicOff);
    }

    private void updateTouchEnable(boolean enable) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("state", "record_state_touch_enable");
        data.put("data", enable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.taopai_recorder_filter_text) {
            showFilter();
        } else if (id == R.id.img_add_paster) {
            showPaster();
        } else if (id == R.id.img_add_music) {
            addMusic();
            // Tracked on every music click, whichever branch addMusic takes.
            SocialRecordTracker.onMusicClick(mTaopaiParams);
        }
    }

    private void addMusic() {
        // An external source already on the AudioEditor means music was picked earlier, so the
        // click goes straight to the edit dialog.
        MusicInfo musicInfo = mAudioEditor.getExternalSource();
        if (musicInfo != null) {
            showMusicDialog(musicInfo);
        } else {
            Bundle arg = new Bundle();
            arg.putSerializable("taopai_enter_param", mTaopaiParams);
            // The 5 is the request code, handled by the case 5 branch of onActivityResult.
            TPControllerInstance.getInstance(getActivity()).nextTo(mFragment, PageUrlConstants.SELECT_MUSIC_PAGE_URL, arg, 5, "musicChoose");
        }
    }

    private void showFilter() {
        mBeautyFilterManager.showFilter();
        updateTouchEnable(false);
        SocialRecordTracker.onFilterClick(mTaopaiParams);
    }

    private void showPaster() {
        mPasterManager.showPaster();
        updateTouchEnable(false);
    }

    private void showMusicDialog(MusicInfo musicInfo) {
        TPMusicDialogFragment musicDialogFragment = new TPMusicDialogFragment();
        musicDialogFragment.show(mFragment.getChildFragmentManager(), "tp");

        // Preview audio is muted while the dialog is up and unmuted only in the save callback.
        mAudioEditor.setMutePreview(true);

        Bundle arg = new Bundle();
        arg.putSerializable(TPMusicDialogFragment.TP_MUSIC_MUSIC_INFO, musicInfo);
        arg.putSerializable("taopai_enter_param", mTaopaiParams);
        musicDialogFragment.setArguments(arg);

        musicDialogFragment.registerTpMusicFragment(new TPMusicDialogFragment.TPMusicInterface() {
            @Override
            public void save(MusicInfo musicInfo, String hotSpot) {
                mAudioEditor.setExternalSource(musicInfo);
                // A null musicInfo, or one without musicAttr, is still stored as the source, but
                // the in, out and scroll interval is left as it was.
                if (musicInfo != null && musicInfo.musicAttr != null) {
                    mAudioEditor.setAudioInterval(musicInfo.musicAttr.in, musicInfo.musicAttr.out, musicInfo.musicAttr.scroll);
                }
                mAudioEditor.setMutePreview(false);
            }
        });

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so closing the picker without a
        // choice changes nothing.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //增加音乐
                case 5:
                    MusicInfo musicInfo = TPBusinessUtil.getSelectedMusic(data);
                    showMusicDialog(musicInfo);
                    RecordPageTracker.TRACKER.onMusicEditPanel(mTaopaiParams);
                    break;
            }

        }
    }

    public void setFilterVisibility(boolean visible) {
        setVisibility(mFilterTV, visible);
    }

    public void setPasterVisibility(boolean visible) {
        setVisibility(mPasterTV, visible);
    }

    public void setMusicVisibility(boolean visible) {
        setVisibility(mMusicTV, visible);
    }
    public void setTempletePoseVisibility(boolean visible) {
        // Acts only when the side slot currently shows the descriptor named onionPose; it asks the
        // customizer for that entrance view again and toggles it.
        if(mBizCustomizer != null && mCurrentBtnSideDesc != null && "onionPose".equals(mCurrentBtnSideDesc.entranceName)){
            View contentView = mBizCustomizer.getEntranceView(mCurrentBtnSideDesc, mLayoutInflater);
            contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // The exposure event is logged on every visible call, even when no pose entrance is shown.
        if(visible) {
            SocialRecordTracker.exposurePoseButton(mTaopaiParams);
        }
    }

    private void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Releases the sticker pane and drops the inflater reference.
     */
    public void onDestory() {
        mLayoutInflater = null;
        mPasterManager.destroy();
    }

    public final void updateState(String state) {
        // Only record_cap_start has an effect, hiding the side slot; other states are ignored, and
        // setBtnSideEntranceVisibility brings the slot back.
        switch (state) {
            case "record_cap_start":
                mBtnSideEntranceLayout.setVisibility(View.GONE);
                break;
        }
    }

    public final void setBtnSideEntranceVisibility(boolean isVisibility) {
        mBtnSideEntranceLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据录像模式的切换，更新底部侧边栏入口
     */
    public final void updateCaptureMode(final String captureMode) {
        // Without a customizer the side slot is never filled, so mode changes have nothing to
        // update.
        if (mBizCustomizer == null) {
            return;
        }

        // The customizer hears of every mode, but only record_mode_pic and record_mode_video swap
        // the side view; any other mode leaves it as is. For example, record_mode_pic passes
        // mBtnSidePicModeDesc, the descriptor of type 1.
        mBizCustomizer.changeCaptureMode(captureMode);
        if ("record_mode_pic".equals(captureMode)) {
            updateBtnSideEntrance(mBtnSidePicModeDesc);
        } else if ("record_mode_video".equals(captureMode)) {
            updateBtnSideEntrance(mBtnSideVideoModeDesc);
        }
    }

    private void updateBtnSideEntrance(EntranceDescriptor btnSideDesc) {
        // Identity check: if one descriptor holds both types 0 and 1, switching modes finds it
        // already shown and keeps the current view.
        if (mCurrentBtnSideDesc == btnSideDesc) {
            return;
        }

        mCurrentBtnSideDesc = btnSideDesc;

        // The slot holds at most one entrance view, so it is cleared before the new one goes in; a
        // null view leaves it empty.
        mBtnSideEntranceLayout.removeAllViews();

        View inflatedView = mBizCustomizer.getEntranceView(btnSideDesc, mLayoutInflater);
        if (inflatedView != null) {
            inflatedView.setVisibility(View.VISIBLE);
            // The customizer may hand back a view still attached elsewhere, and addView throws
            // IllegalStateException for a child that already has a parent, so it is detached
            // first. A parent that is not a ViewGroup cannot be detached from, and the view is
            // then not added.
            ViewParent parent = inflatedView.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(inflatedView);
                    mBtnSideEntranceLayout.addView(inflatedView, mEntranceViewLayoutParams);
                }
            } else {
                mBtnSideEntranceLayout.addView(inflatedView, mEntranceViewLayoutParams);
            }
        }
    }

    private void customInit() {
        // mBizCustomizer is set only when getCustomizer(MEDIA_CAPTURE_TOOL_CUSTOMIZER) returns a
        // MediaCaptureToolCustomizer.
        // Otherwise all entrance descriptors stay null.
        TaopaiCustomizer customizer = CustomManager.getInstance().getCustomizer(TaopaiCustomizer.MEDIA_CAPTURE_TOOL_CUSTOMIZER);
        if (customizer instanceof MediaCaptureToolCustomizer) {
            mBizCustomizer = (MediaCaptureToolCustomizer) customizer;
        }
        if(mBizCustomizer==null)return;
        // getEntranceDescriptors() must not return null, as the loop iterates it directly.
        Collection<EntranceDescriptor> entranceDescriptors = mBizCustomizer.getEntranceDescriptors();
        // Each descriptor is tested against all four types, so one may fill several slots; when
        // two share a type, the later one in iteration order wins.
        for(EntranceDescriptor entranceDescriptor: entranceDescriptors) {
            if (entranceDescriptor.isContainsType(0)) {
                mBtnSideVideoModeDesc = entranceDescriptor;
            }

            if (entranceDescriptor.isContainsType(1)) {
                mBtnSidePicModeDesc = entranceDescriptor;
            }

            if (entranceDescriptor.isContainsType(3)) {
                mToolSetTopPicModeDesc = entranceDescriptor;
            }

            if (entranceDescriptor.isContainsType(2)) {
                mToolSetTopVideoModeDesc = entranceDescriptor;
            }
        }
    }

}
