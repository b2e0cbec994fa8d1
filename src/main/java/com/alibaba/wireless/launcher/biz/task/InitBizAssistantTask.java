package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.bizassistant.context.BizAssistantConstantKt;
import com.alibaba.wireless.bizassistant.context.BizAssistantInit;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Sets up the business assistant for the seller scene: its DX event handler and ability, the ACCS
 * service that receives pushed protocols, the protocol fetch after login and the fatigue config.
 */
public class InitBizAssistantTask extends TaggedTask {

    public InitBizAssistantTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        BizAssistantInit.init(application, BizAssistantConstantKt.DEFAULT_BIZ_SCENE_SELLER);
    }
}
