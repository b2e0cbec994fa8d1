package com.alibaba.wireless.share.micro.share.marketing.listener;

/**
 * Asked before the template editor saves; false keeps the page open.
 */
public interface OnSaveListener {
    boolean onSave();
}
