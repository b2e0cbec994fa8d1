/*
 * Drives application startup in named stages. Each stage has the generator fill a fresh task
 * graph, records the stage name and executes the graph with the shared provider. attachBaseContext
 * runs either the channel-process graph or the main-process attach sequence. onCreate runs create
 * and launch in the main process only, then hooks activity callbacks that trigger the
 * first-activity, boot-finished, foreground and background stages. Boot-finished in turn schedules
 * an idle stage and four timed stages. The flags and the activity counter are touched only from
 * lifecycle callbacks and main-looper posts.
 */
package com.alibaba.wireless.yasuo.launcher.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.job.core.DAGTaskChain;
import com.taobao.android.job.core.task.ExecutionResults;
import com.taobao.android.job.core.task.TaskProvider;
import com.taobao.android.launcher.common.LauncherRuntime;
import com.taobao.android.launcher.config.Generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the launcher stages of the application's life: the attach stages from attachBaseContext,
 * the create stages from onCreate, then, driven by the activities, the first-activity, boot-finished,
 * idle, foreground and background stages. Each stage builds its graph with the generator and runs
 * the tasks of the provider in that graph's order, on the calling (main) thread.
 */
public class AppDelegate {

    private static final String TAG = "AppDelegate";

    private final Application application;
    private final Options options;
    private final TaskProvider<String, Void> provider;
    private final Generator<String> generator;
    /**
     * Bound to the main looper, so the boot-finished step and the timed stages run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Synchronized so that getStagesRun can copy the list while stages are appended; the copy
     * keeps callers from seeing later additions.
     */
    private final List<String> stagesRun = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Keeps the lifecycle callbacks from being registered twice if onCreate is called again.
     */
    private boolean lifecycleWatched;
    /**
     * Latches once, so the first-activity stage runs at most once per process.
     */
    private boolean firstActivityDone;
    private boolean bootFinishedDone;
    /**
     * Started minus stopped activities. Example: start A (1), start B (2), stop A (1) runs
     * nothing; stop B (0) runs background.
     */
    private int startedActivities;

    AppDelegate(Application application, Options options, TaskProvider<String, Void> provider,
                Generator<String> generator) {
        this.application = application;
        this.options = options;
        this.provider = provider;
        this.generator = generator;
        // Publishes the start facts into LauncherRuntime's static fields; constructing a second
        // delegate overwrites them.
        LauncherRuntime.sApplication = application;
        LauncherRuntime.sPackageName = options.packageName;
        LauncherRuntime.sProcessName = options.processName;
        LauncherRuntime.sStartTime = options.startTime;
    }

    private boolean isMainProcess() {
        // Falls back to the package name when no main process name is configured. An empty
        // processName also counts as main. Example: with packageName pkg, an empty PROCESS_MAIN
        // and processName pkg:push, the process is not main.
        String main = TextUtils.isEmpty(LauncherRuntime.PROCESS_MAIN) ? options.packageName : LauncherRuntime.PROCESS_MAIN;
        return TextUtils.isEmpty(options.processName) || options.processName.equals(main);
    }

    private boolean isChannelProcess() {
        // A null processName is never the channel process.
        return options.processName != null && options.processName.equals(LauncherRuntime.PROCESS_CHANNEL);
    }

    public void attachBaseContext(Context base) {
        // The channel check comes first; a process that is neither channel nor main runs no attach
        // stage.
        if (isChannelProcess()) {
            DAGTaskChain<String> chain = new DAGTaskChain<>();
            generator.genChannelAttach(chain);
            run("channelAttach", chain);
        } else if (isMainProcess()) {
            // Main attach runs head, attach, async, debug (only when debuggable) and tail in that
            // fixed order, each graph generated just before it runs.
            DAGTaskChain<String> head = new DAGTaskChain<>();
            generator.genMainAttachHead(head);
            run("attachHead", head);
            DAGTaskChain<String> attach = new DAGTaskChain<>();
            generator.genMainAttach(attach);
            run("attach", attach);
            DAGTaskChain<String> async = new DAGTaskChain<>();
            generator.genMainAttachAsync(async);
            run("attachAsync", async);
            if (LauncherRuntime.sDebuggable) {
                DAGTaskChain<String> debug = new DAGTaskChain<>();
                generator.genMainAttachDebug(debug);
                run("attachDebug", debug);
            }
            DAGTaskChain<String> tail = new DAGTaskChain<>();
            generator.genMainAttachTail(tail);
            run("attachTail", tail);
        }
    }

    public void onCreate() {
        // Non-main processes, including the channel process, skip every create-time stage and
        // never watch activities, so no later stage runs there.
        if (!isMainProcess()) {
            return;
        }
        DAGTaskChain<String> create = new DAGTaskChain<>();
        generator.genMainCreate(create);
        run("mainCreate", create);
        DAGTaskChain<String> launch = new DAGTaskChain<>();
        generator.genMainLaunch(launch);
        run("mainLaunch", launch);
        watchActivities();
    }

    public void onSchemaWaked() {
        // Set before the graph is generated and run, so any task reading sLaunchType during this
        // stage sees the schema launch. Neither wake method checks the process.
        LauncherRuntime.sLaunchType = LauncherRuntime.LAUNCH_SCHEMA;
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        generator.genMainSchemaWaked(chain);
        run("schemaWaked", chain);
    }

    public void onSchemaPushWaked() {
        LauncherRuntime.sLaunchType = LauncherRuntime.LAUNCH_PUSH;
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        generator.genMainSchemaPushWaked(chain);
        run("schemaPushWaked", chain);
    }

    /**
     * Names of the stages run so far, in order.
     */
    public List<String> getStagesRun() {
        return new ArrayList<>(stagesRun);
    }

    private ExecutionResults<String, Void> run(String stage, DAGTaskChain<String> chain) {
        // Recorded before execution, so a stage whose execution throws still appears in
        // getStagesRun.
        stagesRun.add(stage);
        ExecutionResults<String, Void> results = chain.execute(provider);
        // Non-debuggable builds log only stages that had failures; debuggable builds log every
        // stage.
        if (LauncherRuntime.sDebuggable || !results.getFailed().isEmpty()) {
            Log.i(TAG, "stage " + stage + ": ran " + results.getExecuted() + ", skipped " + results.getSkipped()
                    + ", failed " + results.getFailed().keySet());
        }
        return results;
    }

    private void watchActivities() {
        if (lifecycleWatched) {
            return;
        }
        lifecycleWatched = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only the first activity created in the process triggers this stage; later
                // creations do nothing.
                if (!firstActivityDone) {
                    firstActivityDone = true;
                    DAGTaskChain<String> chain = new DAGTaskChain<>();
                    generator.genMainFirstActivity(chain);
                    run("firstActivity", chain);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                // Gated on boot having finished. The very first start (0 to 1, before any resume)
                // does not run foreground; a later return from the background does.
                if (startedActivities == 1 && bootFinishedDone) {
                    DAGTaskChain<String> chain = new DAGTaskChain<>();
                    generator.genMainForeground(chain);
                    run("foreground", chain);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (!bootFinishedDone) {
                    bootFinishedDone = true;
                    // The first screen is up once the messages of its resume have been handled.
                    handler.post(AppDelegate.this::bootFinished);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Unlike foreground, background is not gated on boot finished. It runs every time
                // the count reaches zero.
                startedActivities--;
                if (startedActivities == 0) {
                    DAGTaskChain<String> chain = new DAGTaskChain<>();
                    generator.genMainBackground(chain);
                    run("background", chain);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void bootFinished() {
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        generator.genMainBootFinished(chain);
        run("bootFinished", chain);
        // Runs once, the next time the main queue is empty; returning false removes the handler
        // after that run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                DAGTaskChain<String> idle = new DAGTaskChain<>();
                generator.genMainIdle(idle);
                run("idle", idle);
                return false;
            }
        });
        // Four timed stages follow, at 5, 10, 15 and 30 seconds after boot finished.
        handler.postDelayed(() -> runLater("idle5s", 5), 5000);
        handler.postDelayed(() -> runLater("idle10s", 10), 10000);
        handler.postDelayed(() -> runLater("idle15s", 15), 15000);
        handler.postDelayed(() -> runLater("idle30s", 30), 30000);
    }

    private void runLater(String stage, int seconds) {
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        // Picks the generator method by seconds. Any value other than 5, 10 or 15 falls through to
        // the 30-second graph: runLater("x", 20) would run the idle30s graph under the name x.
        if (seconds == 5) {
            generator.genMainIdle5s(chain);
        } else if (seconds == 10) {
            generator.genMainIdle10s(chain);
        } else if (seconds == 15) {
            generator.genMainIdle15s(chain);
        } else {
            generator.genMainIdle30s(chain);
        }
        run(stage, chain);
    }
}
