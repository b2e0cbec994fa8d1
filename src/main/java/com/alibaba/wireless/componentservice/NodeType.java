package com.alibaba.wireless.componentservice;

/**
 * Kinds of router nodes a module registers.
 */
public enum NodeType {
    COMPONENT_SERVICE
}
