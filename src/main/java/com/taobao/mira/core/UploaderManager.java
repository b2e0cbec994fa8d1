/*
 * Implements the uploader interface by passing each uploadAsync call, with its task, listener and
 * callback handler, unchanged to the uploader manager of the TMiraAdapter singleton, and returns
 * that manager's result.
 */
package com.taobao.mira.core;

import android.os.Handler;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.adapter.uploader.IMiraTaskListener;
import com.taobao.mira.core.adapter.uploader.IMiraUploaderManager;
import com.taobao.mira.core.adapter.uploader.IMiraUploaderTask;

public class UploaderManager implements IMiraUploaderManager {
  static {
    Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
  }

  @Override
  public boolean uploadAsync(IMiraUploaderTask task, IMiraTaskListener listener,
      Handler callBackHandler) {
    return TMiraAdapter.getInstance().getUploaderManager().uploadAsync(task, listener,
        callBackHandler);
  }
}
