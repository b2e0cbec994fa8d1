/*
 * Runs a MediaIO through an ordered list of processors, each getting the previous one's output,
 * then reports the final MediaIO to the caller's callback. In async mode a dedicated HandlerThread
 * takes queued samples one at a time, so processors in one task never overlap and samples finish
 * in arrival order. In sync mode the chain runs on the calling thread.
 */
package com.taobao.mira.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.MonitorManager;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.processor.Processor;

import java.util.ArrayList;

public class Task implements Handler.Callback {

  /**
   * The order of addProcessor calls sets the pipeline order.
   */
  private ArrayList<Processor> mPipe = new ArrayList<>();
  private static final int MSG_DATA_PROCESS = 1000;
  private Handler mHandler;
  private boolean mUseWorkerThread = false;
  private ITaskCallback mPipelineCallback;
  private HandlerThread mHandlerThread;
  private boolean mNeedCopyData = false;

  static {
    Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
  }

  public void addProcessor(Processor processor) {
    mPipe.add(processor);
    MonitorManager.getInstance().addProcessor(processor);
  }

  public Task() {
    mUseWorkerThread = false;
    mNeedCopyData = false;
  }

  /**
   * With asyncMode set, the Handler binds this object as its callback, so handleMessage runs on
   * the new thread.
   */
  public Task(boolean asyncMode, boolean isNeedCopy) {
    mUseWorkerThread = asyncMode;
    mNeedCopyData = isNeedCopy;
    if (mUseWorkerThread) {
      mHandlerThread = new HandlerThread("TaskThread");
      mHandlerThread.start();
      mHandler = new Handler(mHandlerThread.getLooper(), Task.this);
    }
  }

  /**
   * In async mode this only queues the sample and returns at once; cb fires later on the worker
   * thread.
   */
  public void process(MediaIO mediaIO, ITaskCallback cb) {
    // Queued frames carry their own callback, so each result goes to the caller that sent it.
    // Without a worker thread the chain runs and reports on the caller's thread.
    mPipelineCallback = cb;
    if (mUseWorkerThread) {
      Message msg = Message.obtain();
      msg.what = MSG_DATA_PROCESS;
      msg.obj = Pair.create(mediaIO, cb);
      mHandler.sendMessage(msg);
    } else {
      for (int i = 0; i < mPipe.size(); i++) {
        Processor p = mPipe.get(i);
        mediaIO = p.process(mediaIO);
      }
      if (cb != null) {
        cb.onSuccess(mediaIO);
      }
    }
  }

  public void destroy() {
    if (mHandler != null) {
      // Drops every queued sample, so the callbacks of those samples never fire.
      mHandler.removeCallbacksAndMessages(null);
    }
    if (mHandlerThread != null) {
      // Lets the sample in progress finish. The join is skipped on the worker itself, which would
      // otherwise wait on itself forever, and an interrupt is re-asserted rather than swallowed.
      mHandlerThread.quitSafely();
      if (Thread.currentThread() != mHandlerThread) {
        try {
          mHandlerThread.join();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }
    // When called from another thread, the worker has stopped by now, so no processor is still
    // running.
    for (int i = 0; i < mPipe.size(); i++) {
      Processor p = mPipe.get(i);
      p.destroy();
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what == MSG_DATA_PROCESS) {
      // Messages without a MediaIO pair are ignored.
      if (msg.obj instanceof Pair && ((Pair<?, ?>) msg.obj).first instanceof MediaIO) {
        Pair<?, ?> pair = (Pair<?, ?>) msg.obj;
        ITaskCallback cb = (ITaskCallback) pair.second;
        MediaIO cpmv = (MediaIO) pair.first;
        for (int i = 0; i < mPipe.size(); i++) {
          Processor p = mPipe.get(i);
          cpmv = p.process(cpmv);
        }
        if (cb != null) {
          cb.onSuccess(cpmv);
        }
      }
    }
    // Returning false lets Handler.handleMessage run too; for a plain Handler that method does
    // nothing.
    return false;
  }


  public interface ITaskCallback {
    void onSuccess(MediaIO cpmv);

    void onError(String code);
  }
}
