// Stand-in for the Weex renderer (com.taobao.weex): the ref, type and attributes a component is
// created with.
package com.taobao.weex.ui.action;

import java.util.HashMap;
import java.util.Map;

public class BasicComponentData {
    public String mRef;
    public String mComponentType;
    private final Map<String, Object> mAttributes = new HashMap<>();

    public BasicComponentData(String ref, String componentType) {
        mRef = ref;
        mComponentType = componentType;
    }

    public Map<String, Object> getAttrs() {
        return mAttributes;
    }
}
