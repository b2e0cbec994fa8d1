/*
 * Runs the special-effect editing panel, which has a scrolling thumbnail timeline above a list of
 * three fixed effects. When the view is created, the panel takes the effect, video and player
 * controllers from the module's editor session. It then registers an observer, which moves the
 * timeline as playback progresses and redraws the effect tracks when the editor reports effect
 * changes. Starting an effect adds a provisional virtual track. Ending it adds a committed track
 * from the remembered start to the playhead. Dragging the timeline pauses the player and seeks it
 * to the dragged time, and the observer is removed again in onDestroyView.
 */
package com.taobao.taopai.container.edit.impl.modules.effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.edit.effect.EffectListAdapter;
import com.taobao.taopai.business.edit.effect.EffectRes;
import com.taobao.taopai.business.edit.effect.EffectTrackVisualizer;
import com.taobao.taopai.business.edit.effect.EffectViewHolder;
import com.taobao.taopai.business.edit.effect.TimelineAdapter;
import com.taobao.taopai.business.view.RecyclerViewHorizontalCenterHelper;
import com.taobao.taopai.container.edit.IObserver;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.control.PlayerController;
import com.taobao.taopai.container.edit.mediaeditor.EffectEditor;
import com.taobao.taopai.container.edit.mediaeditor.VideoEditor;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.dom.v1.EffectTrack;

public final class EffectPanelFragment extends CustomFragment<EffectPanelFragmentEditorModule> {

    private EffectEditor mEffectEditor;
    private VideoEditor mVideoEditor;
    private Thumbnailer mThumbnailer;
    private PlayerController mPlayerController;
    private EffectTrackVisualizer mEffectTrackVisualizer;
    private TimelineAdapter mTimelineAdapter;
    private EffectListAdapter mEffectListAdapter;
    private IObserver mObserver;

    /**
     * In-point, in seconds, of the effect started by the most recent onBeginEffect. onEndEffect
     * reuses it as the start of the committed track, and it is 0 until the first begin.
     */
    private float lastS;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so layout parameters on the root of the layout
        // are not resolved against the container.
        View view = inflater.inflate(R.layout.ly_effect_panel, null);
        return view;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取MediaEditorSession
        MediaEditorSession editorSession = getModule().getEditorSession();
        //设置数据变化观察者
        mObserver = new IObserver() {
            @Override
            public void onPlayStateChanged(String prop, Object value) {
                switch (prop) {
                    case "state_player_video_progress":
                        // Progress arrives as milliseconds boxed in an Integer, and the timeline
                        // works in seconds. For example, 2500 becomes 2.5. A null value would
                        // throw on unboxing.
                        int position = (Integer) value;
                        float s = position / 1000.f;
                        mTimelineAdapter.onTimeChanged(s);
                        break;
                }
            }

            @Override
            public void onEditorDataChanged(String prop) {
                switch (prop) {
                    case "state_data_speffectchange":
                        // The overlay is refreshed before the committed tracks, the same order
                        // used at the end of onViewCreated.
                        EffectPanelFragment.this.onEffectTrackOverlayChanged();
                        EffectPanelFragment.this.onEffectTrackChanged();
                        break;
                }
            }


            @Override
            public void onCommandResponse(String command, Object args) {

            }
        };
        editorSession.addObserver(mObserver);
        //获取EffectEditor
        mEffectEditor = editorSession.getEffectEditor();
        //获取VideoEditor
        mVideoEditor = editorSession.getVideoEditor();
        mPlayerController = editorSession.getPlayController();

        //     特效面板背景色修改
        if (getArguments() != null) {
            String color = getArguments().getString("key_module_bgcolor");
            // A missing or empty key leaves the layout's own background. Integer.MIN_VALUE from
            // CustomManager means the key has no resource.
            if (color != null && !"".equals(color)) {
                //获取替换色
                int rId = CustomManager.getInstance().getResourceId(color);
                if (rId != Integer.MIN_VALUE) {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), rId));
                }
            }
        }

        // The same array is given to both the list adapter and the visualizer, so both work from
        // identical EffectRes objects.
        EffectRes[] effectRes = getEffectList(getContext());

        //创建缩略图生成器
        mThumbnailer = mVideoEditor.createThumbnailer();
        mTimelineAdapter = new TimelineAdapter(getContext(), mThumbnailer);
        // The timeline maximum is in seconds, so a 15000 ms video gives 15.0.
        mTimelineAdapter.setMax(mVideoEditor.getDurationMs() / 1000.f);
        //创建特效时间轴覆盖物生成器
        mEffectTrackVisualizer = new EffectTrackVisualizer(mTimelineAdapter);

        mEffectListAdapter = new EffectListAdapter(effectRes, new EffectViewHolder.EffectEditCallback() {
            // Called when an effect starts. It adds a virtual track that runs from the current
            // playhead to the end of the video, so the effect is already applied before its end is
            // known. For example, at 3200 ms in a 10000 ms clip the track spans 3.2 to 10.0 s.
            @Override
            public void onBeginEffect(EffectRes effect) {
                //创建Effect，用于绑定EffectTrack
                EffectEditor.Effect e1 = new EffectEditor.Effect();
                //设置类型
                e1.type = "type_speffect";
                //设置虚拟命令，防止被撤销和展示
                e1.virtual = true;

                //创建特效时间轴子项
                EffectTrack track = mEffectEditor.createEffectTrack();
                //设置特效id
                track.setEffect(effect.effect);
                //设置特效开始点
                track.setInPoint(mPlayerController.getCurrentMs() / 1000.f);
                //设置特效结束点，这里先设置为视频时长点
                track.setOutPoint(mPlayerController.getDurationMs() / 1000.f);
                // The in-point is saved in lastS after the track is queued. This lets onEndEffect
                // close the same span.
                e1.data = track;
                //添加到特效操作队列
                mEffectEditor.addEffect(e1);

                //记录开始时间点
                lastS = track.getInPoint();
            }

            // Adds a second, non-virtual track with the same effect id, running from lastS to the
            // current playhead. For example, beginning at 3.2 s and ending at 5.0 s commits a 3.2
            // to 5.0 s span. If the playhead has moved before lastS, the out-point is earlier than
            // the in-point, and nothing here reorders them.
            @Override
            public void onEndEffect(EffectRes effect) {
                //创建Effect，用于绑定EffectTrack
                EffectEditor.Effect e1 = new EffectEditor.Effect();
                //设置类型
                e1.type = "type_speffect";
                //设置虚拟命令
                e1.virtual = false;
                //创建新特效时间轴子项
                EffectTrack track = mEffectEditor.createEffectTrack();
                //设置特效id
                track.setEffect(effect.effect);
                //设置开始时间轴
                track.setInPoint(lastS);
                //设置结束点
                track.setOutPoint(mPlayerController.getCurrentMs() / 1000.f);
                e1.data = track;
                //添加到时间轴特效操作队列
                mEffectEditor.addEffect(e1);
            }

            @Override
            public void onUndo() {
                // Undo is requested only for the type_speffect kind, which is the type both
                // callbacks above add.
                mEffectEditor.undo("type_speffect");
            }
        });
        //设置特效列表到覆盖物生成器
        mEffectTrackVisualizer.setEffectList(effectRes, 240);

        RecyclerView rvTimeline = (RecyclerView) view.findViewById(R.id.rv_timeline);
        rvTimeline.setAdapter(mTimelineAdapter);
        // Decorations draw in the order they are added, so the effect visualizer draws after the
        // centering helper.
        rvTimeline.addItemDecoration(new RecyclerViewHorizontalCenterHelper());
        rvTimeline.addItemDecoration(mEffectTrackVisualizer);
        rvTimeline.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll events with no horizontal movement are ignored, because only horizontal
                // motion changes the timeline time.
                if (dx == 0) {
                    return;
                }

                // The player is seeked only while the user is dragging. A fling that keeps
                // settling seeks once, when the scroll becomes idle. The progress in seconds is
                // rounded to milliseconds, so 2.3456 s seeks to 2346 ms.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //手动滑动
                    float progress = mTimelineAdapter.getProgress();
                    mPlayerController.seekToTime(Math.round(progress * 1000f));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Idle also follows a settle, so the final resting position of the timeline is
                    // applied with one seek.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //时间轴滑动停止
                        float progress = mTimelineAdapter.getProgress();
                        mPlayerController.seekToTime(Math.round(progress * 1000f));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //手动滑动
                        mPlayerController.pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //自动滑动
                        break;
                }
            }
        });

        RecyclerView rvEffectList = (RecyclerView) view.findViewById(R.id.rv_effect_list);
        // The effect list declares a fixed size, so changes to its adapter content do not make it
        // re-measure itself.
        rvEffectList.setHasFixedSize(true);
        rvEffectList.setAdapter(mEffectListAdapter);

        //更新特效覆盖物轨道
        onEffectTrackOverlayChanged();
        //更新特效时间轴上的特效
        onEffectTrackChanged();
    }

    @Override
    public void onDestroyView() {
        // The observer is set to null after removal, so a repeated call does nothing.
        if (mObserver != null) {
            getModule().getEditorSession().removeObserver(mObserver);
            mObserver = null;
        }
        super.onDestroyView();
    }

    /**
     * 展示特效覆盖物轨道
     */
    protected void onEffectTrackOverlayChanged() {
        // The duration is passed in seconds, the unit the timeline uses.
        mEffectTrackVisualizer.setEffectTrackOverlay(mEffectEditor.getEffectTrackOverlay(), mPlayerController.getDurationMs() / 1000.f);
    }

    /**
     * 展示特效轨道
     */
    protected void onEffectTrackChanged() {
        // Redraws the committed effect tracks from the editor. It runs at setup and whenever the
        // editor reports state_data_speffectchange.
        mEffectTrackVisualizer.setEffectTrack(mEffectEditor.getEffectTrack(), mPlayerController.getDurationMs() / 1000.f);
    }

    //静态特效轨道效果列表
    static final EffectRes[] getEffectList(Context context) {
        // Each number here is the effect id that onBeginEffect and onEndEffect pass to setEffect.
        // The array order is the order shown in the list.
        EffectRes[] list = new EffectRes[]{
                newEffect(context, 401,
                        R.drawable.taopai_ic_effect_soulstuff,
                        R.string.taopai_effect_soulstuff,
                        R.color.taopai_effect_soulstuff),

                newEffect(context, 402,
                        R.drawable.taopai_ic_effect_jitter,
                        R.string.taopai_effect_jitter,
                        R.color.taopai_effect_jitter),

                newEffect(context, 403,
                        R.drawable.taopai_ic_effect_graffiti,
                        R.string.taopai_effect_graffiti,
                        R.color.taopai_effect_graffiti),
        };
        return list;
    }

    private static EffectRes newEffect(Context context,
                                       int effect,
                                       @DrawableRes int icon,
                                       @StringRes int title,
                                       @ColorRes int color) {
        // The color and name are resolved now from the given context's resources. The icon is kept
        // as a resource id.
        Resources rs = context.getResources();
        EffectRes e = new EffectRes();
        e.effect = effect;
        e.color = rs.getColor(color);
        e.name = rs.getString(title);
        e.icon = icon;
        return e;
    }
}
