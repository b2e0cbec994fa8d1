/*
 * Declares which module group names the image editor supports and builds a fresh group object for
 * each on request. The set filled in the constructor and the chain of name checks in
 * createModuleGroup list the same seven names, and they must stay matched so that every name
 * reported as supported can be created.
 */
package com.taobao.taopai.container.image;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.impl.modules.filter.FilterModuleGroup;
import com.taobao.taopai.container.edit.module.IModuleFactory;
import com.taobao.taopai.container.image.impl.module.crop.CropModuleGroup;
import com.taobao.taopai.container.image.impl.module.edit.EditModuleGroup;
import com.taobao.taopai.container.image.impl.module.graffiti.GraffitiModuleGroup;
import com.taobao.taopai.container.image.impl.module.mosaic.MosaicModuleGroup;
import com.taobao.taopai.container.image.impl.module.paster.PasterModuleGroup;
import com.taobao.taopai.container.image.impl.module.tag.TagModuleGroup;
import com.taobao.taopai.container.module.CustomModuleGroup;

import java.util.HashSet;
import java.util.Set;

public class BuildImageInModuleFactory implements IModuleFactory {

    private final HashSet<String> mSupportedModuleGroupNames = new HashSet<>();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BuildImageInModuleFactory() {
        mSupportedModuleGroupNames.add("Filter");
        mSupportedModuleGroupNames.add("Graffiti");
        mSupportedModuleGroupNames.add("Mosaic");
        mSupportedModuleGroupNames.add("Edit");
        mSupportedModuleGroupNames.add("Crop");
        mSupportedModuleGroupNames.add("Paster");
        mSupportedModuleGroupNames.add("Tag");
    }

    @Override
    public Set<String> getSupportedModuleGroupNames() {
        // Returns the internal set itself, not a copy, so changes a caller makes alter what this
        // factory reports.
        return mSupportedModuleGroupNames;
    }

    @Override
    public CustomModuleGroup createModuleGroup(String moduleGroupName) {
        // Matching is exact and case-sensitive, and each call builds a new group instance; equals
        // is called on the literal, so a null name does not throw and falls through to the null
        // result.
        if ("Filter".equals(moduleGroupName)) {
            return new FilterModuleGroup();
        } else if ("Graffiti".equals(moduleGroupName)) {
            return new GraffitiModuleGroup();
        } else if ("Mosaic".equals(moduleGroupName)) {
            return new MosaicModuleGroup();
        } else if ("Edit".equals(moduleGroupName)) {
            return new EditModuleGroup();
        } else if ("Crop".equals(moduleGroupName)) {
            return new CropModuleGroup();
        } else if ("Paster".equals(moduleGroupName)) {
            return new PasterModuleGroup();
        } else if ("Tag".equals(moduleGroupName)) {
            return new TagModuleGroup();
        }
        // Reached for any name outside the seven above, so callers must handle a null group.
        return null;
    }
}
