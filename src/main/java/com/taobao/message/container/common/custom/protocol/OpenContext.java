package com.taobao.message.container.common.custom.protocol;

import android.app.Activity;

/**
 * What a page container opens to the components it renders: the page and its account.
 */
public interface OpenContext {

    Activity getContext();

    String getIdentifier();
}
