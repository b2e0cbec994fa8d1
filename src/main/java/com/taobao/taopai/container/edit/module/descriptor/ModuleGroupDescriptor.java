/*
 * Parses one module-group JSON object into its display fields and a private map of its modules.
 * createFromJson first builds the group from the object, then passes the object's "modules" array
 * to ModuleDescriptor.fillIntoMap, which fills that map by module type. getModuleByType later
 * reads the same map.
 */
package com.taobao.taopai.container.edit.module.descriptor;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ModuleGroupDescriptor extends Descriptor {
    private final HashMap<String, ModuleDescriptor> mModules = new HashMap<>();
    public static final String PROPERTY_GROUP_NAME = "group";
    public static final String PROPERTY_SHOW_NAME = "name";
    public static final String CATEGORY_DEFAULT = "default";
    public static final String PROPERTY_CATEGORY = "category";
    public static final String PROPERTY_SHOW_TYPE = "showType";
    public static final String PROPERTY_ICON = "icon";
    public static final String PROPERTY_AUTOSHOW_TYPE = "autoShowType";

    public final String groupName;
    public final String showName;
    public final String category;
    public final String showType;
    public final String autoShowType;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Each field uses optString, so an absent key leaves an empty string rather than null.
     */
    private ModuleGroupDescriptor(JSONObject jsonObj) {
        super(jsonObj);
        this.showName = jsonObj.optString(PROPERTY_SHOW_NAME);
        this.groupName = jsonObj.optString(PROPERTY_GROUP_NAME);
        this.category = jsonObj.optString(PROPERTY_CATEGORY);
        this.showType = jsonObj.optString(PROPERTY_SHOW_TYPE);
        this.autoShowType = jsonObj.optString(PROPERTY_AUTOSHOW_TYPE);
    }

    public static ModuleGroupDescriptor createFromJson(JSONObject jsonObj) {
        if(jsonObj == null){
            return null;
        }
        // A missing or non-array "modules" value yields null, and the group is then returned with
        // no modules.
        JSONArray jsonArray = jsonObj.optJSONArray("modules");
        ModuleGroupDescriptor moduleGroupJson = new ModuleGroupDescriptor(jsonObj);
        if (jsonArray != null) {
            ModuleDescriptor.fillIntoMap(jsonArray, moduleGroupJson.mModules);
        }
        return moduleGroupJson;
    }

    public final ModuleDescriptor getModuleByType(String type) {
        // Returns null for a type with no entry, and for every type when the group had no modules
        // array.
        return mModules.get(type);
    }
}
