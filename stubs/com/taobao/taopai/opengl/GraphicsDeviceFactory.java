/* Stand-in for the media engine's (taopai) graphics device factory: builds a device with the chosen configuration. */
package com.taobao.taopai.opengl;

public class GraphicsDeviceFactory {

    /** The configuration the 2D drawing of a transcoder asks for: RGBA 8888, no depth. */
    private static final String DEFAULT_2D_CONFIG = "rgba8888";

    private Object configChooser;

    public static Object getDefault2DConfigChooser() {
        return DEFAULT_2D_CONFIG;
    }

    public GraphicsDeviceFactory setConfigChooser(Object chooser) {
        this.configChooser = chooser;
        return this;
    }

    public GraphicsDevice newInstance() {
        return new GraphicsDevice(configChooser);
    }
}
