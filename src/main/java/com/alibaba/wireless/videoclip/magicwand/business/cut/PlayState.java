/*
 * Player state codes as distinct power-of-two ints, also usable as an annotation.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

public @interface PlayState {
    int INIT = 1;
    int PLAY = 2;
    int STOP = 4;
    int PAUSE = 8;
}
