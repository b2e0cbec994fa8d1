/*
 * Groups the six per-context lifecycle dispatchers for one CyberContext: pipeline, load, view, DX
 * render, native render and performance. The process-wide CyberDXLifecycle object is not part of
 * it.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.context.CyberContext

/**
 * Every dispatcher is created eagerly when this object is built, all with the same context. Each
 * getter returns that single instance, so observers registered through a getter stay on the
 * instance that later callers receive.
 */
class CyberLifecycle(cyberContext: CyberContext) : ICyberLifecycle {

    private val pipelineLifecycle: CyberPipelineLifecycle = CyberPipelineLifecycle(cyberContext)

    /**
     *load 生命周期监听者接口
     */
    private val cyberLoadLifecycle: CyberLoadLifecycle = CyberLoadLifecycle(cyberContext)

    /**
     * view 生命周期监听者接口
     */
    private val cyberViewLifecycle: CyberViewLifecycle = CyberViewLifecycle(cyberContext)

    /**
     * dx render 生命周期监听者接口
     */
    private val cyberDXRenderLifecycle: CyberDXRenderLifecycle = CyberDXRenderLifecycle(cyberContext)


    /**
     * native render 生命周期监听者接口
     */
    private val cyberNativeRenderLifecycle: CyberNativeRenderLifecycle = CyberNativeRenderLifecycle(cyberContext)


    /**
     * performance 生命周期监听者接口
     */
    private val cyberPerformanceLifecycle: CyberPerformanceLifecycle = CyberPerformanceLifecycle(cyberContext)

    override fun getPipelineLifecycle(): CyberPipelineLifecycle = pipelineLifecycle

    override fun getLoadLifecycle(): CyberLoadLifecycle = cyberLoadLifecycle

    override fun getViewLifecycle(): CyberViewLifecycle = cyberViewLifecycle

    override fun getDXRenderLifecycle(): CyberDXRenderLifecycle = cyberDXRenderLifecycle

    override fun getNativeRenderLifecycle(): CyberNativeRenderLifecycle = cyberNativeRenderLifecycle

    override fun getPerformanceLifecycle(): CyberPerformanceLifecycle = cyberPerformanceLifecycle

}
