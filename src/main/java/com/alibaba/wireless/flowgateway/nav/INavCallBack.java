/*
 * Called by a nav once its navigation step is done.
 */
package com.alibaba.wireless.flowgateway.nav;

public interface INavCallBack {
    void after();
}
