package com.alibaba.wireless.sharelibrary.workbenchbundle;

import com.alibaba.wireless.sharelibrary.IBundleBase;

/**
 * The workbench bundle's service: registers the workbench's page components when the app starts.
 */
public interface IWorkbench extends IBundleBase {

    void registerComponents();
}
