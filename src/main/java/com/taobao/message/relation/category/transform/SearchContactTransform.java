/*
 * Toggles navigator visibility in runtime state in response to search actions. The three framework
 * actions "updateOriginal", "updateOriginalPartial" and "first" pass through unchanged. For any
 * other action, the "type" in its data map decides: "search" sets "navigatorVisible" to 0, and
 * "cancelSearch" sets it to 1. Any other type, or null data, returns the current state.
 */
package com.taobao.message.relation.category.transform;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.core.Action;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.lab.comfrm.inner2.Transformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 联系人搜索数据转换
 */
public class SearchContactTransform implements Transformer {
    static {
        Dog.watch(98, "com.taobao.android:message_comfrm");
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    public SharedState transform(Action action, SharedState current) {
        if(!TextUtils.equals(action.getName(),"action.frm.std.updateOriginal")
                && !TextUtils.equals(action.getName(),"action.frm.std.updateOriginalPartial")
                && !TextUtils.equals(action.getName(),"action.frm.std.first")){
            // Action data is cast to a raw Map; null data means there is nothing to toggle.
            Map data = (Map) action.getData();
            if(data == null){
                return current;
            }
            String lType = (String) data.get("type");
            if (TextUtils.equals(lType, "search")) {
                Map<String, Object> updateMap = new HashMap<>(4);
                updateMap.put("navigatorVisible", 0);
                return current.updateRuntimeData(updateMap);
            } else if (TextUtils.equals(lType, "cancelSearch")) {
                Map<String, Object> updateMap = new HashMap<>(4);
                updateMap.put("navigatorVisible", 1);
                return current.updateRuntimeData(updateMap);
            }
        }

        return current;
    }
}
