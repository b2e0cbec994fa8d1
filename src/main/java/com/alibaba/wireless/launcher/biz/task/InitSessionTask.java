package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.login4android.session.SessionManager;

import java.util.HashMap;

/**
 * Opens the sign-in session on the application context, so the stored account is known before the
 * nav and login tasks that follow it run.
 */
public class InitSessionTask extends TaggedTask {

    public InitSessionTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        SessionManager sessionManager = SessionManager.getInstance(application);
        Log.i("Launcher", getTag() + ": session valid " + sessionManager.checkSessionValid() + " in process " + extras.get("process"));
    }
}
