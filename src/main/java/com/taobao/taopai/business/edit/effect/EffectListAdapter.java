package com.taobao.taopai.business.edit.effect;

public class EffectListAdapter {
    public EffectListAdapter() {
    }

    public EffectListAdapter(EffectRes[] arg0, EffectEditCallback arg1) {
    }

    public void onBeginEffect(EffectRes arg0) {
    }

    public void onEndEffect(EffectRes arg0) {
    }

    public void onUndo() {
    }

    public static interface EffectEditCallback {
    }
}
