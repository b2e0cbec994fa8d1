// Stand-in for the sign-in SDK's background task: excuteTask runs off the main thread, its result is handed
// to onPostExecute on the main thread (run by CoordinatorWrapper).
package com.taobao.login4android.thread;

public abstract class LoginAsyncTask<Params, Progress, Result> {

    public abstract Result excuteTask(Params... params);

    protected void onPostExecute(Result result) {
    }
}
