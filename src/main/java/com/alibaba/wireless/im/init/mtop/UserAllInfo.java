package com.alibaba.wireless.im.init.mtop;

import com.alibaba.wireless.wangwang.model.TagModel;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * What the backend knows of a list of users: their buyer tags by login id.
 */
public class UserAllInfo implements IMTOPDataObject {

    private Map<String, List<TagModel>> buyerTargetTag;

    public Map<String, List<TagModel>> getBuyerTargetTag() {
        return buyerTargetTag;
    }

    public void setBuyerTargetTag(Map<String, List<TagModel>> buyerTargetTag) {
        this.buyerTargetTag = buyerTargetTag;
    }
}
