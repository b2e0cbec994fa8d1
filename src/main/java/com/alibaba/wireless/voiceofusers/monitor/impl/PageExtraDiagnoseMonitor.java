/*
 * Looks up MonitorMgr through FeedbackMgr on every call, so both outputs are null until the module
 * has started. Otherwise each output builds a fresh list from MonitorMgr's global lines and
 * appends its page lines when there are any.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Application;

import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.mgr.MonitorMgr;
import com.alibaba.wireless.voiceofusers.monitor.AMotinor;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the lines of the monitors added at runtime: the global ones, then those of the top page.
 */
public class PageExtraDiagnoseMonitor extends AMotinor {

    public PageExtraDiagnoseMonitor(Application context) {
        super(context);
    }

    @Override
    public List<LogElement> outputDesc() {
        MonitorMgr mgr = FeedbackMgr.getInstance().getMonitor();
        if (mgr == null) {
            return null;
        }
        // Copying into a new list keeps the append below from changing the list MonitorMgr
        // returned.
        List<LogElement> list = new ArrayList<>(mgr.getGlobalOutputDesc());
        List<LogElement> page = mgr.getPageOutputDesc();
        // A null page list leaves only the global lines.
        if (page != null) {
            list.addAll(page);
        }
        return list;
    }

    @Override
    public List<LogElement> outputFile() {
        MonitorMgr mgr = FeedbackMgr.getInstance().getMonitor();
        if (mgr == null) {
            return null;
        }
        List<LogElement> list = new ArrayList<>(mgr.getGlobalOutputFile());
        List<LogElement> page = mgr.getPageOutputFile();
        // Same null rule as the description: without page lines, only the global ones are
        // returned.
        if (page != null) {
            list.addAll(page);
        }
        return list;
    }
}
