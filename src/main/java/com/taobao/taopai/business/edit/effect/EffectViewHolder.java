package com.taobao.taopai.business.edit.effect;

public class EffectViewHolder {
    public static interface EffectEditCallback {
    }
}
