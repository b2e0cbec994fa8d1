package com.alibaba.wireless.voiceofusers.support.template;

import com.alibaba.wireless.voiceofusers.monitor.IMonitor;

import java.util.List;

/**
 * Turns the report lines into the description text and the file text.
 */
public interface ILogTemplate {

    String outputDesc(List<IMonitor.LogElement> inputs);

    String outputFile(List<IMonitor.LogElement> inputs);
}
