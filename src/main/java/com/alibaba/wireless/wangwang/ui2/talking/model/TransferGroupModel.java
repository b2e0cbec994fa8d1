package com.alibaba.wireless.wangwang.ui2.talking.model;

import java.util.List;

/**
 * One dispatch group of the seller's service accounts, to which a conversation can be transferred.
 */
public class TransferGroupModel {
    public String groupName;
    public List<StatusAccount> accountStatusList;
}
