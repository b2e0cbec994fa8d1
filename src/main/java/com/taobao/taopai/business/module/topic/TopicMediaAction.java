package com.taobao.taopai.business.module.topic;

public class TopicMediaAction {
    public static interface TopicCallback {
    }
}
