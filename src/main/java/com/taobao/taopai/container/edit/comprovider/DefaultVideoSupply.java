package com.taobao.taopai.container.edit.comprovider;

import com.taobao.taopai.container.edit.CompositingPlayerWrap;

/**
 * What the video editing page composes on: the preview player of the project.
 */
public class DefaultVideoSupply {

    private final CompositingPlayerWrap player;

    public DefaultVideoSupply(CompositingPlayerWrap player) {
        this.player = player;
    }

    public CompositingPlayerWrap getPlayer() {
        return player;
    }
}
