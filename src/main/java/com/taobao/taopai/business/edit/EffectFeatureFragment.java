/*
 * Builds the video-effect tab of the editor. The tab shows a thumbnail timeline that scrolls in
 * step with the playback Timeline, effect spans drawn on top of that timeline, and a list of
 * effects that edits the shared EffectTrackEditor. onActivityCreated wires these pieces from the
 * EditorModel. The overridden callbacks then keep them current: the timeline length follows the
 * model's duration, the playhead follows player progress, and the drawn spans follow changes to
 * the effect track and its overlay. Each effect's icon, name, colour and numeric code come from a
 * fixed table built against the current Context.
 */
package com.taobao.taopai.business.edit;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.edit.effect.EffectListAdapter;
import com.taobao.taopai.business.edit.effect.EffectRes;
import com.taobao.taopai.business.edit.effect.EffectTrackVisualizer;
import com.taobao.taopai.business.edit.effect.TimelineAdapter;
import com.taobao.taopai.business.edit.effect.TimelineBinding;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.view.RecyclerViewHorizontalCenterHelper;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.api.android.Thumbnailer;

public class EffectFeatureFragment extends TPEditFeatureBaseFragment {
    private EffectTrackVisualizer effectTrackVisualizer;
    private TimelineAdapter timelineAdapter;
    private EffectListAdapter effectListAdapter;
    private Thumbnailer thumbnailer;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final EditorModel model = getModel();
        final Timeline timeline = model.getTimeline();
        final EffectTrackEditor effectTrack = model.getEffectTrack();
        final Context context = getContext();

        final EffectRes[] allEffects = getEffectList(context);
        final int controlHeight = 240;

        thumbnailer = model.getThumbnailer();

        this.timelineAdapter = new TimelineAdapter(context, thumbnailer);
        // The adapter must exist before this call, because onTimelineChanged sets its maximum from
        // the model timeline's duration. The visualizer is not needed yet.
        onTimelineChanged();

        this.effectTrackVisualizer = new EffectTrackVisualizer(timelineAdapter);
        this.effectListAdapter = new EffectListAdapter(effectTrack, allEffects);

        // The visualizer and the list adapter both receive the same array, so both see one effect
        // table in the same order.
        this.effectTrackVisualizer.setEffectList(allEffects, controlHeight);

        // observe timeline
        View view = getView();
        RecyclerView timelineView = view.findViewById(R.id.rv_timeline);
        timelineView.setAdapter(timelineAdapter);
        timelineView.addItemDecoration(new RecyclerViewHorizontalCenterHelper());
        timelineView.addItemDecoration(effectTrackVisualizer);
        // Scrolling the timeline list is bound to the model's Timeline through the same adapter
        // that draws the thumbnails.
        timelineView.addOnScrollListener(new TimelineBinding(timeline, timelineAdapter));

        RecyclerView recyclerView = view.findViewById(R.id.rv_effect_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(effectListAdapter);

        //invoke listener at startup
        onEffectTrackChanged();
        onEffectTrackOverlayChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned view.
        return inflater.inflate(R.layout.tp_edit_effect_fragment, container, false);
    }

    /**
     * ut
     */
    @Override
    void utTabVisible() {
        TPUTUtil.effectEntryClick();
    }

    @Override
    public void onTimelineChanged() {
        float duration = getModel().getTimeline().getDuration();
        timelineAdapter.setMax(duration);
    }

    @Override
    public void onTimeChanged(MediaPlayer2 player, long timeMills) {
        // Converts the player position from milliseconds to seconds for the adapter, so 2500 ms
        // becomes 2.5.
        timelineAdapter.onTimeChanged(timeMills / 1000.0f);
    }

    @Override
    protected void onEffectTrackOverlayChanged() {
        final EffectTrackEditor effectTrackEditor = getModel().getEffectTrack();
        float max = effectTrackEditor.getDuration();
        effectTrackVisualizer.setEffectTrackOverlay(effectTrackEditor.getEffectTrackOverlay(), max);
    }

    @Override
    protected void onEffectTrackChanged() {
        EffectTrackEditor model = getModel().getEffectTrack();
        float max = model.getDuration();
        effectTrackVisualizer.setEffectTrack(model.getEffectTrack(), max);
    }

    /**
     * Each entry pairs a numeric effect code with an icon, a name and a colour. The array order is
     * the order both the list and the visualizer use.
     */
    static final EffectRes[] getEffectList(Context context) {
        return new EffectRes[]{
                newEffect(context, 401, R.drawable.taopai_ic_effect_soulstuff,
                        R.string.taopai_effect_soulstuff, R.color.taopai_effect_soulstuff),
                newEffect(context, 402, R.drawable.taopai_ic_effect_jitter,
                        R.string.taopai_effect_jitter, R.color.taopai_effect_jitter),
                newEffect(context, 403, R.drawable.taopai_ic_effect_graffiti,
                        R.string.taopai_effect_graffiti, R.color.taopai_effect_graffiti),
        };
    }

    private static EffectRes newEffect(
            Context context,
            int effectCode,
            @DrawableRes int icon,
            @StringRes int toastId,
            @ColorRes int color) {

        // Looks up the colour and the name immediately, so they follow the Context's current
        // configuration. The icon is kept as a resource id.
        Resources resources = context.getResources();
        EffectRes effect = new EffectRes();
        effect.effect = effectCode;
        effect.color = resources.getColor(color);
        effect.name = resources.getString(toastId);
        effect.icon = icon;

        return effect;
    }

}
