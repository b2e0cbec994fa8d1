package com.taobao.living.api;

/**
 * The render engine of the frame processor, handed to plugins with every processed frame.
 */
public class RenderEngine {
}
