/*
 * Registers four WindVane JS bridge plugins under fixed names: the short-video tool, the seller
 * video tool, the speech recognizer and the short-video picker. The name strings are what callers
 * use to reach each handler, so renaming one breaks calls made with the old name.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.container.windvane.AliSpeechRecognizer;
import com.alibaba.wireless.container.windvane.ShortVideoPickHandler;
import com.alibaba.wireless.launcher.biz.video.SellerVideoToolHandler;
import com.alibaba.wireless.launcher.biz.video.ShortVideoToolHandler;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitVideoToolTask extends TaggedTask {

    public InitVideoToolTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        WVPluginManager.registerPlugin("AliShortVideoTool",ShortVideoToolHandler.class);
        WVPluginManager.registerPlugin("SellerVideoTool",SellerVideoToolHandler.class);
        WVPluginManager.registerPlugin("AliSpeechRecognizer", AliSpeechRecognizer.class);
        WVPluginManager.registerPlugin("AliShortVideoPick", ShortVideoPickHandler.class);
    }
}
