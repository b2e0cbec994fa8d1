package com.alibaba.wireless.container.msgsync.model;

import com.alibaba.fastjson.JSONObject;

/**
 * The current state of one synced message channel: its extra info as the sender gave it
 * (for "workbench-feeds", e.g. "attentionSellers": the unread count).
 */
public class MessageData {

    public JSONObject extraInfo;
}
