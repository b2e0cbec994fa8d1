package com.taobao.taopai.dlc;

import androidx.databinding.ObservableList;

/** A node of the downloadable content catalog: a directory or an item. */
public interface ContentNode {
    ObservableList<? extends ContentNode> getChildNodes();

    /** Id of the node within this run. */
    long getRuntimeId();

    String getName();
}
