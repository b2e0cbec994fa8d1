package com.alibaba.wireless.cyber.v2.model;

import java.io.Serializable;

/**
 * One node of a page protocol's structure, kept by instance id in {@link Protocol}.
 */
public class StructureNode implements Serializable {
}
