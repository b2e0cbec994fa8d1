/*
 * Mounts editor modules as fragments in the page's edit container and routes commit and rollback
 * to them. setMediaEditManager must run first: it stores the editor manager and parameters,
 * registers factories and picks up the hub customizer. A module name is either one part name or a
 * group name that expands to its overlay and panel parts. The group, found by the name's prefix,
 * is made once by the first factory that supports it and is cached until destroy. Fragment tags
 * equal the module names, which is how closeModule finds them.
 */
package com.taobao.taopai.container.edit.module;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.container.edit.MediaEditorManager;
import com.taobao.taopai.container.edit.impl.BuildInModuleFactory;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.CustomModuleGroup;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.custom.api.TaopaiCustomizer;
import com.taobao.taopai.custom.api.edit.EditorVideoHubCustomizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the modules of the video editor page in its edit container: the hub of the hub customizer
 * and the modules named "Group-part" (e.g. "Cut-panel"), whose group comes from the customizer's
 * module factory, else the built-in one. Each shown module edits through its own editor session.
 */
public class EditorModuleManagerV2 {

    private final FragmentManager mFragmentManager;

    private final List<IModuleFactory> mFactories = new ArrayList<>();

    private final HashMap<String, CustomModuleGroup> mGroups = new HashMap<>();

    private EditorVideoHubCustomizer mHubCustomizer;

    private MediaEditorManager mMediaEditorManager;

    private TaopaiParams mTaopaiParams;

    public EditorModuleManagerV2(FragmentManager fragmentManager, Activity activity) {
        mFragmentManager = fragmentManager;
    }

    public void setMediaEditManager(MediaEditorManager mediaEditorManager, TaopaiParams params) {
        mMediaEditorManager = mediaEditorManager;
        mTaopaiParams = params;
        TaopaiCustomizer customizer = CustomManager.getInstance()
                .getCustomizer(TaopaiCustomizer.EDITOR_MODULE_VIDEO_CUSTOMIZER);
        if (customizer instanceof IModuleFactory) {
            mFactories.add((IModuleFactory) customizer);
        }
        // Order matters: findModule asks factories in list order, so the customizer's groups win
        // over built-in groups of the same name.
        mFactories.add(new BuildInModuleFactory());
        TaopaiCustomizer hub = CustomManager.getInstance()
                .getCustomizer(TaopaiCustomizer.EDITOR_MODULE_VIDEO_HUB_CUSTOMIZER);
        if (hub instanceof EditorVideoHubCustomizer) {
            mHubCustomizer = (EditorVideoHubCustomizer) hub;
        }
    }

    /** Shows the hub customizer's hub, if there is one. */
    public void initHub() {
        if (mHubCustomizer == null) {
            return;
        }
        CustomModule module = mHubCustomizer.getModule(EditorVideoHubCustomizer.NAME_HUB);
        if (module != null) {
            show(module, EditorVideoHubCustomizer.NAME_HUB, null);
        }
    }

    /** Shows the module, or for a group name the group's overlay and panel ("Label-overlay", "Label-panel"). */
    public void showModule(String moduleName, Bundle bundle) {
        for (String name : namesOf(moduleName)) {
            CustomModule module = findModule(name, true);
            // Parts the group does not supply come back null and are skipped, so a group name may
            // show only one of its two parts.
            if (module != null) {
                show(module, name, bundle);
            }
        }
    }

    public void closeModule(String moduleName) {
        for (String name : namesOf(moduleName)) {
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                // Finding by tag reaches only fragments that show added, since it tags each with
                // the module name.
                mFragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }

    public void moduleCommit(String moduleName) {
        for (String name : namesOf(moduleName)) {
            // With create false only live modules take part, so committing or rolling back a name
            // never shown makes no module. The group itself may still be created and cached.
            CustomModule module = findModule(name, false);
            if (module != null) {
                module.commit();
                module.getEditorSession().commit();
            }
        }
    }

    public void moduleRollback(String moduleName) {
        for (String name : namesOf(moduleName)) {
            CustomModule module = findModule(name, false);
            if (module != null) {
                module.rollback();
                module.getEditorSession().rollback();
            }
        }
    }

    private static String[] namesOf(String moduleName) {
        if (moduleName == null) {
            // A null name yields no names, so the show, close, commit and rollback loops do
            // nothing.
            return new String[0];
        }
        // Examples: "Cut-panel" stays as it is, while "Label" becomes "Label-overlay" and
        // "Label-panel".
        if (moduleName.contains("-")) {
            return new String[]{moduleName};
        }
        return new String[]{moduleName + "-overlay", moduleName + "-panel"};
    }

    public void destroy() {
        for (CustomModuleGroup group : mGroups.values()) {
            group.destroy();
        }
        mGroups.clear();
        // With the factory list empty, no group can be found again until setMediaEditManager runs
        // anew.
        mFactories.clear();
    }

    private void show(CustomModule module, String moduleName, Bundle bundle) {
        if (module.getEditorSession() == null) {
            // A session is made once per module and then reused each time the module is shown.
            module.setEditSession(mMediaEditorManager.createSession());
        }
        module.setTaopaiParameters(mTaopaiParams).setBundle(bundle);
        Fragment fragment = module.getFragment();
        // Arguments are replaced only when a bundle is given; null keeps the fragment's existing
        // ones.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // An added fragment is not added again, so repeated showModule calls leave one instance
        // under the tag.
        if (!fragment.isAdded()) {
            mFragmentManager.beginTransaction().add(R.id.edit_container, fragment, moduleName).commit();
        }
    }

    /** The module of the group named before the first "-"; made when create is set. */
    private CustomModule findModule(String moduleName, boolean create) {
        if (moduleName == null) {
            return null;
        }
        // The group name is the text before the first dash: "Cut-panel" gives "Cut", and a name
        // with no dash is its own group.
        String groupName = moduleName.split("-")[0];
        CustomModuleGroup group = mGroups.get(groupName);
        if (group == null) {
            for (IModuleFactory factory : mFactories) {
                if (factory.getSupportedModuleGroupNames().contains(groupName)) {
                    group = factory.createModuleGroup(groupName);
                    break;
                }
            }
            // If no factory lists the name, nothing is cached, and the next call searches the
            // factories again.
            if (group == null) {
                return null;
            }
            mGroups.put(groupName, group);
        }
        return create ? group.getModule(moduleName) : group.getLiveModule(moduleName);
    }
}
