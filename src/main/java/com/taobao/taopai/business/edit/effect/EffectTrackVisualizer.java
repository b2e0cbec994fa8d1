package com.taobao.taopai.business.edit.effect;

public class EffectTrackVisualizer {
    public EffectTrackVisualizer() {
    }

    public EffectTrackVisualizer(TimelineAdapter arg0) {
    }

    public void setEffectList(EffectRes[] arg0, int arg1) {
    }

    public void setEffectTrackOverlay(Object arg0, float arg1) {
    }

    public void setEffectTrack(Object arg0, float arg1) {
    }
}
