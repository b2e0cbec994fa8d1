/*
 * Builds a row in code: a vertical LinearLayout with one TextView whose icon sits above the name.
 * Its touch listener reports a finger down as the start of the bound effect, and a finger up or a
 * cancel as its end. onUndo is never called here.
 */
package com.taobao.taopai.business.edit.effect;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One effect of the list: its icon over its name. Pressing it begins the effect, lifting the
 * finger ends it.
 */
public class EffectViewHolder extends RecyclerView.ViewHolder {

    /** Told when an effect is pressed (begin), released (end), or the last one is taken back. */
    public interface EffectEditCallback {
        void onBeginEffect(EffectRes effect);

        void onEndEffect(EffectRes effect);

        void onUndo();
    }

    private final TextView nameView;

    /**
     * Set by bind and read at touch time, so a recycled row reports the effect it shows now.
     */
    private EffectRes effect;

    @SuppressLint("ClickableViewAccessibility")
    EffectViewHolder(ViewGroup parent, EffectEditCallback callback) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout item = (LinearLayout) itemView;
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        nameView = new TextView(parent.getContext());
        nameView.setGravity(Gravity.CENTER);
        item.addView(nameView);
        // Returning true on ACTION_DOWN claims the gesture; if the list takes it over to scroll,
        // ACTION_CANCEL still ends the effect.
        item.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    callback.onBeginEffect(effect);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    callback.onEndEffect(effect);
                    return true;
                default:
                    return true;
            }
        });
    }

    void bind(EffectRes effect) {
        this.effect = effect;
        nameView.setText(effect.name);
        // The icon is a resource id drawn above the text; 0 means no icon.
        nameView.setCompoundDrawablesWithIntrinsicBounds(0, effect.icon, 0, 0);
    }
}
