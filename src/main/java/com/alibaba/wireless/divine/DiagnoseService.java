package com.alibaba.wireless.divine;

import com.alibaba.wireless.core.Service;
import com.alibaba.wireless.divine.action.CollectDiagnoseInfoAction;
import com.alibaba.wireless.divine.action.RecoverAction;
import com.alibaba.wireless.divine.model.DCommand;
import com.alibaba.wireless.divine.model.DModule;

import java.util.List;

/**
 * The diagnose service: runs diagnose commands, keeps the actions that recover a module or collect
 * its diagnose info, and creates the module whose pages record diagnose paths.
 */
public interface DiagnoseService extends Service {

    void executeCommand(List<DCommand> commandList);

    void registerRecoverAction(RecoverAction recoverAction);

    void registerCollectDiagnoseInfoAction(CollectDiagnoseInfoAction collectDiagnoseInfoAction);

    DModule createModule(String moduleName);
}
