package com.taobao.mira.core.algorithm;

/**
 * An algorithm instance that a registered creator makes for one mira context.
 */
public interface IAlgorithmLifecycle {
}
