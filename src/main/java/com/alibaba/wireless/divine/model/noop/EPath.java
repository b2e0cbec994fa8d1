/*
 * A stateless DPath: its recording, assertion, phase, finish, cancel and exit calls all do
 * nothing, and each name getter returns an empty string.
 */
package com.alibaba.wireless.divine.model.noop;

import com.alibaba.wireless.divine.model.DPath;
import com.alibaba.wireless.divine.model.IDataGetter;

public class EPath implements DPath {

    @Override
    public void d(String key, IDataGetter dataGetter) {

    }

    @Override
    public DPath clonePath() {
        // There is no state to copy, so the clone is the same object.
        return this;
    }

    @Override
    public void assertNotNull(String dataKey, Object data) {

    }

    @Override
    public void d(String key, String diagnoseInfo) {

    }

    @Override
    public void startPhase(String phaseName) {

    }

    @Override
    public void finish(boolean success) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void exitJVM() {

    }

    @Override
    public String getModuleName() {
        // Module, page and path names are all empty strings, never null.
        return "";
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public String getName() {
        return "";
    }
}
