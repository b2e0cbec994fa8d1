package com.taobao.living.internal.codec;

/**
 * Listener for the AAC source of the local media manager.
 */
public interface OnAACEventListener {
}
