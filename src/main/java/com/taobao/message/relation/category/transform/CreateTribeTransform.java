/*
 * Builds the runtime "viewList" of contact sections (recent contacts, then friends, then team)
 * plus a "showDividerMap". It reads the "recentcontact", "wwcontact" and "myteam" origin data and,
 * when FilterTransformer reports search mode, runs each through Utils.filterContact with the
 * keyword. Each source is then converted to a WWGroupQueryResult with every row tagged "contact".
 * The recent and friend sections are always present, with an empty titled placeholder when their
 * data is missing, while the team section appears only when it has entries. Section titles come
 * from props, with fixed Chinese fallbacks.
 */
package com.taobao.message.relation.category.transform;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.relation.category.source.RelationGroupDO;
import com.taobao.message.relation.category.source.WWContactQueryResult;
import com.taobao.message.relation.category.source.WWGroupQueryResult;
import com.taobao.message.relation.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTribeTransform extends FilterTransformer {
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    protected SharedState updateState(SharedState sharedState, String keyword,boolean isSearch) {
        WWContactQueryResult recentContactResult = null;
        if(isSearch){
            recentContactResult = Utils.filterContact(sharedState.getOriginData("recentcontact", WWContactQueryResult.class, null),keyword);
        }else{
            recentContactResult = sharedState.getOriginData("recentcontact", WWContactQueryResult.class, null);
        }
        WWContactQueryResult wwContactResult = null;
        if(isSearch){
            wwContactResult = Utils.filterContact(sharedState.getOriginData("wwcontact", WWContactQueryResult.class, null),keyword);
        } else{
            wwContactResult = sharedState.getOriginData("wwcontact",WWContactQueryResult.class,null);
        }
        WWContactQueryResult myteamResult = null;
        if(isSearch){
            myteamResult = Utils.filterContact(sharedState.getOriginData("myteam", WWContactQueryResult.class, null),keyword);
        } else{
            myteamResult = sharedState.getOriginData("myteam",WWContactQueryResult.class,null);
        }

        boolean isSearchStr = isSearch;
        HashMap<String,Boolean>showDividerMap = new HashMap<>();
        List viewDataList = new ArrayList<>();
        if(recentContactResult!=null){
            // The title is set on the contact result before conversion, so it reaches the section
            // only through whatever Utils.convertToGroup carries over.
            recentContactResult.showName = sharedState.getProp("recentcontact",String.class,"最近");
            WWGroupQueryResult recentResult = Utils.convertToGroup(recentContactResult, "-2001");
            for(RelationGroupDO groupDO:recentResult.list){
                groupDO.type = "contact";
            }
            viewDataList.add(recentResult);
        }else{
            // The placeholder keeps the recent section in first position of viewList even without
            // data.
            WWGroupQueryResult emptyResult = new WWGroupQueryResult();
            emptyResult.showName =  sharedState.getProp("recentcontact",String.class,"最近");
            viewDataList.add(emptyResult);
        }


        if(wwContactResult!=null){
            WWGroupQueryResult wwContactGroup ;
            // In search mode friends go through convertToGroup with "-2002". Only browse mode uses
            // convertContactToGroup, the single call given showDividerMap, so the divider map
            // stays empty while searching.
            if(isSearchStr){
                wwContactGroup = Utils.convertToGroup(wwContactResult, "-2002");
            }else{
                wwContactGroup = Utils.convertContactToGroup(wwContactResult,showDividerMap);
            }
            for(RelationGroupDO groupDO:wwContactGroup.list){
                groupDO.type = "contact";
            }
            wwContactGroup.showName =  sharedState.getProp("wwcontact",String.class,"好友");
            viewDataList.add(wwContactGroup);
        }else{
            WWGroupQueryResult emptyResult = new WWGroupQueryResult();
            emptyResult.showName = sharedState.getProp("wwcontact",String.class,"好友");
            viewDataList.add(emptyResult);
        }

        // Unlike the other two sections, a null or empty team result adds nothing, so viewList
        // ends up with two or three entries.
        if(myteamResult!=null&&!myteamResult.list.isEmpty()){
            myteamResult.showName =  sharedState.getProp("myteam",String.class,"团队");
            WWGroupQueryResult myteamGroup = Utils.convertToGroup(myteamResult, "-2003");
            for(RelationGroupDO groupDO:myteamGroup.list){
                groupDO.type = "contact";
            }
            viewDataList.add(myteamGroup);
        }



        Map<String, Object> updateMap = new HashMap<>(1);
        updateMap.put("viewList", viewDataList);
        updateMap.put("showDividerMap",showDividerMap);
        return sharedState.updateRuntimeData(updateMap);
    }
}
