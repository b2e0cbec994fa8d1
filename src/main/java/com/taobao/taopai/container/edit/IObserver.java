/*
 * Callbacks for command responses, playback state changes and editor data changes.
 */
package com.taobao.taopai.container.edit;

public interface IObserver {
    void onCommandResponse(String arg0, Object arg1);

    void onPlayStateChanged(String arg0, Object arg1);

    void onEditorDataChanged(String arg0);
}
