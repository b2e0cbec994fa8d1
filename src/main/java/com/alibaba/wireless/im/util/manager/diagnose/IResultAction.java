package com.alibaba.wireless.im.util.manager.diagnose;

import com.alibaba.wireless.wangwang.model.ItemModel;

/**
 * What a diagnosis item's button does.
 */
public interface IResultAction {

    void action(ItemModel model);
}
