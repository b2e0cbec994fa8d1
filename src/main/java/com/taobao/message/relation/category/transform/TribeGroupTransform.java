/*
 * Builds the tribe tab's group data and stores it in runtime state under "tribegroup". Tribes come
 * from runtime "tbtribe" if present, otherwise from origin data, keyword-filtered when isFilter is
 * true. In filter mode they become one flat group. Otherwise they are split by originType into a
 * "我管理的" group and a "我加入的" group, and a divider map marks the last entry of each.
 */
package com.taobao.message.relation.category.transform;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.relation.category.source.RelationDO;
import com.taobao.message.relation.category.source.RelationGroupDO;
import com.taobao.message.relation.category.source.WWContactQueryResult;
import com.taobao.message.relation.category.source.WWGroupQueryResult;
import com.taobao.message.relation.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TribeGroupTransform extends FilterTransformer {
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    protected SharedState updateState(SharedState state, String keyword, boolean isFilter) {
        // A runtime "tbtribe" entry takes precedence and is used without keyword filtering.
        WWContactQueryResult tribeResult = state.getRuntimeData("tbtribe", WWContactQueryResult.class,null);
        if(tribeResult == null){
            if(isFilter){
                tribeResult = Utils.filterContact(state.getOriginData("tbtribe", WWContactQueryResult.class,null),keyword);
            }else{
                tribeResult = state.getOriginData("tbtribe", WWContactQueryResult.class,null);
            }
        }
        HashMap<String ,Boolean> showDividerMap = new HashMap<>();
        // The label is set only when a result exists; the unfiltered path also sets it on its own
        // container.
        if(tribeResult != null){
            tribeResult.showName = state.getProp("tbtribe", String.class,"群");
        }
        // The filter branch puts only "tribegroup" into the update; "showDividerMap" is not
        // included.
        if(isFilter){
            Map<String,Object> updateData = new HashMap<>(4);
            WWGroupQueryResult tribeGroupResult = Utils.convertToGroup(tribeResult, "-2004");
            for(RelationGroupDO relationGroup : tribeGroupResult.list){
                relationGroup.type = "tribe";
            }
            updateData.put("tribegroup", tribeGroupResult);
            return state.updateRuntimeData(updateData);
        }else{
            // The two fixed groups, ids "-100" and "-200", are added before any tribe is sorted,
            // so they keep that order and appear even when empty.
            WWGroupQueryResult tribeResultGroup = new WWGroupQueryResult();
            RelationGroupDO managerTribeDO = new RelationGroupDO();
            managerTribeDO.groupId = "-100";
            managerTribeDO.type = "tribe";
            List<RelationDO> managerTribeList = new ArrayList<>();
            managerTribeDO.relationList = managerTribeList;
            RelationGroupDO myJoinTribeDO = new RelationGroupDO();
            myJoinTribeDO.groupId = "-200";
            myJoinTribeDO.type = "tribe";
            List<RelationDO> myJoinTribeList = new ArrayList<>();
            myJoinTribeDO.relationList = myJoinTribeList;
            tribeResultGroup.list.add(managerTribeDO);
            tribeResultGroup.list.add(myJoinTribeDO);
            tribeResultGroup.showName = state.getProp("tbtribe", String.class,"群");
            if(tribeResult != null){
                // Only an exact "manager" originType goes to the managed list; anything else,
                // including null, counts as joined. Example: originTypes manager, member, manager
                // give relationCount 2 for managed and 1 for joined.
                for (RelationDO relation : tribeResult.list){
                    if(TextUtils.equals("manager",relation.originType)){
                        managerTribeList.add(relation);
                    }else{
                        myJoinTribeList.add(relation);
                    }
                }
            }
            managerTribeDO.groupName = "我管理的";
            managerTribeDO.relationCount = managerTribeList.size();
            myJoinTribeDO.groupName = "我加入的";
            myJoinTribeDO.relationCount = myJoinTribeList.size();
            // The last entry of each non-empty list is mapped to false by its id, at most one
            // entry per list.
            if(!myJoinTribeList.isEmpty()){
                showDividerMap.put(myJoinTribeList.get(myJoinTribeList.size()-1).getId(),false);
            }
            if(!managerTribeList.isEmpty()){
                showDividerMap.put(managerTribeList.get(managerTribeList.size()-1).getId(),false);
            }
            Map<String,Object> updateData = new HashMap<>(4);
            updateData.put("tribegroup",tribeResultGroup);
            updateData.put("showDividerMap",showDividerMap);
            return state.updateRuntimeData(updateData);

        }

    }
}
