package com.taobao.taopai.business.edit.effect;

/** One special effect of the effect list: its engine code, colour on the timeline, name and icon. */
public class EffectRes {
    public int effect;

    public int color;

    public String name;

    public int icon;
}
