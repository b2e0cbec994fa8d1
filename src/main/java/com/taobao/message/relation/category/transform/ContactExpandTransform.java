/*
 * When an action's data has type "expand" and an "item" RelationGroupDO, flips that group's entry
 * in the runtime "expandMap" between 1 and 0 and writes the map back. Every other action returns
 * the state unchanged.
 */
package com.taobao.message.relation.category.transform;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.lab.comfrm.core.Action;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.lab.comfrm.inner2.Transformer;
import com.taobao.message.relation.category.source.RelationGroupDO;

import java.util.HashMap;
import java.util.Map;

public class ContactExpandTransform implements Transformer {
    static {
        Dog.watch(98, "com.taobao.android:message_comfrm");
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    public SharedState transform(Action action, SharedState sharedState) {
        // Framework lifecycle actions carry no user input, so they pass through untouched.
        if(TextUtils.equals(action.getName(),"action.frm.std.updateOriginal")||TextUtils.equals(action.getName(),"action.frm.std.updateOriginalPartial")||TextUtils.equals(action.getName(),"action.frm.std.first")){
            return sharedState;
        }
        Map data = (Map)action.getData();
        if(data == null){
            return sharedState;
        }
        if(!TextUtils.equals((String)data.get("type"),"expand")){
            return sharedState;
        }
        // Works on a copy so the map held by the previous state is not mutated. An absent map
        // starts empty.
        Map<String,Integer>expandMap = new HashMap<>(sharedState.getRuntimeData("expandMap", HashMap.class, new HashMap()));
        if(data!=null&&data.containsKey("item")){
            RelationGroupDO rgdo = (RelationGroupDO)data.get("item");
            String groupId = rgdo.groupId;
            // A group with no entry becomes 1 on its first toggle. After that, 1 goes to 0 and any
            // other value goes to 1, e.g. absent → 1 → 0 → 1.
            if(!expandMap.containsKey(groupId)){
                expandMap.put(groupId,1);
            }else{
                expandMap.put(groupId,expandMap.get(groupId)==1?0:1);
            }
            MessageLog.d("relation","change group "+rgdo.groupName +" expand state :"+expandMap.get(groupId));
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put("expandMap", expandMap);
        return sharedState.updateRuntimeData(map);
    }
}
