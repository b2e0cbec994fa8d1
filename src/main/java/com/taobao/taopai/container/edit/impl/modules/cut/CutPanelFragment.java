/*
 * Shows a trim bar over the video timeline and turns handle changes into player seeks and video
 * cuts. When the view is created, it takes the player controller and video editor from the
 * module's editor session. It then registers an observer, styles the seek bar from the fragment
 * arguments and loads timeline thumbnails. Seek callbacks move or pause the player, and a non-seek
 * restart asks the editor to cut to the new range. Player events come back through the observer to
 * keep the bar in step until onDestroyView unregisters it.
 */
package com.taobao.taopai.container.edit.impl.modules.cut;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.module.seekLine.SeekLineLayout;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.container.edit.IObserver;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.control.PlayerController;
import com.taobao.taopai.container.edit.mediaeditor.VideoEditor;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.utils.TPAppMonitorUtil;
import com.taobao.tixel.api.android.TimelineThumbnailer;

/**
 * 裁剪面板
 */
public final class CutPanelFragment extends CustomFragment<CutPanelFragmentEditorModule> {

    private PlayerController mPlayerController;
    private SeekLineLayout mSeekLineLayout;
    /**
     * Scaled handle positions from the last cut request, which cutVideo uses to skip unchanged
     * ranges. Both start at 0.
     */
    private long lastLeft, lastRight;
    private VideoEditor mVideoEditor;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_cut_panel, null);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaEditorSession editorSession = getModule().getEditorSession();
        mPlayerController = editorSession.getPlayController();
        mVideoEditor = editorSession.getVideoEditor();
        // The observer is registered before mSeekLineLayout is assigned, which is why each of its
        // handlers checks the layout for null.
        editorSession.addObserver(observer);
        mSeekLineLayout = view.findViewById(R.id.edit_cut_seeklinelayout);

        //界面初始化时读取滑块资源和背景色参数
        if(getArguments() != null){
            String seekBarLeftResName = getArguments().getString("key_seekBarLeft");
            String seekBarRightResName = getArguments().getString("key_seekBarRight");
            String seekBarLRCenterResName = getArguments().getString("key_seekBarLRCenter");
            String seekBarColorshaderResName = getArguments().getString("key_colorShader");
            // These four ids go to the seek bar without the not-found check that the background
            // colour gets below.
            int seekBarLeftResId = CustomManager.getInstance().getResourceId(seekBarLeftResName);
            int seekBarRightResId = CustomManager.getInstance().getResourceId(seekBarRightResName);
            int seekBarLRCenterResId = CustomManager.getInstance().getResourceId(seekBarLRCenterResName);
            int seekBarColorshaderResId = CustomManager.getInstance().getResourceId(seekBarColorshaderResName);
            mSeekLineLayout.setCustomSeekbarRes(seekBarLeftResId, seekBarRightResId, seekBarLRCenterResId, seekBarColorshaderResId);
            //设置模块背景色
            String bgColor = getArguments().getString("key_module_bgcolor");
            if(bgColor != null && !"".equals(bgColor)){
                int bgColorId = CustomManager.getInstance().getResourceId(bgColor);
                // Integer.MIN_VALUE is treated as the not-found result, so an unknown colour name
                // leaves the background unchanged.
                if(bgColorId != Integer.MIN_VALUE) view.setBackgroundColor(ContextCompat.getColor(getContext(), bgColorId));
            }
        }

        mSeekLineLayout.setAutoPlay(true);
        TimelineThumbnailer thumbnailer = mVideoEditor.createTimelineThumbnailer();
        mSeekLineLayout.initData(thumbnailer, mVideoEditor.getDurationMs(), mVideoEditor.getDurationMs());

        mSeekLineLayout.setSeekTimelineCallback(new SeekLineLayout.SeekTimelineCallback() {
            @Override
            public void seekTo(int ms) {
                // Seeks and then pauses, so the preview holds at the requested frame instead of
                // playing on.
                if (mPlayerController != null) {
                    mPlayerController.seekToTime(ms);
                    mPlayerController.pause();
                }
            }

            @Override
            public void restart(int ms, boolean seek) {
                if (mPlayerController != null) {
                    mPlayerController.seekToTime(ms);
                }
                // When seek is false, the range is also applied through cutVideo after seeking.
                // When it is true, only the seek happens.
                if(!seek) cutVideo();
            }

            @Override
            public void reachMin(long time) {
                ToastUtil.toastShowOnce(getContext(), "3秒以下视频不支持裁剪");
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Unregisters the observer added in onViewCreated, so the session stops calling into a
        // destroyed view.
        getModule().getEditorSession().removeObserver(observer);
        super.onDestroyView();
    }

    private void cutVideo(){
        // Handle positions are multiplied by 1000 before they are compared and stored. For
        // example, handles at 1500 and 9000 become 1500000 and 9000000, and a repeat call with the
        // same handles returns here without cutting.
        if(lastLeft == mSeekLineLayout.getLeftProgress() * 1000L && lastRight == mSeekLineLayout.getRightProgress() * 1000L){
            return;
        }
        // The positions are recorded when the request is sent, whatever its outcome.
        lastLeft = mSeekLineLayout.getLeftProgress() * 1000L;
        lastRight = mSeekLineLayout.getRightProgress() * 1000L;
        mVideoEditor.updateVideo(mSeekLineLayout.getLeftProgress() * 1000L, mSeekLineLayout.getRightProgress() * 1000L, new VideoEditor.ICutInterface() {
            @Override
            public void onStartCut() {
                showProgress();
            }

            @Override
            public void onFinishCut(boolean success) {
                // The progress shown in onStartCut is dismissed for both outcomes. Only a failure
                // adds a toast and a monitoring report.
                dismissProgress();
                if (!success) {
                    ToastUtil.toastShow(getContext(), "视频裁剪失败！");
                    TPAppMonitorUtil.commitVideoImprotFail("", "2", "fail to cut video");
                }
            }
        });
        TPUTUtil.VideoEdit.onConfirmCut();
    }

    private final IObserver observer = new IObserver() {
        @Override
        public void onCommandResponse(String key, Object value) {

        }

        @Override
        public void onEditorDataChanged(String type) {

        }

        @Override
        public void onPlayStateChanged(String type, Object value) {
            // Pause and play events set the layout's playing flag, prepare runs its position
            // animation, and progress passes the current time. The progress value must be an
            // Integer for the cast to succeed. Other event names are ignored.
            switch (type){
                case "state_player_pause": {
                    if(mSeekLineLayout != null)
                        mSeekLineLayout.setTargetPlaying(false);
                }
                break;
                case "state_player_play": {
                    if(mSeekLineLayout != null)
                        mSeekLineLayout.setTargetPlaying(true);
                }
                break;
                case "state_player_prepare":
                    if (mSeekLineLayout != null)
                        mSeekLineLayout.positionAnim();
                    break;
                case "state_player_video_progress":
                    if (mSeekLineLayout != null)
                        mSeekLineLayout.updateCurrentTimeMillis((Integer) value);
                    break;
            }
        }
    };
}
