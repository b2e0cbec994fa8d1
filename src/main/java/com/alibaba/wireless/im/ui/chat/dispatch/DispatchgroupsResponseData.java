/*
 * Holds the dispatch groups of a response as a list of TransferGroupModel; result stays null until
 * set, so readers must allow for null.
 */
package com.alibaba.wireless.im.ui.chat.dispatch;

import com.alibaba.wireless.wangwang.ui2.talking.model.TransferGroupModel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The dispatch groups found.
 */
public class DispatchgroupsResponseData implements IMTOPDataObject {

    private List<TransferGroupModel> result;

    public List<TransferGroupModel> getResult() {
        return result;
    }

    public void setResult(List<TransferGroupModel> result) {
        this.result = result;
    }
}
