/*
 * Toggles one contact's selection when a "select" action carries a RelationDO under "item". It
 * keeps three runtime entries in step: "selectedMap" from contact id to a boolean, the
 * "selectedContact" list, and "selectCount". Lifecycle actions, actions without data and other
 * types leave the state unchanged.
 */
package com.taobao.message.relation.category.transform;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.core.Action;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.lab.comfrm.inner2.Transformer;
import com.taobao.message.relation.category.source.RelationDO;
import com.taobao.message.relation.category.source.WWContactQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSelectTransform implements Transformer {
    static {
        Dog.watch(98, "com.taobao.android:message_comfrm");
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    public SharedState transform(Action action, SharedState sharedState) {
        if(TextUtils.equals(action.getName(),"action.frm.std.updateOriginal")||TextUtils.equals(action.getName(),"action.frm.std.updateOriginalPartial")||TextUtils.equals(action.getName(),"action.frm.std.first")){
            return sharedState;
        }
        Map data = (Map)action.getData();
        if(data == null){
            return sharedState;
        }
        if(!TextUtils.equals((String)data.get("type"),"select")){
            return sharedState;
        }
        // Copies the prior map so the previous state's map is not mutated.
        Map<String,Boolean>currentSelectMap = new HashMap<>(sharedState.getRuntimeData("selectedMap", HashMap.class, new HashMap()));
        WWContactQueryResult selectedContactResult = sharedState.getRuntimeData("selectedContact", WWContactQueryResult.class, new WWContactQueryResult());
        RelationDO rdo = (RelationDO)data.get("item");
        List<RelationDO>newSelectedContact = new ArrayList<>();
        // Presence is decided by List.contains, so it follows RelationDO's equals.
        newSelectedContact.addAll(selectedContactResult.list);
        if(newSelectedContact.contains(rdo)){
            // Deselecting stores false rather than removing the id, so the map keeps every contact
            // ever toggled.
            currentSelectMap.put(rdo.getId(),false);
            newSelectedContact.remove(rdo);
        }else{
            currentSelectMap.put(rdo.getId(),true);
            newSelectedContact.add(rdo);
        }
        // The fresh list is assigned in place on the result object taken from runtime data, or on
        // a new one if none existed.
        selectedContactResult.list = newSelectedContact;
        // For example, selecting A then B gives 2; selecting A again gives 1 with A=false.
        int selectCount = newSelectedContact.size();
        Map<String, Object> map = new HashMap<>(1);
        map.put("selectedContact", selectedContactResult);
        map.put("selectedMap", currentSelectMap);
        map.put("selectCount", selectCount);
        return sharedState.updateRuntimeData(map);
    }
}
