package com.taobao.mira.core.algorithm;

import com.taobao.mira.core.context.MiraContext;

/**
 * Makes the instances of one algorithm, registered by name with AlgorithmRegister.
 */
public interface IAlgorithmCreator {
    IAlgorithmLifecycle createInstance(MiraContext context);
}
