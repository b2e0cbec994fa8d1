/*
 * Holds the decoded AIStatus of that query; getData narrows BaseOutDo's result, so callers read
 * the robot state without a cast.
 */
package com.alibaba.wireless.im.service;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of mtop.ali.ww.cbu.solution.intelligentKnowledge.appQuery.
 */
public class QueryAIStatusResponse extends BaseOutDo {

    private AIStatus data;

    @Override
    public AIStatus getData() {
        return data;
    }

    public void setData(AIStatus data) {
        this.data = data;
    }
}
