package com.alibaba.wireless.roc.dinamicx.compat;

import java.util.List;

/**
 * Told on the UI thread of the templates that a download brought.
 */
public interface DXTemplateDownloadCallback {

    void onSuccess(List<DinamicTemplateCompat> success);
}
