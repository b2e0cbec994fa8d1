/*
 * Told of a model's load states, or of a failed load.
 */
package com.alibaba.wireless.mvvm.model;

public interface IDataLoadCallback {

    void onLoadEvent(DataLoadEvent event);

    void onError(String errorCode, String errorMessage, Object data);
}
