package com.alibaba.ariver.app.api;

import com.alibaba.ariver.kernel.api.node.Node;

/**
 * A page of a running mini-app, as extension points receive it.
 */
public interface Page extends Node {
}
