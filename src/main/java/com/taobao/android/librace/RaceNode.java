package com.taobao.android.librace;

/**
 * Handle of a node of the engine's scene graph (see MediaChainEngine.getScene).
 */
public class RaceNode extends BaseHandle {

    public RaceNode(long engineHandle) {
        mEngineHandle = engineHandle;
    }
}
