package com.taobao.taopai.business.edit.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.EffectTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the special effects over the timeline: each effect track as a band of its effect's colour
 * from its in point to its out point, and the effect being pressed on top.
 */
public class EffectTrackVisualizer extends RecyclerView.ItemDecoration {

    private final TimelineAdapter timeline;

    private final Paint paint = new Paint();

    private EffectRes[] effects = new EffectRes[0];

    private int height;

    private final List<EffectTrack> tracks = new ArrayList<>();

    private EffectTrack overlay;

    public EffectTrackVisualizer(TimelineAdapter timeline) {
        this.timeline = timeline;
    }

    /** The effects with their colours, and the height of the bands. */
    public void setEffectList(EffectRes[] effects, int height) {
        this.effects = effects;
        this.height = height;
    }

    /** The effect being pressed (an effect track, or null). */
    public void setEffectTrackOverlay(Object track, float duration) {
        overlay = track instanceof EffectTrack ? (EffectTrack) track : null;
    }

    /** The kept effects: a node whose children are effect tracks. */
    public void setEffectTrack(Object group, float duration) {
        tracks.clear();
        if (group instanceof Node) {
            for (Node child : ((Node) group).getChildNodes()) {
                if (child instanceof EffectTrack) {
                    tracks.add((EffectTrack) child);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float origin = parent.getWidth() / 2f - timeline.getProgress() * timeline.getFrameWidth();
        float bottom = Math.min(height, parent.getHeight());
        for (EffectTrack track : tracks) {
            draw(canvas, track, origin, bottom);
        }
        if (overlay != null) {
            draw(canvas, overlay, origin, bottom);
        }
    }

    private void draw(Canvas canvas, EffectTrack track, float origin, float bottom) {
        paint.setColor(colorOf(track.getEffect()));
        float left = origin + track.getInPoint() * timeline.getFrameWidth();
        float right = origin + track.getOutPoint() * timeline.getFrameWidth();
        canvas.drawRect(left, 0, right, bottom, paint);
    }

    private int colorOf(Object effect) {
        for (EffectRes res : effects) {
            if (effect != null && effect.equals(res.effect)) {
                return res.color;
            }
        }
        return 0x80FFFFFF;
    }
}
