package com.alibaba.wireless.voiceofusers.monitor;

/**
 * A runtime monitor that names the diagnose modules of its page.
 */
public interface IPageDiagnoseMonitor extends IExtraMonitor {

    String[] diagnoseModule();
}
