/*
 * Binds each element of a fixed effect array to one row. Every holder gets the same callback, so
 * presses on any row reach a single listener. The array is held as passed, so changing it in place
 * shows only after a notify call.
 */
package com.taobao.taopai.business.edit.effect;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The list of special effects to press. */
public class EffectListAdapter extends RecyclerView.Adapter<EffectViewHolder> {

    private final EffectRes[] effects;

    private final EffectViewHolder.EffectEditCallback callback;

    public EffectListAdapter(EffectRes[] effects, EffectViewHolder.EffectEditCallback callback) {
        this.effects = effects;
        this.callback = callback;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(parent, callback);
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.bind(effects[position]);
    }

    @Override
    public int getItemCount() {
        return effects.length;
    }
}
