/*
 * Keeps one process-wide, ordered trail of named steps for an app flow, closes it with a finish
 * code, and reports it as a "_flow_dog" analytics event, either at once or later from shared
 * preferences. start() resets the trail and adds a "start" step. step() appends entries until
 * finish() records the code; after that, further steps and finishes are ignored. publish() sends
 * the live state and clears it, snapshot() saves the code and trail and then clears them, and
 * pushSnapshot() sends a saved pair and deletes it. A trail renders as "->{start : -}->{login :
 * ok}->{finish : done}".
 */
package com.alibaba.wireless.flowgateway.flowdog;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.flowgateway.util.SharedPrefsUtil;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.taobao.tao.log.TLog;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 跟踪APP流程；
 * 上报的信息大致格式：
 * finishCode = finish_flag
 * _flow_dog = ->{step1 : info1}->{step2 : info2}->{step3 : info3}
 */
public class FlowDogImp implements IFlowDog {

    /**
     * One trail entry, rendered by toString as "{name : info}"; stepString chains these entries
     * together.
     */
    private static class Step {
        private String name;
        private String info;

        private Step(String name, String info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public String toString() {
            return String.format("{%s : %s}", this.name, this.info);
        }

        public static Step newInstance(String name, String info) {
            // A null info becomes "", so the entry prints as "{name : }" rather than containing
            // "null".
            return new Step(name, info == null ? "" : info);
        }
    }

    private static final String KEY_FINISH_CODE = "KEY_FINISH_CODE";
    private static final String KEY_INFO = "_info_";
    private static final String TAG = "FlowDogImp";

    /**
     * Appended by start, step and finish, emptied by clear, and read by stepString.
     */
    private List<Step> mStep = new ArrayList<>();
    /**
     * Set by finish for any finish code, not only a successful one. While it is true, step and
     * finish do nothing, until clear resets it.
     */
    private boolean mIsSuccess = false;
    private int mFinishCode = 0;
    /**
     * Set by start. snapshot and pushSnapshot return immediately while it is null, so start must
     * run before them.
     */
    private Application mApplication;

    private static FlowDogImp INSTANCE = new FlowDogImp();

    private FlowDogImp() {

    }

    public static FlowDogImp getInstance() {
        return INSTANCE;
    }

    @Override
    public IFlowDog start(Application application) {
        this.mApplication = application;
        // Clearing first drops the previous flow's steps, code and finished flag, so a restarted
        // flow begins with a single "start" entry.
        clear();
        mStep.add(Step.newInstance("start", "-"));
        return this;
    }

    private synchronized void clear() {
        mStep.clear();
        mIsSuccess = false;
        mFinishCode = 0;
    }

    @Override
    public synchronized void step(String subFlow, String info) {
        // Once the flow is finished, later steps are dropped, so the trail always ends with the
        // "finish" entry.
        if (mIsSuccess) {
            return;
        }
        mStep.add(Step.newInstance(subFlow, info));
    }

    @Override
    public void step(String subFlow) {
        step(subFlow, "");
    }

    @Override
    public synchronized void finish(int finishCode, String lastInfo) {
        // The first finish wins: a second call neither replaces the code nor appends a second
        // "finish" entry.
        if (mIsSuccess) {
            return;
        }
        mStep.add(Step.newInstance("finish", lastInfo));
        mIsSuccess = true;
        mFinishCode = finishCode;
    }

    @Override
    public boolean finished() {
        return mIsSuccess;
    }

    @Override
    public void snapshot() {

        if (mApplication == null) {
            return;
        }
        // The runnable reads the fields when it runs, not when snapshot is called, so steps added
        // in between are saved too.
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                SharedPrefsUtil.putString(mApplication, KEY_FINISH_CODE, String.valueOf(mFinishCode));
                SharedPrefsUtil.putString(mApplication, KEY_INFO, stepString());
                TLog.loge(TAG, String.format("snapshot: finishCode = %s, _flow_dog = %s", mFinishCode, stepString()));
                Log.d(TAG, String.format("snapshot: finishCode = %s, _flow_dog = %s", mFinishCode, stepString()));
                // Clearing after the writes keeps the same trail from being saved again or
                // published later from memory.
                clear();
            }
        });
    }

    @Override
    public void publish() {
        Map<String, String> kvs = new HashMap<>();
        kvs.put(KEY_FINISH_CODE, String.valueOf(mFinishCode));
        kvs.put(KEY_INFO, stepString());
        // The check comes before any clear, so when the tracker is not initialised the state is
        // kept and a later publish can still send it.
        if (!UTAnalytics.getInstance().isInit()) {
            return;
        }
        // The finish code is both the event's first argument and the KEY_FINISH_CODE value; for
        // example, 2001 is sent as "2001".
        DataTrack.getInstance().customEvent("", "_flow_dog", String.valueOf(mFinishCode), null, kvs);
        TLog.loge(TAG, String.format("publish: finishCode = %s, _flow_dog = %s", mFinishCode, stepString()));
        Log.d(TAG, String.format("publish: finishCode = %s, _flow_dog = %s", mFinishCode, stepString()));
        clear();
    }

    @Override
    public void pushSnapshot() {
        if (mApplication == null) {
            return;
        }
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> kvs = new HashMap<>();
                String code = SharedPrefsUtil.getString(mApplication, KEY_FINISH_CODE);
                // An absent or empty saved code means no snapshot is pending, so nothing is read
                // or sent.
                if (TextUtils.isEmpty(code)) {
                    return;
                }

                // Leaving the keys in place while the tracker is not ready lets a later
                // pushSnapshot retry the same saved pair.
                if (!UTAnalytics.getInstance().isInit()) {
                    return;
                }
                String info = SharedPrefsUtil.getString(mApplication, KEY_INFO);
                kvs.put(KEY_FINISH_CODE, code);
                kvs.put(KEY_INFO, info);
                DataTrack.getInstance().customEvent("", "_flow_dog", code, null, kvs);
                Log.d(TAG, String.format("pushSnapshot: finishCode = %s, _flow_dog = %s", code, info));
                TLog.loge(TAG, String.format("publish: finishCode = %s, _flow_dog = %s", code, info));
                // Removing both keys after sending stops this method from reporting the same
                // snapshot twice.
                SharedPrefsUtil.remove(mApplication, KEY_FINISH_CODE);
                SharedPrefsUtil.remove(mApplication, KEY_INFO);
            }
        });
    }

    /**
     * Prefixes each step with "->" in insertion order; with no steps the result is "".
     */
    private synchronized String stepString() {
        StringBuilder builder = new StringBuilder();
        Iterator<Step> iterator = mStep.iterator();
        while (iterator.hasNext()) {
            builder.append("->" + iterator.next());
        }
        return builder.toString();
    }
}
