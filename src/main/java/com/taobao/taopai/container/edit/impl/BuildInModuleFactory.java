/*
 * Builds the built-in editing panel groups by name. The constructor fills a set with the five
 * names that createModuleGroup recognises, so callers can check support before asking for a group.
 * The set and the if-chain must be changed together when a group is added or removed.
 */
package com.taobao.taopai.container.edit.impl;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.impl.modules.cut.CutModuleGroup;
import com.taobao.taopai.container.edit.impl.modules.effect.EffectModuleGroup;
import com.taobao.taopai.container.edit.impl.modules.filter.FilterModuleGroup;
import com.taobao.taopai.container.edit.impl.modules.music.MusicModuleGroup;
import com.taobao.taopai.container.edit.impl.modules.textlabel.TextLabelModuleGroup;
import com.taobao.taopai.container.edit.module.IModuleFactory;
import com.taobao.taopai.container.module.CustomModuleGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 内建的模块工厂
 */
public final class BuildInModuleFactory implements IModuleFactory {
    private final HashSet<String> mSupportedModuleGroupNames = new HashSet<>();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BuildInModuleFactory() {
        mSupportedModuleGroupNames.add("Cut");
        mSupportedModuleGroupNames.add("Music");
        mSupportedModuleGroupNames.add("Label");
        mSupportedModuleGroupNames.add("Filter");
        mSupportedModuleGroupNames.add("Effect");
    }

    @Override
    public Set<String> getSupportedModuleGroupNames() {
        // Returns the internal set itself, not a copy, so a caller that adds or removes names
        // changes what this factory reports.
        return mSupportedModuleGroupNames;
    }

    @Override
    public CustomModuleGroup createModuleGroup(String moduleGroupName) {
        if("Cut".equals(moduleGroupName)){
            return new CutModuleGroup();
        }else if("Music".equals(moduleGroupName)){
            return new MusicModuleGroup();
        }else if("Label".equals(moduleGroupName)){
            return new TextLabelModuleGroup();
        }else if("Filter".equals(moduleGroupName)){
            return new FilterModuleGroup();
        }else if("Effect".equals(moduleGroupName)){
            return new EffectModuleGroup();
        }
        return null;
    }
}
