package com.alibaba.wireless.wangwang.ui2.talking.model;

/**
 * A service account of a dispatch group: its short nick and the id a transfer names it by.
 */
public class StatusAccount {
    public String nick;
    public String accountId;
}
