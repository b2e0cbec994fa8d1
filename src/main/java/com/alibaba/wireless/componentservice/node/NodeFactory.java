/*
 * Creates a RouterNode from the given type, path and target class, with no checks.
 */
package com.alibaba.wireless.componentservice.node;

import com.alibaba.wireless.componentservice.NodeType;

public class NodeFactory {

    public static RouterNode genNode(NodeType type, String path, Class<?> target) {
        return new RouterNode(type, path, target);
    }
}
