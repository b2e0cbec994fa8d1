/*
 * Walks one span through a fixed chain of custom stages: each stage method writes a log, finishes
 * the previous stage and starts its own. initSpan must run first; until then, and after loadUrl,
 * the checked stage methods return without effect. loadUrl opens and closes its stage at once and
 * then ends the whole span.
 */
package com.alibaba.wireless.rehoboam.monitor;

import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.analysis.v3.FalcoTracer;
import com.taobao.analysis.v3.Tracer;
import com.taobao.opentracing.api.SpanContext;

public class RHBOpenTracingImpl implements RHBOpenTracing {
    private FalcoSpan mSpan;
    /**
     * False before initSpan and after loadUrl; every stage method except show checks it.
     */
    private boolean misValid = false;
    public void initSpan(String spanname,String stagename,SpanContext context){
        FalcoTracer.FalcoSpanBuilder builder = Tracer.getInstance().buildSpan(spanname, stagename);
        // A parent is linked only when a context is given.
        if(context!=null)builder.asChildOf(context);
        mSpan = builder.startAbilitySpan();
        misValid = true;
    }
    public void taskTrigger(){
        if(!misValid)return;
        mSpan.releaseLog("taskTrigger");
        mSpan.customStage("taskTrigger").start(null);
    }
    public void makeDecision(){
        if(!misValid)return;
        mSpan.releaseLog("makeDecision");
        mSpan.customStage("taskTrigger").finish(null);
        mSpan.customStage("makeDecision").start(null);
    }
    public void doAction(){
        if(!misValid)return;
        mSpan.releaseLog("doAction");
        mSpan.customStage("makeDecision").finish(null);
        mSpan.customStage("doAction").start(null);
    }
    public void loadUrl(){
        if(!misValid)return;
        mSpan.releaseLog("loadUrl");
        mSpan.customStage("doAction").finish(null);
        mSpan.customStage("loadUrl").start(null);
        mSpan.customStage("loadUrl").finish(null);
        mSpan.finish();
        misValid = false;
    }
    public void show(){
        mSpan.releaseLog("show");
    }
    public FalcoSpan getSpan(){
        return mSpan;
    }
}
