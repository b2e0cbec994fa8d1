/*
 * A do-nothing DiagnoseService: every lifecycle, command and registration call returns without
 * effect, so callers can use it when diagnosis is off without checking for null. createModule
 * returns one shared EModule whatever name is passed.
 */
package com.alibaba.wireless.divine;

import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.divine.action.CollectDiagnoseInfoAction;
import com.alibaba.wireless.divine.action.RecoverAction;
import com.alibaba.wireless.divine.model.DCommand;
import com.alibaba.wireless.divine.model.DModule;
import com.alibaba.wireless.divine.model.noop.EModule;

import java.util.List;

public class NullDiagnoseService implements DiagnoseService {
    /**
     * Created once per service and returned for every module name, so all callers share this one
     * instance.
     */
    private DModule singleDmoduleInstance = new EModule();

    @Override
    public void init(Context context, ServiceConfig config) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destory() {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void executeCommand(List<DCommand> commandList) {

    }

    @Override
    public void registerRecoverAction(RecoverAction recoverAction) {

    }

    @Override
    public void registerCollectDiagnoseInfoAction(CollectDiagnoseInfoAction collectDiagnoseInfoAction) {

    }

    @Override
    public DModule createModule(String moduleName) {
        return singleDmoduleInstance;
    }
}
