package com.alibaba.wireless.detail.component;

import android.app.Activity;

import com.alibaba.wireless.detail.model.AlertModel;

/**
 * Shows what a detail request answered for the user: a toast or an alert.
 */
public interface IResponseHandle {

    void handleResponse(Activity activity, AlertModel alertModel);
}
