package com.alibaba.wireless.im.ui.status.adapter;

/**
 * One row of an account's reception status list.
 */
public class StatusItem {
}
