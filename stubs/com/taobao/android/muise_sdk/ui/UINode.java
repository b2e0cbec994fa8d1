// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a node of a page's UI tree, known
// by its id.
package com.taobao.android.muise_sdk.ui;

public abstract class UINode {

    private final int mNodeId;

    public UINode(int nodeId) {
        mNodeId = nodeId;
    }

    public int getNodeId() {
        return mNodeId;
    }
}
