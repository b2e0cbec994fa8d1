/*
 * Initializes the network strategy center with the application at launch.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import anet.channel.strategy.StrategyCenter;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitNetworkStrategyTask extends TaggedTask {

    public InitNetworkStrategyTask(String tag) {
        super(tag);

        // This is set in the constructor, so the task carries the run-immediately flag before the
        // launcher receives it.
        shouldRunImmediately(true);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        StrategyCenter.getInstance().initialize(context);
    }
}
