package com.alibaba.wireless.roc.component;

import android.content.Context;

import com.alibaba.wireless.roc.model.ComponentDO;

/**
 * The data component of a natively rendered ("native") component of a roc page.
 */
public class ListRocComponent extends RocComponent {

    public ListRocComponent(Context context, ComponentDO componentDO) {
        super(context, componentDO);
    }
}
