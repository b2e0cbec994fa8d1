package com.taobao.message.container.common.mvp;

/**
 * The state a react view renders and its presenter keeps; components with no state of their own use
 * it as it is.
 */
public class BaseState {
}
