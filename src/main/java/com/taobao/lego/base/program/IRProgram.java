/*
 * Holds a shader describe under IRAttachable's attach and detach lifecycle; canvas draws ask it
 * for the describe that paints each quad.
 */
package com.taobao.lego.base.program;

import com.taobao.lego.base.IRAttachable;
import com.taobao.lego.shader.IFrameShaderDescribe;

/**
 * A render program made from a shader describe.
 */
public class IRProgram extends IRAttachable {
    private final IFrameShaderDescribe mDescribe;

    public IRProgram(IFrameShaderDescribe describe) {
        mDescribe = describe;
    }

    public IFrameShaderDescribe getProgramDescribe() {
        return mDescribe;
    }
}
