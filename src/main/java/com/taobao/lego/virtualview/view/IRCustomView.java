/*
 * A view that can carry one shader description: when attached to a surface it binds a program for
 * it, and subclasses fetch that program to draw with.
 */
package com.taobao.lego.virtualview.view;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.program.IRProgram;
import com.taobao.lego.shader.IFrameShaderDescribe;

/**
 * 用来绘制Shader图形的控件
 */
public class IRCustomView extends IRView {

    IFrameShaderDescribe mShaderDescrible;

    /**
     * Returns null until a description is registered; lookup is keyed by the description's class
     * name, so two descriptions of one class resolve to the same program.
     */
    public IRProgram getRegisterShaderProgram() {
        if (mShaderDescrible != null) {
            return obtainProgram(mShaderDescrible.getClass().getName());
        }
        return null;
    }

    /**
     * 注册Shader描述实例
     * @param shaderDescrible Shader描述
     */
    public void registerShaderDescrible(IFrameShaderDescribe shaderDescrible) {
        mShaderDescrible = shaderDescrible;
    }

    @Override
    protected void onAttachedToSurface() {
        super.onAttachedToSurface();

        //绑定program
        if (mShaderDescrible != null) {
            bindProgram(mShaderDescrible);
        }
    }

    @Override
    protected void onDraw(IRCanvas canvas, String surfaceKey, long delayTime, boolean animationChanged) {
        super.onDraw(canvas, surfaceKey, delayTime, animationChanged);
    }

}
