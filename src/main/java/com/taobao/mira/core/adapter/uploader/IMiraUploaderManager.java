package com.taobao.mira.core.adapter.uploader;

import android.os.Handler;

/**
 * The host's file uploader; uploadAsync answers whether the upload was started.
 */
public interface IMiraUploaderManager {
    boolean uploadAsync(IMiraUploaderTask uploadTask, IMiraTaskListener listener, Handler handler);
}
