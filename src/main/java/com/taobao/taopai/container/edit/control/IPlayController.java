/*
 * Sets playback speed and reports current position and length in milliseconds.
 */
package com.taobao.taopai.container.edit.control;

public interface IPlayController {
    void setRate(float arg0);

    int getCurrentMs();

    int getDurationMs();
}
