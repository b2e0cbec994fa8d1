/*
 * Assembles the runtime "viewList" for the grouped tabs (friend groups, then team groups, then
 * tribe groups) and seeds missing entries of the runtime "expandMap". Friend groups come from a
 * runtime "wwgroup" when one exists, such as the one GroupWithBlackListTransform writes; otherwise
 * they come from origin data, filtered by keyword in search mode. Team and tribe groups come only
 * from runtime data and are not filtered here. Entries already in expandMap, including ones
 * flipped by ContactExpandTransform, are kept, so a rebuild does not reset a toggled group.
 */
package com.taobao.message.relation.category.transform;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.relation.category.source.RelationGroupDO;
import com.taobao.message.relation.category.source.WWGroupQueryResult;
import com.taobao.message.relation.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupTabsTransform extends FilterTransformer {
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    protected SharedState updateState(SharedState sharedState, String keyword, boolean isSearch) {

        WWGroupQueryResult wwGroupResult = sharedState.getRuntimeData("wwgroup",WWGroupQueryResult.class,null);
        if(wwGroupResult == null){
            // The keyword filter runs only on this fallback path; a runtime "wwgroup" is used as
            // is.
            if(isSearch){
                wwGroupResult = Utils.filterGroup(sharedState.getOriginData("wwgroup", WWGroupQueryResult.class, null),keyword,"-2002");
            }else{
                wwGroupResult = sharedState.getOriginData("wwgroup", WWGroupQueryResult.class, null);
            }
        }
        WWGroupQueryResult myteamResult = sharedState.getRuntimeData("teamgroup", WWGroupQueryResult.class, null);
        WWGroupQueryResult tribeResult = sharedState.getRuntimeData("tribegroup", WWGroupQueryResult.class, null);


        //获取expand map，用于展开或收起项;
        Map<String,Integer> expandMap = new HashMap<>(sharedState.getRuntimeData("expandMap", HashMap.class, new HashMap()));
        List viewDataList = new ArrayList<>();
        if(wwGroupResult!=null){
            wwGroupResult.showName = sharedState.getProp("wwgroup",String.class,"好友");
            for(RelationGroupDO groupDO:wwGroupResult.list){
                groupDO.type = "contact";
                // A new friend group defaults to 1 in browse mode and 0 in search mode.
                if(!expandMap.containsKey(String.valueOf(groupDO.groupId))){
                    expandMap.put(String.valueOf(groupDO.groupId),isSearch?0:1);
                }
            }
            viewDataList.add(wwGroupResult);
        } else{
            WWGroupQueryResult emptyResult = new WWGroupQueryResult();
            emptyResult.showName = sharedState.getProp("wwgroup",String.class,"好友");
            viewDataList.add(emptyResult);
        }
        if(myteamResult!=null&&!myteamResult.list.isEmpty()){
            for(RelationGroupDO groupDO:myteamResult.list){
                groupDO.type = "contact";
            }
            myteamResult.showName = sharedState.getProp("teamgroup",String.class,"团队");
            viewDataList.add(myteamResult);

        }else{
            // A missing team section only logs a warning and adds no placeholder, unlike the
            // friend and tribe sections.
            MessageLog.w("relation","team group is empty");
        }

        if(tribeResult!=null){
            tribeResult.showName = sharedState.getProp("tribegroup",String.class,"群");
            int realLocation=0;
            for(int i=0;i<tribeResult.list.size();i++){
                RelationGroupDO groupDO = tribeResult.list.get(i);

                groupDO.type = "tribe";
                if(!expandMap.containsKey(String.valueOf(groupDO.groupId))){
                    // realLocation always equals i, so only the first tribe group is singled out.
                    // In browse mode it gets 0 and the rest get 1, while search mode gives 0 to
                    // all. For example, three new tribes A, B, C in browse mode yield A=0, B=1,
                    // C=1.
                    expandMap.put(String.valueOf(groupDO.groupId),realLocation==0||isSearch?0:1);
                }
                realLocation++;
            }
            viewDataList.add(tribeResult);
        }else{
            WWGroupQueryResult emptyResult = new WWGroupQueryResult();
            emptyResult.showName = sharedState.getProp("tribegroup",String.class,"群");
            viewDataList.add(emptyResult);
        }

        Map<String, Object> updateMap = new HashMap<>(2);
        updateMap.put("viewList", viewDataList);
        updateMap.put("expandMap", expandMap);
        return sharedState.updateRuntimeData(updateMap);
    }
}
