package com.alibaba.wireless.trace;

import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.opentracing.api.SpanContext;

/**
 * Traces the stages of showing a pop window: enter, createActionWindow, createRenderWindow,
 * renderRequest, appear, show.
 */
public interface YachtTracing {

    void initSpan(String abilityName, String businessName, SpanContext context);

    FalcoSpan getSpan();

    void enter(String contentUrl);

    void createActionWindow();

    void createRenderWindow();

    void renderRequest();

    void appear();

    void show();
}
