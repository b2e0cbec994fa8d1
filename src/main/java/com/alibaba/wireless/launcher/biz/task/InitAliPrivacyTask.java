package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.privacy.PrivacyProtocolManager;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Reads the privacy policy's remote update time and follows its later changes, so that a newer
 * policy asks the user to read it again.
 */
public class InitAliPrivacyTask extends TaggedTask {

    public InitAliPrivacyTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        PrivacyProtocolManager.getInstance().fetchUpdateTimeRemote();
        PrivacyProtocolManager.getInstance().registerSpacexListener();
    }
}
