/*
 * Capture-page customizer that builds and caches capture modules by name, tracks which module is
 * on show, and forwards page events to it. showModule records the module through a weak reference.
 * Activity results, state updates and record completion reach it only while it is still reachable,
 * and only until closeModule with its name clears it. The recorder model and editor session are
 * injected through setters and kept for subclasses. destroy tears down every cached module, then
 * clears the cache and calls onDestroy.
 */
package com.taobao.taopai.custom.api.record;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.record.module.IMediaCaptureModule;
import com.taobao.taopai.custom.api.TaopaiCustomizer;
import com.taobao.taopai.media.task.SequenceBuilder;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 拍摄态自定义
 */
public abstract class MediaCaptureCustomizer extends TaopaiCustomizer {

    /**
     * Filled only by getModule; keys are module names and stored values are never null.
     */
    protected final HashMap<String, IMediaCaptureModule> mModules = new HashMap<>();
    protected RecorderModel mRecorderModel;
    protected MediaEditorSession mMediaEditorSession;
    /**
     * Weak, so this field does not keep the shown module alive; it is null until showModule is
     * first called and again after closeModule matches the module's name.
     */
    private WeakReference<IMediaCaptureModule> mCurrentShowModule;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public abstract IMediaCaptureModule onCreateModule(String moduleName);

    protected abstract void onPageEnter();

    public abstract List<IPlugin> getCustomPlugins();

    public static final String NAME_HUB = "customizer_hub";

    @Override
    public int getTargetFeature() {
        return MEDIA_CAPTURE_TOOL_CUSTOMIZER;
    }

    public final void setReocrdModule(RecorderModel module) {
        this.mRecorderModel = module;
    }

    public final void setMediaEditorSession(MediaEditorSession mediaEditorSession) {
        this.mMediaEditorSession = mediaEditorSession;
    }

    /**
     * 页面节点
     */
    @Deprecated
    public final void pageEnter() {
        onPageEnter();
    }

    /**
     * 关闭组件
     */
    public final void closeModule(String moduleName) {
        // Clears the current module only when its name matches. A different name, an empty name or
        // an already collected module leaves the field unchanged.
        if (!TextUtils.isEmpty(moduleName) && mCurrentShowModule != null) {
            IMediaCaptureModule module = mCurrentShowModule.get();
            if (module != null) {
                if (TextUtils.equals(moduleName, module.getModuleName()))
                    mCurrentShowModule = null;
            } else return;
        }
    }

    /**
     * 界面返回
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent date) {
        // Delivered only to the module last passed to showModule, and dropped if none was shown or
        // it has been collected.
        if (mCurrentShowModule != null) {
            IMediaCaptureModule module = mCurrentShowModule.get();
            if (module != null) {
                module.onActivityResult(requestCode, resultCode, date);
            }
        }
    }

    /**
     * 展示组件
     */
    public final void showModule(IMediaCaptureModule module) {
        // Replaces any earlier module, which gets no call here; the reference is stored before
        // onShowModule runs.
        this.mCurrentShowModule = new WeakReference<>(module);
        onShowModule(module);
    }

    protected void onShowModule(IMediaCaptureModule module) {

    }

    /**
     * 拍摄态变化
     */
    @Deprecated
    public final void updateCaptureState(String state, Object value) {
        if (mCurrentShowModule != null) {
            IMediaCaptureModule module = mCurrentShowModule.get();
            if (module != null) {
                module.updateState(state, value);
            }
        }
        // Runs even when no module is shown, and after the shown module has been updated.
        onCaptureStateChanged(state, value);
    }

    protected void onCaptureStateChanged(String state, Object value) {

    }

    /**
     * 模式切换
     */
    @Deprecated
    public final void changeCaptureMode(String value) {
        onCaptureModeChanged(value);
    }

    protected void onCaptureModeChanged(String value) {

    }

    /**
     * 拍摄完成
     */
    @Deprecated
    public final void recordComplete(SequenceBuilder result) {
        if (mCurrentShowModule != null) {
            IMediaCaptureModule module = mCurrentShowModule.get();
            if (module != null) {
                module.complete(result);
            }
        }
    }

    /**
     * 自定义组件, 拍摄中，拍摄结果
     */
    public final IMediaCaptureModule getModule(String moduleName) {
        // A null or empty name returns null. A null result from onCreateModule is not cached, so
        // the next call with that name tries again.
        if (TextUtils.isEmpty(moduleName)) return null;
        IMediaCaptureModule module;
        if (!mModules.containsKey(moduleName)) {
            module = onCreateModule(moduleName);
            if (module != null) {
                mModules.put(moduleName, module);
            }
        } else {
            module = mModules.get(moduleName);
        }

        return module;
    }

    public void destroy() {
        // Only modules cached by getModule are destroyed here; mCurrentShowModule is left
        // unchanged.
        Collection<IMediaCaptureModule> modules = mModules.values();
        for (IMediaCaptureModule module : modules) {
            module.destroy();
        }
        // Cleared after the loop, so a later getModule call builds fresh modules instead of
        // returning destroyed ones.
        mModules.clear();
        onDestroy();
    }

    protected void onDestroy() {

    }

}
