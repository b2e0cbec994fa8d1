/*
 * Takes show, close, panel-close and overlay calls for image editor modules, each keyed by a
 * string, but every method body is empty, so no call has any effect.
 */
package com.taobao.taopai.container.image;

import android.os.Bundle;

public class EditorImageModuleManager {
    public void showModule(String arg0, Bundle arg1) {
    }

    public void closeModule(String arg0) {
    }

    public void closePanelModule(String arg0) {
    }

    public void showOverlayModule(String arg0, Bundle arg1) {
    }
}
