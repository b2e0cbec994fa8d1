/* Stand-in for the media engine's (taopai) graphics device: keeps the configuration chooser it was made with. */
package com.taobao.taopai.opengl;

public class GraphicsDevice {

    final Object configChooser;

    GraphicsDevice(Object configChooser) {
        this.configChooser = configChooser;
    }
}
