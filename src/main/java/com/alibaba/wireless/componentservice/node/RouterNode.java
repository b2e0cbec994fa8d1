package com.alibaba.wireless.componentservice.node;

import com.alibaba.wireless.componentservice.NodeType;

/**
 * One router entry: a path and the class that serves it.
 */
public class RouterNode {

    public final NodeType type;
    public final String path;
    public final Class<?> target;

    public RouterNode(NodeType type, String path, Class<?> target) {
        this.type = type;
        this.path = path;
        this.target = target;
    }
}
