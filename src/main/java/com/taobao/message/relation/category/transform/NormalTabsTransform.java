/*
 * Builds the contact tab's section list from four data sets in the shared state: recent contacts,
 * friends, team and tribes. Each set is read from origin data, and passed through
 * Utils.filterContact with the keyword when isFilter is true. It is then converted to a
 * WWGroupQueryResult and labelled from a prop, with a Chinese default. The groups are appended in
 * a fixed order and stored with a divider map as the runtime entries "viewList" and
 * "showDividerMap".
 */
package com.taobao.message.relation.category.transform;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.relation.category.source.RelationGroupDO;
import com.taobao.message.relation.category.source.WWContactQueryResult;
import com.taobao.message.relation.category.source.WWGroupQueryResult;
import com.taobao.message.relation.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人普通tab数据转换
 */
public class NormalTabsTransform extends FilterTransformer{
    static {
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    protected SharedState updateState(SharedState state, String keyword, boolean isFilter){
        // Recent contacts, friends and team follow the same pattern: filtered origin data in
        // filter mode, raw origin data otherwise, with null when the entry is absent.
        WWContactQueryResult recentContactResult = null;
        if(isFilter){
            recentContactResult = Utils.filterContact(state.getOriginData("recentcontact", WWContactQueryResult.class,null),keyword);
        }else{
            recentContactResult = state.getOriginData("recentcontact", WWContactQueryResult.class,null);
        }
        WWContactQueryResult contactResult = null;
        if(isFilter){
            contactResult = Utils.filterContact(state.getOriginData("wwcontact", WWContactQueryResult.class,null),keyword);
        }else{
            contactResult = state.getOriginData("wwcontact", WWContactQueryResult.class,null);
        }
        WWContactQueryResult teamResult = null;
        if(isFilter){
            teamResult = Utils.filterContact(state.getOriginData("myteam", WWContactQueryResult.class,null),keyword);
        }else{
            teamResult = state.getOriginData("myteam", WWContactQueryResult.class,null);
        }
        // Tribes check runtime data first; a runtime "tbtribe" entry is used as is, so the keyword
        // filter applies only when falling back to origin data.
        WWContactQueryResult tribeResult = state.getRuntimeData("tbtribe", WWContactQueryResult.class,null);
        if(tribeResult == null){
            if(isFilter){
                tribeResult = Utils.filterContact(state.getOriginData("tbtribe", WWContactQueryResult.class,null),keyword);
            }else{
                tribeResult = state.getOriginData("tbtribe", WWContactQueryResult.class,null);
            }
        }
        // Only convertContactToGroup in the unfiltered friends path receives this map, so in
        // filter mode an empty map is stored.
        HashMap<String ,Boolean> showDividerMap = new HashMap<>();
        List<WWGroupQueryResult> updateGroupList = new ArrayList<>();
        // The recent section is always present: a missing result still adds an empty group
        // carrying only the label, which keeps the order recent, friends, team, tribes.
        if(recentContactResult != null){
            recentContactResult.showName = state.getProp("recentcontact", String.class,"最近");
            WWGroupQueryResult recentContactGroupResult = Utils.convertToGroup(recentContactResult, "-2001");
            // Every converted entry is tagged "contact"; only the tribe section below uses
            // "tribe".
            for(RelationGroupDO relationGroup : recentContactGroupResult.list){
                relationGroup.type = "contact";
            }
            updateGroupList.add(recentContactGroupResult);
        }else{
            WWGroupQueryResult recentContactGroupResult = new WWGroupQueryResult();
            recentContactGroupResult.showName = state.getProp("recentcontact", String.class,"最近");
            updateGroupList.add(recentContactGroupResult);
        }

        if(contactResult != null){
            WWGroupQueryResult contactGroupResult;
            // Filter mode uses the flat convertToGroup with id "-2002"; unfiltered mode uses
            // convertContactToGroup, which is handed the divider map to fill.
            if(isFilter){
                contactGroupResult = Utils.convertToGroup(contactResult, "-2002");
            }else{
                contactGroupResult = Utils.convertContactToGroup(contactResult,showDividerMap);
            }
            for(RelationGroupDO relationGroup : contactGroupResult.list){
                relationGroup.type = "contact";
            }
            // Unlike the recent, team and tribe sections, the friends label is set on the
            // converted group rather than on the query result.
            contactGroupResult.showName = state.getProp("wwcontact", String.class,"好友");
            updateGroupList.add(contactGroupResult);
        }else{
            WWGroupQueryResult contactGroupResult = new WWGroupQueryResult();
            contactGroupResult.showName = state.getProp("wwcontact", String.class,"好友");
            updateGroupList.add(contactGroupResult);
        }

        // The team section has no placeholder: a null result or an empty list skips it entirely,
        // so the list then holds three groups instead of four.
        if(teamResult != null && !teamResult.list.isEmpty()){
            teamResult.showName = state.getProp("myteam", String.class,"团队");
            WWGroupQueryResult teamGroupResult = Utils.convertToGroup(teamResult, "-2003");
            for(RelationGroupDO relationGroup : teamGroupResult.list){
                relationGroup.type = "contact";
            }
            updateGroupList.add(teamGroupResult);
        }else{
            MessageLog.w("relation","teamResult is null");
        }

        // Like the recent and friends sections, a missing tribe result still yields an empty
        // labelled group.
        if(tribeResult != null){
            tribeResult.showName = state.getProp("tbtribe", String.class,"群");
            WWGroupQueryResult tribeGroupResult = Utils.convertToGroup(tribeResult, "-2004");
            for(RelationGroupDO relationGroup : tribeGroupResult.list){
                relationGroup.type = "tribe";
            }
            updateGroupList.add(tribeGroupResult);
        }else{
            WWGroupQueryResult tribeGroupResult = new WWGroupQueryResult();
            tribeGroupResult.showName = state.getProp("tbtribe", String.class,"群");
            updateGroupList.add(tribeGroupResult);
        }

        // Both keys go into a single updateRuntimeData call, so the section list and its divider
        // map are written in the same update.
        Map<String,Object> updateData = new HashMap<>(1);
        updateData.put("viewList",updateGroupList);
        updateData.put("showDividerMap",showDividerMap);
        return state.updateRuntimeData(updateData);
    }



}
