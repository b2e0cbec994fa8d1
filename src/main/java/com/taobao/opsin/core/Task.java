/*
 * Runs an ordered pipeline of processors over OpSinIO, feeding each stage's output into the next.
 * It works either synchronously on the caller's thread or through messages on a private
 * HandlerThread, depending on the constructor. addProcessor appends a stage and also registers it
 * with MonitorManager so its running state is reported. When a stage returns the message
 * "notInit", that stage's processPrepare is called and the pipeline continues with the returned
 * result. destroy stops and joins the worker thread before destroying the stages.
 */
package com.taobao.opsin.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.processor.Processor;

import java.util.ArrayList;

public class Task implements Handler.Callback {
    private ArrayList<Processor> mPipe = new ArrayList<>();
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    private ITaskCallback mPipelineCallback;
    private boolean mUseWorkerThread;
    private boolean mNeedCopyData;
    private static final int MSG_DATA_PROCESS = 1000;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * Synchronous mode: no thread or handler is created.
     */
    public Task() {
        this.mUseWorkerThread = false;
        this.mNeedCopyData = false;
    }

    public Task(boolean useWorkerThread, boolean needCopyData) {
        mUseWorkerThread = useWorkerThread;
        mNeedCopyData = needCopyData;
        // mHandler and mHandlerThread exist only in worker mode and stay null otherwise.
        if(mUseWorkerThread){
            mHandlerThread = new HandlerThread("TaskThread");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), this);
        }
    }

    /**
     * The order of calls here is the order in which stages run.
     */
    public void addProcessor(Processor abilityBase) {
        mPipe.add(abilityBase);
        MonitorManager.getInstance().addProcessor(abilityBase);
    }

    /**
     * 处理数据
     * @param data
     * @param callback
     */
    public void process(OpSinIO data, ITaskCallback callback) {
        // Queued messages carry their own callback, so each result goes to the caller that sent it.
        mPipelineCallback = callback;
        if (mUseWorkerThread) {
            Message msg = Message.obtain();
            msg.what = MSG_DATA_PROCESS;
            // The data and its callback travel together in a Pair, which handleMessage unpacks.
            msg.obj = Pair.create(data, callback);
            mHandler.sendMessage(msg);
        } else {
            // On this path the callback is invoked on the caller's thread.
            OpSinIO result = data;
            for (int i = 0; i < mPipe.size(); ++i) {
                // A stage may return null, and the next stage then receives null.
                result = mPipe.get(i).process(result);
                // The stage that reported "notInit" is prepared, but the current input is not run
                // through it again.
                if (result != null && !TextUtils.isEmpty(result.msg) && "notInit".equals(result.msg)) {
                    mPipe.get(i).processPrepare();
                }
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * 释放Task
     */
    public void destroy() {
        // Pending messages are removed first. quitSafely lets a message already being handled
        // finish, and join waits for it, so stages are not destroyed mid-run. The join is skipped
        // when destroy is called from the worker thread itself, because a thread cannot wait for
        // itself.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mHandlerThread != null){
            mHandlerThread.quitSafely();
            if (Thread.currentThread() != mHandlerThread) {
                try {
                    mHandlerThread.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that join cleared when it threw.
                    Thread.currentThread().interrupt();
                }
            }
        }
        for (int i = 0; i < mPipe.size(); ++i) {
            mPipe.get(i).destroy();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other messages are ignored. Returning false lets Handler also run its own handleMessage,
        // which does nothing in the default implementation.
        if (msg.what == MSG_DATA_PROCESS && msg.obj instanceof Pair && ((Pair<?, ?>) msg.obj).first instanceof OpSinIO) {
            Pair<?, ?> pair = (Pair<?, ?>) msg.obj;
            ITaskCallback callback = (ITaskCallback) pair.second;
            //每个processor返回来的数据投给下一个processor
            OpSinIO result = (OpSinIO) pair.first;
            for (int extIdx = 0; extIdx < mPipe.size(); ++extIdx) {
                result = mPipe.get(extIdx).process(result);
                if (result != null && !TextUtils.isEmpty(result.msg) && "notInit".equals(result.msg)) {
                    mPipe.get(extIdx).processPrepare();
                }
            }
            // Both branches hand the result, which may be null, to onSuccess.
            if (result != null && !TextUtils.isEmpty(result.msg)) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }
        return false;
    }

    /**
     * Task itself only ever calls onSuccess.
     */
    public interface ITaskCallback {
        void onSuccess(OpSinIO data);

        void onError(String msg);
    }
}
