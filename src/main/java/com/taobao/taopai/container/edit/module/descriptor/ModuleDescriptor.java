/*
 * Builds module descriptors from a JSON array of objects, each read for its "name" and "type", and
 * puts them into a map the caller supplies, keyed by type; the raw object stays readable through
 * the inherited lookups.
 */
package com.taobao.taopai.container.edit.module.descriptor;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ModuleDescriptor extends Descriptor {
    public final String typeName;
    public final String moduleName;
    public static final String PROPERTY_IS_EDITABLE = "editable";
    public static final String PROPERTY_IS_AUTOSHOW = "autoshow";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static void fillIntoMap(JSONArray jsonArray, HashMap<String, ModuleDescriptor> map) {
        if(jsonArray == null){
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject yields null for entries that are not objects, and createFromJson
            // passes that null through, so such entries are skipped.
            ModuleDescriptor moduleDescriptor = createFromJson(jsonArray.optJSONObject(i));
            if (moduleDescriptor != null) {
                // Keyed by type, so a later entry with the same type replaces an earlier one; a
                // missing "type" gives the empty-string key.
                map.put(moduleDescriptor.typeName, moduleDescriptor);
            }
        }
    }

    private static ModuleDescriptor createFromJson(JSONObject jsonObj) {
        if(jsonObj == null){
            return null;
        }
        return new ModuleDescriptor(jsonObj);
    }

    private ModuleDescriptor(JSONObject jsonObj) {
        super(jsonObj);
        moduleName = jsonObj.optString("name");
        typeName = jsonObj.optString("type");
    }

}
