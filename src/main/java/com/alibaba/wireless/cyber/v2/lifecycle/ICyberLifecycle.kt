package com.alibaba.wireless.cyber.v2.lifecycle

/**
 * The lifecycle dispatchers of one CyberContext, one per kind of event.
 */
interface ICyberLifecycle {

    fun getPipelineLifecycle(): CyberPipelineLifecycle

    fun getLoadLifecycle(): CyberLoadLifecycle

    fun getViewLifecycle(): CyberViewLifecycle

    fun getDXRenderLifecycle(): CyberDXRenderLifecycle

    fun getNativeRenderLifecycle(): CyberNativeRenderLifecycle

    fun getPerformanceLifecycle(): CyberPerformanceLifecycle
}
