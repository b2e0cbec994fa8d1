/*
 * Holds the friend-group list answer: data.result has the top groups, nested through
 * IMGroupModel.subGroups. A null data block or a null result reaches ContactGroupService as an
 * empty group list.
 */
package com.alibaba.wireless.im.service.contactgroup.mtop;

import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer to the friend group list: the top groups, each with its sub groups.
 */
public class RelationGroupListResponse extends BaseOutDo {

    private RelationGroupListData data;

    @Override
    public RelationGroupListData getData() {
        return data;
    }

    public void setData(RelationGroupListData data) {
        this.data = data;
    }

    public static class RelationGroupListData implements IMTOPDataObject {
        private List<IMGroupModel> result;

        public List<IMGroupModel> getResult() {
            return result;
        }

        public void setResult(List<IMGroupModel> result) {
            this.result = result;
        }
    }
}
