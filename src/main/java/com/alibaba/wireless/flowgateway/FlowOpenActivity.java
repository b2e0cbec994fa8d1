/*
 * Base launch activity that decides whether an incoming intent is a flow and drives FlowMonitor's
 * timestamps along the way. Subclasses call checkAction with the launching intent, and it
 * classifies the launch as a deep link when the intent action is ACTION_VIEW, has FlowRouter build
 * a FlowContext, and then either falls back to the subclass's normal start or, when
 * FlowGateWay.isNavInLauncher is set, stamps the task phases and has FlowRouter start the flow.
 * onCreate must run before checkAction so the monitor is set, and FlowGateWay.logger must already
 * be non-null. onDestroy publishes the FlowDogImp trace.
 */
package com.alibaba.wireless.flowgateway;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.flowgateway.flowdog.FlowDogImp;
import com.alibaba.wireless.flowgateway.log.AliTraceLogger;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

public abstract class FlowOpenActivity extends AlibabaBaseLibActivity {


    /**
     * Set in onCreate and, if still null, in onNewIntent; checkAction uses it without a null
     * check.
     */
    private FlowMonitor mFlowMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFlowMonitor = FlowMonitor.getInstance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mFlowMonitor == null) {
            mFlowMonitor = FlowMonitor.getInstance();
        }
        // A new intent means the activity is being reused, so the next commit is reported as warm.
        mFlowMonitor.setColdBoot(false);
        // Fallbacks for the case where FlowGateWay.init or initTraceLogger has not run by the time
        // this activity receives a new intent.
        if (FlowGateWay.application == null){
            FlowGateWay.application = AppUtil.getApplication();
        }
        if (FlowGateWay.logger == null){
            FlowGateWay.logger = new AliTraceLogger();
        }
    }

    protected void checkAction(Intent intent) {

        if (intent == null) {
            return;
        }

        // Deep-link status and the privacy flag come only from this intent, replacing whatever the
        // previous launch left in the shared monitor.
        mFlowMonitor.setDeepLink(Intent.ACTION_VIEW.equals(intent.getAction()));
        mFlowMonitor.setNeedShowPrivacy(intent.getBooleanExtra("needShowPrivacy", false));
        FlowDogImp.getInstance().step("DeepLink", "isDeepLink = " + mFlowMonitor.isDeepLink());

        if (mFlowMonitor.isDeepLink()){
            FlowGateWay.logger.onCallingUpApplication();
        }

        FlowGateWay.logger.onDeviceRegister();

        // The launch phase ends and the parse phase begins at the same moment, so the two
        // durations meet with no gap.
        mFlowMonitor.onAppLaunchEnd();
        //开始解析externalLink
        mFlowMonitor.onAppParseStart();

        FlowContext flowContext = FlowRouter.getInstance().buildFlowContext(this);
        // On this branch onAppParseEnd is never called, and FlowDogImp finishes with code 2002.
        if (!flowContext.isFlow()) {
            FlowGateWay.logger.onAppFirstPage(intent,"normal");
            onNotFlow();
            FlowGateWay.logger.onAppNormalStart(flowContext);
            FlowDogImp.getInstance().finish(2002, "isDeepLink = " + mFlowMonitor.isDeepLink());
        } else {
            //结束解析externalLink
            mFlowMonitor.onAppParseEnd();

            if (FlowGateWay.isNavInLauncher) {
                /**
                 * Launcher 页面
                 * 1、记录 Launcher 页的时间打点
                 * 2、回到主线程启动跳转
                 */

                AliThreadPool.runNow(new Runnable() {
                    @Override
                    public void run() {

                        flowGateInitTask();

                        mFlowMonitor.onTaskNavStart();
                        mFlowMonitor.onTaskUTStart();
                        mFlowMonitor.onTaskWeexStart();
                        mFlowMonitor.onTaskWindStart();
                        mFlowMonitor.onTaskHudongStart();
                        mFlowMonitor.onTaskEnd();

                        mFlowMonitor.onAppNavStart();

                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // When isBackToHome is set, the normal start runs before
                                // FlowRouter starts the flow.
                                if (FlowGateWay.isBackToHome) {
                                    onNormalStart();
                                }
                                FlowRouter.getInstance().startFlow(FlowOpenActivity.this);
                            }
                        });
                    }
                });
            } else {
                // Without launcher navigation only the normal start runs here, and FlowDogImp
                // finishes with code 4004.
                onNormalStart();
                FlowDogImp.getInstance().finish(4004, "");
            }

        }
    }

    /**
     * Default handling of a non-flow launch; subclasses may override it to differ from
     * onNormalStart.
     */
    protected void onNotFlow() {
        onNormalStart();
    }

    /**
     * Empty hook run inside the launcher branch's Runnable before the task timestamps.
     */
    protected void flowGateInitTask(){

    }

    protected abstract void onNormalStart();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The trace is published and then snapshotted each time this activity is destroyed.
        FlowDogImp.getInstance().publish();
        FlowDogImp.getInstance().pushSnapshot();
    }


    protected abstract void checkPermission();

}
