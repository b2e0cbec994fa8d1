/*
 * Tracks every activity of the app through the lifecycle callbacks, and answers which activity is
 * on top and whether the app is in the background. Created activities go into three places: a
 * module list in creation order that AfterPayPageStackManager reads, a synchronized list of
 * activities not yet stopped, and a set of simple names that isBackground reads. The stop and
 * destroy callbacks take them out again. For Weex2Activity and DetailActivity, a capped queue per
 * class marks the oldest instances for finishing once a sixth one opens, and queueIdle finishes
 * them when the constructing thread's message queue goes idle. Resume events are passed on to
 * AfterPayPageStackManager.
 */
package com.alibaba.wireless.container.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.application.common.ApmManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import mtopsdk.xstate.XState;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks, MessageQueue.IdleHandler {

    public static final String TAG = "ActivityLifecycleManager";
    /**
     * Holds one module for each activity that has been created and not yet destroyed, in creation
     * order, and peekTopActivity reads its last entry. The list is not synchronized, and
     * getActivityModuleReference hands it out directly.
     */
    private static final List<ActivityModule> mActivityReference = new ArrayList<>();
    /**
     * Holds the simple names of activities between start and stop. Two live instances of one class
     * share an entry, which is removed only when no other tracked instance of that class remains.
     */
    private static final Set<String> mActivityRecord = new HashSet<>();
    /**
     * Weak references to live activities evicted from an ActivityQueue, waiting for queueIdle to
     * finish them and take them out.
     */
    private static final List<WeakReference<Activity>> mFinishActivityList = new ArrayList<>();
    /**
     * Caps the live instances of each simple class name, and only the classes registered in the
     * constructor are limited.
     */
    private final HashMap<String, ActivityQueue> mActivityQueueMap = new HashMap<>();
    /**
     * Activities between create or start and the next stop or destroy, in insertion order, and
     * queryTopActivty treats later entries as nearer the top. Iterating this list needs a lock on
     * the list itself, as removeRecord takes.
     */
    private static final List<Activity> mActivityTask = Collections.synchronizedList(new ArrayList<Activity>());

    public ActivityLifecycleManager() {
        // ActivityName: Activity限制之后最长打开个数 的一个映射关系
        mActivityQueueMap.put("Weex2Activity", new ActivityQueue(5));
        mActivityQueueMap.put("DetailActivity", new ActivityQueue(5));

        // Registers this instance as an idle handler on the message queue of the calling thread's
        // Looper, so the constructor must run on a thread that has a Looper.
        Looper.myQueue().addIdleHandler(this);
    }

    @Deprecated
    public static List<WeakReference<Activity>> getActivityReference() {
        List<WeakReference<Activity>> activityReferenceList = new ArrayList<>();
        for (ActivityModule module : mActivityReference) {
            activityReferenceList.add(module.getActivityWeakReference());
        }
        return activityReferenceList;
    }

    /**
     * Returns the shared list itself, not a copy, so callers that trim it, such as
     * AfterPayPageStackManager, copy it first.
     */
    public static List<ActivityModule> getActivityModuleReference() {
        return mActivityReference;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final String activityName = activity.getClass().getSimpleName();
        // 判断同一界面只存在有限个数据
        if (mActivityQueueMap.containsKey(activityName)) {
            ActivityQueue queue = mActivityQueueMap.get(activityName);
            if (queue != null) {
                // Before this activity is added, the oldest queued instances may be moved to
                // mFinishActivityList.
                queue.create(activity);
                if (Global.isDebug()) {
                    Log.d(TAG, "onActivityCreated activity name: " + activityName + " queue size: " + queue.size());
                }
            }
        }

        mActivityReference.add(new ActivityModule(activity));
        mActivityRecord.add(activityName);
        mActivityTask.add(activity);

        Intent intent = activity.getIntent();
        if (intent != null) {
            // url is null when the intent has no "URL" extra, and it is stored as it is.
            String url = intent.getStringExtra("URL");
            XState.setValue("PageName", activity.getClass().getName());
            XState.setValue("PageUrl", url);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Adds the name and the activity back after an earlier stop removed them. The contains
        // check keeps an activity already added in onActivityCreated from getting a second entry.
        mActivityRecord.add(activity.getClass().getSimpleName());
        if (!mActivityTask.contains(activity)) {
            mActivityTask.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AfterPayPageStackManager.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DataTrack.getInstance().customEvent(null, "Page_willDisappear", "", "", null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityTask.remove(activity);
        // The simple name stays while another tracked instance of the same class remains. For
        // example, with two DetailActivity instances started, stopping one keeps the name, and
        // stopping the second removes it, which can make isBackground true.
        removeRecord(activity);
    }

    private static void removeRecord(Activity activity) {
        String name = activity.getClass().getSimpleName();
        // A synchronizedList must be locked by hand while it is iterated, or a concurrent add or
        // remove could throw ConcurrentModificationException.
        synchronized (mActivityTask) {
            for (Activity act : mActivityTask) {
                if (act != activity && TextUtils.equals(act.getClass().getSimpleName(), name)) {
                    return;
                }
            }
        }
        mActivityRecord.remove(name);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        final String activityName = activity.getClass().getSimpleName();
        // 销毁对应状态下降对应的信息
        if (mActivityQueueMap.containsKey(activityName)) {
            ActivityQueue queue = mActivityQueueMap.get(activityName);
            if (queue != null) {
                queue.destroy(activity);
                if (Global.isDebug()) {
                    Log.d(TAG, "onActivityDestroyed activity name: " + activityName + " queue size: " + queue.size());
                }
            }
        }

        // Matches the activity by identity through each weak reference and removes only the first
        // match.
        for (Iterator<ActivityModule> iterator = mActivityReference.iterator(); iterator.hasNext(); ) {
            ActivityModule module = iterator.next();
            if (activity == module.getActivityWeakReference().get()) {
                iterator.remove();
                break;
            }
        }
        mActivityTask.remove(activity);
        removeRecord(activity);
    }

    public static void finishActivity() {
        // Calls finish on every activity whose reference is still live, in creation order, and
        // skips cleared references.
        for (ActivityModule module : mActivityReference) {
            Activity activity = module.getActivityWeakReference().get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static Activity peekTopActivity() {
        List<ActivityModule> referenceList = mActivityReference;
        if (referenceList != null && referenceList.size() > 0) {
            // Looks only at the last created module. It returns null when the list is empty or
            // that activity has been collected, without searching further down.
            WeakReference<Activity> weakReference = referenceList.get(referenceList.size() - 1).getActivityWeakReference();
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }
        }
        return null;
    }

    public static Activity getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = null;
        // From API 23 the top component comes from this app's first AppTask, and older versions
        // use getRunningTasks(1). ApmManager.getTopActivity is the fallback when there is no task,
        // or when no tracked instance of the reported class is found.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (appTasks == null || appTasks.isEmpty()) {
                return ApmManager.getTopActivity();
            }
            ActivityManager.AppTask appTask = appTasks.get(0);
            cn = appTask.getTaskInfo().topActivity;
        } else {
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
            if (runningTasks == null || runningTasks.isEmpty()) {
                return ApmManager.getTopActivity();
            }
            cn = runningTasks.get(0).topActivity;
        }

        Activity activity = null;
        if (cn != null) {
            activity = queryTopActivty(cn.getClassName());
        }

        return activity == null ? ApmManager.getTopActivity() : activity;
    }

    private static Activity queryTopActivty(String actName) {
        // The scan works on a snapshot, so it needs no lock. Scanning from the end picks the most
        // recently added instance, matched on the full class name from getComponentName.
        List<Activity> activities = new ArrayList<>(mActivityTask);
        Activity targetActivity = null;
        for (int i = activities.size() - 1; i >= 0; --i) {
            Activity act = activities.get(i);
            ComponentName name = act.getComponentName();
            if (name != null && TextUtils.equals(name.getClassName(), actName)) {
                targetActivity = act;
                break;
            }
        }

        Activity touchActivity = AlibabaBaseLibActivity.getTouchActivity();
        if (touchActivity != null && touchActivity != targetActivity) {
            int touchIndex = activities.indexOf(touchActivity);
            // The last touched activity wins if it is among the last three snapshot entries. With
            // 5 entries, indices 2 to 4 qualify and index 1 does not; with fewer than 3 entries,
            // any index qualifies. It can also take the place of a null target.
            if (touchIndex >= 0 && touchIndex >= activities.size() - 3) {
                targetActivity = touchActivity;
            }
        }
        return targetActivity;
    }

    @Override
    public boolean queueIdle() {
        Iterator<WeakReference<Activity>> iterator = mFinishActivityList.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> weakReference = iterator.next();
            // Null or cleared references are skipped without being removed, while live ones are
            // finished and removed.
            if (weakReference == null || weakReference.get() == null) {
                continue;
            }
            Activity activity = weakReference.get();
            activity.finish();
            iterator.remove();
            Log.d(TAG, "IdleQueue Execute Finish Task: " + activity.getClass().getName() + "[" + activity.hashCode() + "]");
        }
        // Returning true keeps this handler registered, so the list is drained at every idle.
        return true;
    }

    /**
     * A first-in, first-out queue of weak references to instances of one activity class, capped at
     * mLimit, which create trims from the head.
     */
    private static class ActivityQueue {
        private final Queue<WeakReference<Activity>> mActivityQueue = new LinkedList<>();
        private final int mLimit;

        public ActivityQueue(int limit) {
            mLimit = limit;
        }

        public void create(Activity activity) {
            if (activity == null) {
                return;
            }

            // 限制最大值则进行队列结束生命周期操作
            while (mActivityQueue.size() >= mLimit) {
                // Example with limit 5 and five entries queued: one poll leaves four, and the new
                // reference brings the count back to five. A polled reference that is already
                // cleared is dropped instead of being queued for finishing.
                WeakReference<Activity> weakReference = mActivityQueue.poll();
                if (weakReference != null && weakReference.get() != null) {
                    mFinishActivityList.add(weakReference);
                }
            }

            // 增加当前的Activity的引用
            WeakReference<Activity> reference = new WeakReference<>(activity);
            mActivityQueue.add(reference);
        }

        public void destroy(Activity activity) {
            if (activity == null) {
                return;
            }
            // Removes the first reference to this instance, and does nothing if create has already
            // evicted it.
            for (Iterator<WeakReference<Activity>> iterator = mActivityQueue.iterator(); iterator.hasNext(); ) {
                WeakReference<Activity> reference = iterator.next();
                if (activity == reference.get()) {
                    iterator.remove();
                    break;
                }
            }
        }

        public int size() {
            return mActivityQueue.size();
        }
    }

    /**
     * Returns true when no activity class has an instance between create or start and stop, since
     * those callbacks fill mActivityRecord and removeRecord empties it.
     */
    public static boolean isBackground() {
        return mActivityRecord.isEmpty();
    }
}
