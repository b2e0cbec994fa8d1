// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a node of a page's UI tree, known
// by its id, with its drawn state (opacity) and the animations it plays.
package com.taobao.android.muise_sdk.ui;

import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.module.animation.AnimationHolder;

public abstract class UINode {

    /**
     * The node's drawn state.
     */
    public static class NodeInfo {
        private float opacity = 1f;

        public float getOpacity() {
            return opacity;
        }
    }

    private final int mNodeId;
    private final NodeInfo mNodeInfo = new NodeInfo();
    private AnimationHolder mAnimationHolder;

    public UINode(MUSDKInstance instance, int nodeId) {
        mNodeId = nodeId;
        instance.addNode(this);
    }

    public int getNodeId() {
        return mNodeId;
    }

    public NodeInfo getNodeInfo() {
        return mNodeInfo;
    }

    public void setOpacity(float opacity) {
        mNodeInfo.opacity = opacity;
    }

    /**
     * Stops the animations the node played before and plays the new ones.
     */
    public void setAnimationHolder(AnimationHolder holder) {
        if (mAnimationHolder != null) {
            mAnimationHolder.stop();
        }
        mAnimationHolder = holder;
        if (holder != null) {
            holder.start();
        }
    }
}
