package com.alibaba.wireless.divine_interaction.poplayer;

/**
 * An EventBus event asking the pop-layer to run one of its actions, named by a string.
 */
public class PopLayerEvent {

    public final String action;

    public PopLayerEvent(String action) {
        this.action = action;
    }
}
