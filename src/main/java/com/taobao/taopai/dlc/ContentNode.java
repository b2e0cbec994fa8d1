package com.taobao.taopai.dlc;

import androidx.databinding.ObservableList;

public interface ContentNode {
    ObservableList<? extends ContentNode> getChildNodes();
}
