package com.alibaba.ariver.kernel.api.extension;

/**
 * Marks an extension point of the mini-app runtime (an interface the runtime calls out through).
 */
public interface Extension {
}
