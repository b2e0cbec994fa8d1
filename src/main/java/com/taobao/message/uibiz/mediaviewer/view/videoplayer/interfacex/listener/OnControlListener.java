package com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex.listener;

/**
 * Told when the viewer's player is paused or started.
 */
public interface OnControlListener {

    void pause();

    void start();
}
