package com.alibaba.wireless.divine.model;

/**
 * Supplies the data recorded at a diagnose step, read only when the path is recorded.
 */
public interface IDataGetter {
}
