package com.alibaba.wireless.weex.data;

/**
 * The Roc pages' service mapping, registered with the data centre at start-up.
 */
public class RocServiceMappingHandler {
}
