// Stand-in for the account SDK's task runner: runs a LoginAsyncTask off the main thread and hands its result
// to the task on the main thread.
package com.ali.user.mobile.coordinator;

import com.taobao.login4android.thread.LoginAsyncTask;

public class CoordinatorWrapper<Params> {

    @SafeVarargs
    public final void execute(LoginAsyncTask<Params, ?, ?> task, Params... params) {
        task.runAndPost(params);
    }
}
