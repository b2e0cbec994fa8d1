package com.alibaba.wireless.componentservice.core;

import android.util.SparseArray;

/**
 * Generated per module: service paths keyed by the hash code of the service interface's name.
 */
public interface IServiceProvider {

    SparseArray getServicePaths();
}
