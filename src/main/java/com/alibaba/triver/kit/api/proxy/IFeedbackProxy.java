package com.alibaba.triver.kit.api.proxy;

import android.content.Context;

import com.alibaba.triver.kit.api.Page;

/** The host's feedback entry for a mini-app page. */
public interface IFeedbackProxy {
    void openFeedback(Context container, Page page);
}
