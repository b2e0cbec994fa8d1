/*
 * Produces the runtime "wwgroup" friend list, which GroupTabsTransform prefers over origin data,
 * by combining origin friend groups with blacklist groups. In search mode both sources are
 * keyword-filtered, every matching relation is pooled into one unnamed "contact" group, and only
 * "wwgroup" is written. In browse mode the top-level friend groups come first, each with a
 * block/delete menu. The personal and store blacklist groups follow with an unblock menu, and a
 * "showDividerMap" marks the last relation of each group with false.
 */
package com.taobao.message.relation.category.transform;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.relation.category.source.RelationDO;
import com.taobao.message.relation.category.source.RelationGroupDO;
import com.taobao.message.relation.category.source.WWGroupQueryResult;
import com.taobao.message.relation.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupWithBlackListTransform extends FilterTransformer {
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    protected SharedState updateState(SharedState sharedState, String keyword,boolean isSearch) {
        WWGroupQueryResult blackListGroup = null;
        if(isSearch){
            blackListGroup = Utils.filterGroup(sharedState.getOriginData("blacklist", WWGroupQueryResult.class, null),keyword,"9999999");
        }else{
            blackListGroup = sharedState.getOriginData("blacklist", WWGroupQueryResult.class, null);
        }

        WWGroupQueryResult wwGroupResult = null;
        if(isSearch){
            wwGroupResult = Utils.filterGroup(sharedState.getOriginData("wwgroup", WWGroupQueryResult.class, null),keyword,"-2002");
        }else{
            wwGroupResult = sharedState.getOriginData("wwgroup", WWGroupQueryResult.class, null);
        }

        boolean isSearchStr = isSearch;
        Map<String,Boolean> showDividerMap = new HashMap<>();
        if(isSearchStr){
            // Blacklisted matches come before friend matches in the pooled list.
            List<RelationDO> relations = new ArrayList<>();
            if(blackListGroup!=null){
                for(RelationGroupDO rgdo:blackListGroup.list){
                    relations.addAll(rgdo.relationList);
                }
            }
            for(RelationGroupDO rgdo:wwGroupResult.list){
                relations.addAll(rgdo.relationList);
            }
            WWGroupQueryResult viewWWGroupResult = new WWGroupQueryResult();
            RelationGroupDO rgdo = new RelationGroupDO();
            rgdo.relationList = relations;
            // relationCount mirrors the pooled size, e.g. 2 blacklisted plus 3 friend matches give
            // 5.
            rgdo.relationCount = relations.size();
            rgdo.type = "contact";
            viewWWGroupResult.list.add(rgdo);
            // The section title is copied from the filtered result rather than read from props, as
            // browse mode does.
            viewWWGroupResult.showName = wwGroupResult.showName;
            Map<String,Object> updateMap = new HashMap<>(4);
            updateMap.put("wwgroup", viewWWGroupResult);
            return sharedState.updateRuntimeData(updateMap);
        }
        WWGroupQueryResult viewWWGroupResult = new WWGroupQueryResult();
        if(wwGroupResult!=null&&!wwGroupResult.list.isEmpty()){
            for(RelationGroupDO rdo:wwGroupResult.list){
                // Only top-level groups (parent "-1") are listed, and the group whose own id is
                // "-1" is dropped. Group "0" is relabelled as ungrouped friends.
                if (!rdo.groupId.equals(String.valueOf(-1l)) && rdo.parentGroupId.equals(String.valueOf(-1l))){
                    if(rdo.groupId.equals(String.valueOf(0l))){
                        rdo.groupName = "未分组好友";
                    }
                    rdo.type="contact";
                    // The menu is parsed afresh for each group, so no two groups share one
                    // JSONArray instance. It offers store blacklist, personal blacklist and
                    // delete.
                    rdo.menu = (JSONArray)JSONArray.parseArray("[{\"type\":\"block.s2p\", \"title\":\"加入店铺黑名单\"}, {\"type\":\"block.p2p\", \"title\":\"加入个人黑名单\"}, {\"type\":\"delete\", \"title\":\"删除该好友\"}]");
                    List<RelationDO> relationList = rdo.relationList;
                    if(!relationList.isEmpty()){
                        // The last relation's id is mapped to false, e.g. a group with relations
                        // a, b, c adds c=false.
                        showDividerMap.put(relationList.get(relationList.size()-1).getId(),false);
                    }
                    viewWWGroupResult.list.add(rdo);
                }
            }
            // Blacklist groups are appended only when the friend list is non-empty, since this
            // block sits inside that check.
            if(blackListGroup!=null){
                for(RelationGroupDO rdo:blackListGroup.list){
                    if(rdo.groupId.equals("9999999")){
                        rdo.groupName = "个人黑名单";
                        rdo.type = "contact";
                        rdo.menu = (JSONArray)JSONArray.parseArray("[{\"type\":\"unblock\", \"title\":\"移除黑名单\"}]");
                        viewWWGroupResult.list.add(rdo);
                    }else if(rdo.groupId.equals("99999999")){
                        rdo.groupName = "店铺黑名单";
                        rdo.type = "contact";
                        rdo.menu = (JSONArray)JSONArray.parseArray("[{\"type\":\"unblock\", \"title\":\"移除黑名单\"}]");
                        viewWWGroupResult.list.add(rdo);
                    }
                    // This runs for every blacklist group, including ids other than the two above;
                    // those add a divider entry but no section.
                    List<RelationDO> relationList = rdo.relationList;
                    if(!relationList.isEmpty()){
                        showDividerMap.put(relationList.get(relationList.size()-1).getId(),false);
                    }
                }
            }
        }
        viewWWGroupResult.showName = sharedState.getProp("wwgroup",String.class,"好友");
        Map<String, Object> updateMap = new HashMap<>(4);
        updateMap.put("wwgroup", viewWWGroupResult);
        updateMap.put("showDividerMap",showDividerMap);
        return sharedState.updateRuntimeData(updateMap);
    }
}
