package com.taobao.message.container.annotation.model;

/**
 * What a binder emits each time it has injected a value into its target.
 */
public class InjectResult {
}
