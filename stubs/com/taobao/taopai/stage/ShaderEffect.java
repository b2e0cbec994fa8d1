/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.stage;

public class ShaderEffect {
    private ShaderEffectElement owner;

    public long doCreate() throws Exception {
        return 0L;
    }

    /** The stage element the effect is drawn by; null until the renderer (not on this host) attaches one. */
    protected ShaderEffectElement getOwner() {
        return owner;
    }
}
