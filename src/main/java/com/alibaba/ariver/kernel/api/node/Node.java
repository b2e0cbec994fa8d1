package com.alibaba.ariver.kernel.api.node;

/**
 * A node of the mini-app runtime's tree (an app, a page) that extensions are looked up for.
 */
public interface Node {
}
