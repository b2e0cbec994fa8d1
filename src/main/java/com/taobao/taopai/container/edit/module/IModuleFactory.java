package com.taobao.taopai.container.edit.module;

import com.taobao.taopai.container.module.CustomModuleGroup;

import java.util.Set;

/** Makes the module groups of the editor page it names ("Cut", "Filter", ...). */
public interface IModuleFactory {
    Set<String> getSupportedModuleGroupNames();

    CustomModuleGroup createModuleGroup(String moduleGroupName);
}
