/*
 * Maps a publish failure to a string resource: the network-error message when the throwable is
 * recognised as a network failure, otherwise the generic publish error. A null throwable or any
 * other exception type gets the generic message.
 */
package com.taobao.taopai.business.share;

import android.support.annotation.StringRes;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.module.upload.UploaderTaskException;
import com.taobao.taopai.business.request.DataServiceException;

public class PublishExceptionSupport {

    public static @StringRes
    int getExceptionMessage(Throwable throwable) {
        if (isNetworkError(throwable)) {
            return R.string.taopai_publish_error_network;
        } else {
            return R.string.taopai_publish_error;
        }
    }

    /**
     * Two shapes count as network errors: an UploaderTaskException whose error has code "100" and
     * subcode "0", and a DataServiceException whose error reports itself as one. A null error in
     * either is not a network error.
     */
    private static boolean isNetworkError(Throwable throwable) {
        if (throwable instanceof UploaderTaskException) {
            UploaderTaskException taskException = (UploaderTaskException) throwable;
            if (taskException.error != null) {
                if ("100".equals(taskException.error.code) && "0".equals(taskException.error.subcode)) {
                    return true;
                }
            }
        } else if (throwable instanceof DataServiceException) {
            DataServiceException serviceException = (DataServiceException) throwable;
            if (serviceException.error != null) {
                return serviceException.error.isNetworkError();
            }
        }
        return false;
    }
}
