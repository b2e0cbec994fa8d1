package com.alibaba.wireless.im.util.manager.diagnose;

import com.alibaba.wireless.wangwang.model.ItemModel;

/**
 * One check of the message diagnosis: the item to show when something needs fixing, else null.
 */
public interface IDiagnoseOperation {

    ItemModel diagnose();
}
