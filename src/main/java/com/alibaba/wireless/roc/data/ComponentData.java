package com.alibaba.wireless.roc.data;

/**
 * Data a component binds, converted from the page's component data.
 */
public interface ComponentData {
}
