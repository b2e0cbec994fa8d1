package com.alibaba.wireless.wangwang.model;

import com.alibaba.wireless.im.util.manager.diagnose.IResultAction;

/**
 * An item of the message diagnosis: what was found, the button's words and what it does.
 */
public class ItemModel {
    public String id;
    public String title;
    public String content;
    public String actionDes;
    public IResultAction action;
}
