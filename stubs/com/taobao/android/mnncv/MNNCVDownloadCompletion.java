// Stand-in for the runtime's model download callback.
package com.taobao.android.mnncv;

import com.taobao.mrt.task.MRTRuntimeException;

public interface MNNCVDownloadCompletion {

    void onCompletion(String taskName, MRTRuntimeException e);
}
