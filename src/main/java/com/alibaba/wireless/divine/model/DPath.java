package com.alibaba.wireless.divine.model;

/**
 * A diagnose path of a page module: the steps and data recorded while the module loads, finished
 * with success or failure.
 */
public interface DPath {

    void d(String key, IDataGetter dataGetter);

    DPath clonePath();

    void assertNotNull(String dataKey, Object data);

    void d(String key, String diagnoseInfo);

    void startPhase(String phaseName);

    void finish(boolean success);

    void cancel();

    void exitJVM();

    String getModuleName();

    String getPageName();

    String getName();
}
