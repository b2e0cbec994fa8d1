/*
 * Builds the runtime "wwgroup" friend list like GroupWithBlackListTransform, except that only the
 * blacklist group with id "9999999", labelled as the personal blacklist, is taken from the
 * "blacklist" origin data. That group is picked before any keyword filtering. Search mode then
 * filters just it and the friend groups, pools all matching relations into one "contact" group and
 * writes only "wwgroup". Browse mode lists top-level friend groups with a block/delete menu, then
 * the kept blacklist group with an unblock menu. It fills "showDividerMap" with each group's last
 * relation mapped to false.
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

public class GroupWithP2PBlackListTransform extends FilterTransformer {
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    protected SharedState updateState(SharedState sharedState, String keyword,boolean isSearch) {
        WWGroupQueryResult blackListGroup = sharedState.getOriginData("blacklist", WWGroupQueryResult.class, null);
        if(blackListGroup!=null) {
            // only the private blacklist group is kept
            List<RelationGroupDO> groups = new ArrayList<>();
            for (RelationGroupDO rgdo : blackListGroup.list) {
                if (rgdo.groupId.equals("9999999")) {
                    groups.add(rgdo);
                }
            }
            // A fresh result holds the kept groups, leaving the origin object's list field
            // untouched; its showName is not set here.
            blackListGroup = new WWGroupQueryResult();
            blackListGroup.list = groups;
            if(isSearch){
                // Filtering is applied to the already narrowed result only.
                blackListGroup = Utils.filterGroup(blackListGroup,keyword,"9999999");
            }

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
            // Pooled order is blacklisted matches first, then friend matches, e.g. 1 and 4 matches
            // give relationCount 5.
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
            rgdo.relationCount = relations.size();
            rgdo.type = "contact";
            viewWWGroupResult.list.add(rgdo);
            // The search-mode title comes from the filtered friend result, not from the "wwgroup"
            // prop.
            viewWWGroupResult.showName = wwGroupResult.showName;
            Map<String,Object> updateMap = new HashMap<>(4);
            updateMap.put("wwgroup", viewWWGroupResult);
            return sharedState.updateRuntimeData(updateMap);
        }
        WWGroupQueryResult viewWWGroupResult = new WWGroupQueryResult();
        if(wwGroupResult!=null&&!wwGroupResult.list.isEmpty()){
            for(RelationGroupDO rdo:wwGroupResult.list){
                // Keeps groups whose parent is "-1" and whose own id is not "-1". Group "0" gets
                // the ungrouped-friends label.
                if (!rdo.groupId.equals(String.valueOf(-1l)) && rdo.parentGroupId.equals(String.valueOf(-1l))){
                    if(rdo.groupId.equals(String.valueOf(0l))){
                        rdo.groupName = "未分组好友";
                    }
                    rdo.type="contact";
                    // Each group gets its own parsed menu array with store-blacklist,
                    // personal-blacklist and delete entries.
                    rdo.menu = (JSONArray)JSONArray.parseArray("[{\"type\":\"block.s2p\", \"title\":\"加入店铺黑名单\"}, {\"type\":\"block.p2p\", \"title\":\"加入个人黑名单\"}, {\"type\":\"delete\", \"title\":\"删除该好友\"}]");
                    List<RelationDO> relationList = rdo.relationList;
                    if(!relationList.isEmpty()){
                        // Marks the group's last relation with false, e.g. relations x, y give
                        // y=false. An empty group adds nothing.
                        showDividerMap.put(relationList.get(relationList.size()-1).getId(),false);
                    }
                    viewWWGroupResult.list.add(rdo);
                }
            }
            // Reached only when there are friend groups; otherwise the blacklist is omitted from
            // browse mode.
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
                    // Every blacklist group in the loop contributes its last relation to the
                    // divider map.
                    List<RelationDO> relationList = rdo.relationList;
                    if(!relationList.isEmpty()){
                        showDividerMap.put(relationList.get(relationList.size()-1).getId(),false);
                    }
                }
            }
        }
        // The browse-mode title comes from the "wwgroup" prop, falling back to the friends label.
        viewWWGroupResult.showName = sharedState.getProp("wwgroup",String.class,"好友");
        Map<String, Object> updateMap = new HashMap<>(4);
        updateMap.put("wwgroup", viewWWGroupResult);
        updateMap.put("showDividerMap",showDividerMap);
        return sharedState.updateRuntimeData(updateMap);
    }
}
