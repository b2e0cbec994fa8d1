/*
 * Records one tracing span for a page-opening flow, split into six named stages that run in a
 * fixed order: enter, createActionWindow, createRenderWindow, renderRequest, appear and show.
 * initSpan must run first; it starts the span, as a child of the given context when one is passed,
 * and sets the valid flag. Each later call writes a log line, finishes the previous stage and
 * starts its own. show closes the span and clears the flag, so further calls do nothing until
 * initSpan runs again.
 */
package com.alibaba.wireless.trace;

import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.analysis.v3.FalcoTracer;
import com.taobao.analysis.v3.Tracer;
import com.taobao.opentracing.api.SpanContext;

public class YachtTracingImpl implements YachtTracing {

    private FalcoSpan mSpan;

    /**
     * Guards every stage method. It is false before initSpan and after show, which keeps calls
     * from touching a null or already finished span.
     */
    private boolean mIsAnalysisValid;

    @Override
    public void initSpan(String abilityName, String businessName, SpanContext context) {
        FalcoTracer.FalcoSpanBuilder spanBuilder = Tracer.getInstance().buildSpan(abilityName, businessName);
        if (context != null) {
            spanBuilder.asChildOf(context);
        }
        mSpan = spanBuilder.startAbilitySpan();
        mIsAnalysisValid = true;
    }

    @Override
    public FalcoSpan getSpan() {
        return mSpan;
    }

    @Override
    public void enter(String contentUrl) {
        if (!mIsAnalysisValid) {
            return;
        }
        String log = "enter contentUrl = " + contentUrl;
        mSpan.releaseLog(log);
        // Stage names must match the strings the next method finishes; for example,
        // createActionWindow closes "enter".
        mSpan.customStage("enter")
                        .start(null);
    }

    @Override
    public void createActionWindow() {
        if (!mIsAnalysisValid) {
            return;
        }

        mSpan.releaseLog("createActionWindow");
        mSpan.customStage("enter")
                        .finish(null);

        mSpan.customStage("createActionWindow")
                        .start(null);
    }

    @Override
    public void createRenderWindow() {
        if (!mIsAnalysisValid) {
            return;
        }

        mSpan.releaseLog("createRenderWindow");
        mSpan.customStage("createActionWindow")
                        .finish(null);

        mSpan.customStage("createRenderWindow")
                        .start(null);
    }

    @Override
    public void renderRequest() {
        if (!mIsAnalysisValid) {
            return;
        }

        mSpan.releaseLog("renderRequest");
        mSpan.customStage("createRenderWindow")
                        .finish(null);
        mSpan.customStage("renderRequest")
                        .start(null);
    }

    @Override
    public void appear() {
        if (!mIsAnalysisValid) {
            return;
        }

        mSpan.releaseLog("appear");
        mSpan.customStage("renderRequest")
                        .finish(null);
        mSpan.customStage("appear")
                        .start(null);
    }

    @Override
    public void show() {
        if (!mIsAnalysisValid) {
            return;
        }

        mSpan.releaseLog("show");
        mSpan.customStage("appear")
                        .finish(null);
        mSpan.customStage("show")
                        .start(null);

        mSpan.customStage("show")
                        .finish(null);
        mSpan.finish();
        mIsAnalysisValid = false;
    }


}
