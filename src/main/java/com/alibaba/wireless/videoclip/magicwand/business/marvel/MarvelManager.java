/*
 * Keeps Marvel projects keyed by the hashCode of the object they are bound to, usually an Activity
 * or another Context, and destroys a project once no key refers to it. Several keys may point to
 * the same Project, which is how obtainDeliverProject lets a second screen share an existing
 * project. Projects bound to activities follow the activity lifecycle through callbacks that init
 * registers. Other bound objects are held through soft references and pruned by clearDeadProject
 * on every bind. init must run first for the lifecycle handling to take effect.
 */
package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.UiThread;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.Marvel;
import com.alibaba.marvel.Project;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

import java.lang.ref.SoftReference;

public class MarvelManager {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Holder idiom: the singleton is created on the first getInstance call, and class
     * initialisation makes its publication thread-safe.
     */
    private static class Holder {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        private static final MarvelManager sInstance = new MarvelManager();
    }

    static MarvelManager getInstance() {
        return Holder.sInstance;
    }

    private MarvelManager() {}

    //保存绑定obj与对应project的key
    private SparseArray<Project> mProjects = new SparseArray<>();
    //保存绑定的界面（Activity专供生命周期来销毁）
    private SparseArray<SoftReference<Object>> mBindObjects = new SparseArray<>();

    /**
     * Returns null for a key that is unknown or already unbound.
     */
    Project getProject(int projectKey) {
        return mProjects.get(projectKey);
    }

    void init() {
        Marvel.initSDK(AppUtil.getApplication());
        AppUtil.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // An activity's hashCode is the same key that createProject returned when that
                // activity was passed as the context, so lifecycle events find its project
                // directly.
                int index = activity.hashCode();
                Project project = mProjects.get(index);
                if (null != project) {
                    project.getViewer().prepare();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                int index = activity.hashCode();
                Project project = mProjects.get(index);
                if (null != project) {
                    // On pause the viewer is paused and stopped; onActivityResumed only prepares
                    // it again and does not start playback.
                    project.getViewer().pause();
                    project.getViewer().stop();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes only this activity's key; the project survives if another key still
                // shares it.
                unBind(activity.hashCode());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    /**
     * percent is a fraction of the total duration and is not clamped. For example, 0.5 of a
     * 10,000,000 us duration seeks to 5,000,000 us. Unknown keys are ignored.
     */
    void resumePos(int projectKey, float percent) {
        Project project = mProjects.get(projectKey);
        if (null != project) {
            long duration = project.getViewer().getDurationUs();
            long pos = (long) (percent * duration);
            project.getViewer().seekTo(pos, Const.SeekFlag.SeekEnd);
        }
    }

    void destroy(int projectKey) {
        unBind(projectKey);
    }

    //如果不存在则创建project
    private int bindNewProject(Object bindObject) {
        // -1 is the failure key that createProject passes back to its caller.
        if (null == bindObject) {
            return -1;
        }
        int index = bindObject.hashCode();
        // Binding the same object again reuses its existing project instead of creating a new one.
        Project project = mProjects.get(index);
        if (null == project) {
            project = Marvel.createProject();
        }
        mProjects.append(index, project);
        // Activities are released through onActivityDestroyed, so only other objects need a soft
        // reference for pruning.
        if (!(bindObject instanceof Activity)) {
            mBindObjects.put(index, new SoftReference<>(bindObject));
        }
        clearDeadProject();
        return index;
    }

    //检测到project，绑定上就返回相关key，反之返回-1
    int bindExistProject(Object bindObject, int existIndex) {
        if (null == bindObject) {
            return -1;
        }
        // Returns -1 when existIndex no longer maps to a project, for example after its last key
        // was unbound.
        Project project = mProjects.get(existIndex);
        if (null == project) {
            return -1;
        }
        int index = bindObject.hashCode();
        // The new key shares the same Project instance. It is not added to mBindObjects, so a
        // non-Activity object bound here is never pruned by clearDeadProject and needs an explicit
        // destroy.
        mProjects.append(index, project);
        clearDeadProject();
        return index;
    }

    //清除引用已销毁对象的project
    private void clearDeadProject() {
        // Walks backwards because removeAt shifts the later entries down.
        for (int i = mBindObjects.size() - 1; i >= 0; i--) {
            if (null == mBindObjects.valueAt(i).get()) {
                int index = mBindObjects.keyAt(i);
                mBindObjects.removeAt(i);
                unBind(index);
            }
        }
    }

    //资源回收标准：该key对应的界面销毁，且该key对应的project无其余key引用
    private void unBind(int projectKey) {
        Project project = mProjects.get(projectKey);
        if (null != project) {
            mProjects.remove(projectKey);

            // SparseArray.indexOfValue compares by reference, so this checks whether any other key
            // still holds this exact Project.
            int index = mProjects.indexOfValue(project);
            if (index < 0) {
                project.destroy();
            }
        }
    }

    /**
     * Returns the key to use in later calls, or -1 for a null context. SparseArray is not
     * synchronized, which is why these entry points are marked for the UI thread.
     */
    @UiThread
    int createProject(Context context) {
        if (null == context) {
            return -1;
        }
        return bindNewProject(context);
    }

    @UiThread
    int obtainDeliverProject(Context context, int projectKey) {
        if (null == context) {
            return -1;
        }
        return bindExistProject(context, projectKey);
    }

    /**
     * MarvelExportHelper posts these callbacks through ThreadManager; its export monitor does not
     * call onCancel.
     */
    public interface IProjectExportListener {
        void onStart();
        void onProjectExportProgress(float progress);
        void onProjectExportComplete(boolean isSuccess, String fileUri);
        void onCancel();
    }
}
