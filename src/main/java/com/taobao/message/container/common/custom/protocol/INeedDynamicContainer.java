package com.taobao.message.container.common.custom.protocol;

/**
 * A page rendered by a dynamic container.
 */
public interface INeedDynamicContainer {

    OpenContext getDynamicContainer();
}
