// Stand-in for the sign-in SDK's background task: excuteTask runs off the main thread, its result is handed
// to onPostExecute on the main thread (run by CoordinatorWrapper).
package com.taobao.login4android.thread;

import android.os.Handler;
import android.os.Looper;

public abstract class LoginAsyncTask<Params, Progress, Result> {

    public abstract Result excuteTask(Params... params);

    protected void onPostExecute(Result result) {
    }

    /** Runs excuteTask on a background thread, then onPostExecute with its result on the main thread. */
    @SafeVarargs
    public final void runAndPost(final Params... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Result result = excuteTask(params);
            main.post(() -> onPostExecute(result));
        }, "LoginAsyncTask").start();
    }
}
