package com.taobao.taopai.business.edit.effect;

public class EffectRes {
    public Object effect;

    public Object color;

    public String name;

    public Object icon;
}
