/*
 * A single-method callback that takes a back-key KeyEvent and returns a boolean.
 */
package com.alibaba.wireless.video.shortvideo;

import android.view.KeyEvent;

public interface IBackKeyEvent {
    boolean onBackKeyDown(KeyEvent arg0);
}
