package com.alibaba.triver.kit.api.widget;

/**
 * The title bar of a mini-app page.
 */
public interface ITitleBar {
}
