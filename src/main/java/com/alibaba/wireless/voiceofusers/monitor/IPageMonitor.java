package com.alibaba.wireless.voiceofusers.monitor;

import java.util.List;

/**
 * A runtime monitor that adds its own report lines.
 */
public interface IPageMonitor extends IExtraMonitor {

    void prepare();

    List<IMonitor.LogElement> outputFile();

    List<IMonitor.LogElement> outputDesc();
}
