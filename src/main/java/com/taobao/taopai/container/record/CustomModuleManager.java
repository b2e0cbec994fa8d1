/*
 * Connects the recording screen to two optional customizers fetched from CustomManager. One
 * supplies hub-level capture modules and extra plugins; the other supplies tool modules shown in
 * overlay and inside containers. The lifecycle calls pageEnter, updateState, updateMode,
 * recordComplete, closeModule, onActivityResult and destroy go to whichever customizers exist,
 * tool customizer first. initPlugin registers built-in and custom plugins with the editor manager
 * and hands record plugins this manager so they can call back into it. Showing a module puts its
 * fragments into fixed layout containers through the FragmentManager given at construction, then
 * notifies the owning customizer.
 */
package com.taobao.taopai.container.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.container.edit.MediaEditorManager;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.plugin.imp.AbstractRecordPlugin;
import com.taobao.taopai.container.plugin.imp.BindAreaPlugin;
import com.taobao.taopai.container.plugin.imp.CallActivityPlugin;
import com.taobao.taopai.container.plugin.imp.CheckPermissionPlugin;
import com.taobao.taopai.container.plugin.imp.ModulePlugin;
import com.taobao.taopai.container.record.module.MediaCaptureModule;
import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;
import com.taobao.taopai.container.record.module.MediaCaptureToolModule;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.custom.api.TaopaiCustomizer;
import com.taobao.taopai.custom.api.record.MediaCaptureCustomizer;
import com.taobao.taopai.custom.api.record.MediaCaptureToolCustomizer;
import com.taobao.taopai.media.task.SequenceBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理自定义的modules
 */
public final class CustomModuleManager {
    /**
     * Capture customizer. It owns hub modules and custom plugins, and destroy sets it back to
     * null.
     */
    private MediaCaptureCustomizer mCustomizer;
    /**
     * Tool customizer, following the same null rules. It owns the modules shown by showModule.
     */
    private MediaCaptureToolCustomizer mCustomizerTool;

    private final FragmentManager mFragmentManager;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public CustomModuleManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;

        // Slot MEDIA_CAPTURE_TOOL_CUSTOMIZER is read for the tool customizer and slot
        // MEDIA_CAPTURE_CUSTOMIZER for the capture customizer. A customizer of another type
        // leaves its field null.
        TaopaiCustomizer toolTaopaiCustomizer
                = CustomManager.getInstance().getCustomizer(TaopaiCustomizer.MEDIA_CAPTURE_TOOL_CUSTOMIZER);
        if (toolTaopaiCustomizer instanceof MediaCaptureToolCustomizer) {
            mCustomizerTool = (MediaCaptureToolCustomizer)toolTaopaiCustomizer;
        }

        TaopaiCustomizer taopaiCustomizer
                = CustomManager.getInstance().getCustomizer(TaopaiCustomizer.MEDIA_CAPTURE_CUSTOMIZER);
        if (taopaiCustomizer instanceof MediaCaptureCustomizer) {
            mCustomizer = (MediaCaptureCustomizer)taopaiCustomizer;
        }

    }

    /**
     * Unlike the lifecycle calls below, this goes to the capture customizer first. With neither
     * customizer present, it does nothing.
     */
    public final void setRecordModle(RecorderModel recordModle) {
        if (mCustomizer != null) {
            mCustomizer.setReocrdModule(recordModle);
        }

        if (mCustomizerTool != null) {
            mCustomizerTool.setReocrdModule(recordModle);
        }
    }
    public final void setMediaEditorSession(MediaEditorSession mediaEditorSession) {
        if (mCustomizer != null) {
            mCustomizer.setMediaEditorSession(mediaEditorSession);
        }

        if (mCustomizerTool != null) {
            mCustomizerTool.setMediaEditorSession(mediaEditorSession);
        }
    }

    /**
     * The four built-ins are registered first and customizer plugins after them, in list order. A
     * null list from the customizer adds nothing.
     */
    public final void initPlugin(Context context, MediaEditorManager mediaEditorManager, RecorderModel model, TaopaiParams taopaiParams,SessionClient sessionClient) {
        /* basic plugins */
        List<IPlugin> plugins = new ArrayList<>();
        plugins.add(new CheckPermissionPlugin());
        plugins.add(new CallActivityPlugin());
        plugins.add(new ModulePlugin());
        plugins.add(new BindAreaPlugin());

        if (mCustomizer != null) {
            List<IPlugin> pluginsFromOutSide = mCustomizer.getCustomPlugins();
            if (pluginsFromOutSide != null) {
                plugins.addAll(pluginsFromOutSide);
            }
        }

        for (IPlugin plugin : plugins) {
            // Only AbstractRecordPlugin instances receive the context, model, params, session and
            // this manager before registration; other plugins are registered as they are.
            if (plugin instanceof AbstractRecordPlugin) {
                ((AbstractRecordPlugin)plugin).initData(context,model,taopaiParams,sessionClient,this);
            }
            mediaEditorManager.registerPlugin(plugin);
        }
    }

    /**
     * Shows the module named customizer_hub only when a capture customizer exists. If the
     * customizer has no such module, showHubModule returns quietly.
     */
    public final void initHub() {
        if (mCustomizer != null) {
            showHubModule("customizer_hub");
        }
    }

    public final void pageEnter() {
        if (mCustomizerTool != null) {
            mCustomizerTool.pageEnter();
        }
        if (mCustomizer != null) {
            mCustomizer.pageEnter();
        }
    }

    public final void updateState(String key, Object value) {
        if (mCustomizerTool != null) {
            mCustomizerTool.updateCaptureState(key, value);
        }
        if (mCustomizer != null) {
            mCustomizer.updateCaptureState(key, value);
        }
    }

    public final void updateMode(String mode) {
        if (mCustomizerTool != null) {
            mCustomizerTool.changeCaptureMode(mode);
        }
        if (mCustomizer != null) {
            mCustomizer.changeCaptureMode(mode);
        }
    }

    public final void recordComplete(final SequenceBuilder task) {
        if (mCustomizerTool != null) {
            mCustomizerTool.recordComplete(task);
        }
        if (mCustomizer != null) {
            mCustomizer.recordComplete(task);
        }
    }

    /**
     * Each field is nulled after destroy, so later calls through this manager skip that
     * customizer, and a second destroy does nothing.
     */
    public final void destroy() {
        if (mCustomizerTool != null) {
            mCustomizerTool.destroy();
            mCustomizerTool = null;
        }
        if (mCustomizer != null) {
            mCustomizer.destroy();
            mCustomizer = null;
        }
    }

    /**
     * Returns without effect when there is no tool customizer or no module by that name. The cast
     * expects the tool customizer to return a MediaCaptureToolModule.
     */
    public final void showModule(String moduleName, Bundle bundle) {
        if (mCustomizerTool == null) {
            return;
        }

        MediaCaptureToolModule module = (MediaCaptureToolModule) mCustomizerTool.getModule(moduleName);
        if (module == null) {
            return;
        }
        module.setBundle(bundle);

        final FragmentTransaction ft = mFragmentManager.beginTransaction();

        MediaCaptureToolFragment overlayFragment = module.getOverlayFragment();
        if (overlayFragment != null) {
            // A dialog-style overlay is shown through its own show call rather than through ft.
            // Any other overlay replaces the current content of the above-hub container.
            if (overlayFragment.useAsDialog()) {
                overlayFragment.show(mFragmentManager, overlayFragment.getFragmentTag());
            } else {
                ft.replace(R.id.taopai_above_hub_container, overlayFragment);
            }
        }

        MediaCaptureToolFragment insideFragment = module.getInsideContentFragment();
        if (insideFragment != null) {
            ft.replace(R.id.taopai_before_hub_container, insideFragment);
        }

        // ft is committed whenever any fragment exists, including the dialog-only case. With no
        // fragments, the transaction is left uncommitted.
        if (insideFragment != null || overlayFragment != null) {
            ft.commit();
        }

        // The customizer is told about the module even when the module has no fragments.
        mCustomizerTool.showModule(module);
    }

    public final void showHubModule(String moduleName) {
        if (mCustomizer == null) {
            return;
        }

        MediaCaptureModule module = (MediaCaptureModule) mCustomizer.getModule(moduleName);
        if (module == null) {
            return;
        }

        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        MediaCaptureToolFragment hubFragment = module.getHubFragment();
        // Skipping replace for an already added hub fragment avoids adding it again on repeat
        // calls. The commit below still runs whenever the fragment exists.
        if (hubFragment != null && !hubFragment.isAdded()) {
            ft.replace(R.id.taopai_hub_container, hubFragment);
        }
        if (hubFragment != null) {
            ft.commit();
        }

        // The customizer is notified even when the module has no hub fragment.
        mCustomizer.showModule(module);
    }

    public final void closeModule(String moduleName) {
        if (mCustomizerTool != null) {
            mCustomizerTool.closeModule(moduleName);
        }
        if (mCustomizer != null) {
            mCustomizer.closeModule(moduleName);
        }
    }

    /**
     * Both customizers receive every result, and nothing here filters by requestCode.
     */
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (mCustomizerTool != null) {
            mCustomizerTool.onActivityResult(requestCode, resultCode, data);
        }
        if (mCustomizer != null) {
            mCustomizer.onActivityResult(requestCode, resultCode, data);
        }
    }

}
