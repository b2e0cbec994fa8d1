/*
 * Caches custom modules by key and creates each one on demand through the subclass factory
 * onCreateModule. Keys are either the bare module name or the name followed by a ugcId, so one
 * module type can have several instances. Commit, rollback and destroy fan out to every cached
 * module, and destroy empties the cache so later lookups create fresh modules.
 */
package com.taobao.taopai.container.module;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

public abstract class CustomModuleGroup {
    /**
     * Keys are a module name or name plus ugcId; a value can be null when the factory returned
     * null.
     */
    private final HashMap<String, CustomModule> mModuleInstances;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public CustomModuleGroup() {
        mModuleInstances = new HashMap<>();
    }

    public final void commit(){
        CustomModule module;
        // HashMap iteration order is unspecified, so modules commit in no fixed order; null
        // entries are skipped.
        for (String key : mModuleInstances.keySet()) {
            module = mModuleInstances.get(key);
            if (module != null){
                module.commit();
            }
        }
    }

    public final void rollback(){
        CustomModule module;
        for (String key : mModuleInstances.keySet()) {
            module = mModuleInstances.get(key);
            if (module != null){
                module.rollback();
            }
        }
    }

    public void destroy() {
        // release the resources held by the modules
        onDestroy();
        // The group's own hook runs before any module is destroyed.
        for (String key : mModuleInstances.keySet()) {
            CustomModule module = mModuleInstances.get(key);
            if (module != null) {
                module.destroy();
            }
        }
        // After clearing, getModule calls the factory again for any name.
        mModuleInstances.clear();
    }

    protected void onDestroy() {
    }

    public final CustomModule getModule(String moduleName) {
        //本调用中获取的Module,只会被创建一次
        if (!mModuleInstances.containsKey(moduleName)) {
            // The test is containsKey, not a null check, so a null returned by the factory is
            // cached too and not retried.
            mModuleInstances.put(moduleName, onCreateModule(moduleName));
        }
        return mModuleInstances.get(moduleName);
    }

    public final CustomModule getModule(String moduleName ,String ugcId) {
        //本调用中获取的Module,只会被创建一次
        if (!mModuleInstances.containsKey(moduleName+ ugcId)) {
            // The key is plain concatenation: "Filter" and "7" give "Filter7", and a null ugcId
            // gives "Filternull"; the factory still receives only the bare name.
            mModuleInstances.put(moduleName+ ugcId, onCreateModule(moduleName));
        }
        return mModuleInstances.get(moduleName+ ugcId);
    }


    public final CustomModule  getLiveModule(String moduleName){
        //调用中获取的Module,只会当前存在调用
        if (!mModuleInstances.containsKey(moduleName)) {
            // Unlike getModule, this never creates a module; it returns null when the key is
            // absent.
            return null;
        }
        return mModuleInstances.get(moduleName);
    }

    public final CustomModule getModuleLive(String moduleName , String ugcId){
        //调用中获取的Module,只会当前存在调用
        if (!mModuleInstances.containsKey(moduleName+ ugcId)) {
            return null;
        }
        return mModuleInstances.get(moduleName + ugcId);
    }

    public final void removeModule(String moduleName){
        // Only the mapping is dropped; the module's destroy is not called, and a later group
        // destroy will not reach it. Keys made with a ugcId must be passed already concatenated.
        mModuleInstances.remove(moduleName);
    }


    protected abstract CustomModule onCreateModule(String name);

}
