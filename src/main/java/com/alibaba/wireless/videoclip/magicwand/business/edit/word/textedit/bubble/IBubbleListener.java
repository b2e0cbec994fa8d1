/*
 * Lifecycle notifications for a bubble, each passing the affected BubbleDrawer.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

public interface IBubbleListener {
    void onBubbleAdd(BubbleDrawer bubble);

    void onBubbleChange(BubbleDrawer bubble);

    void onBubbleSelected(BubbleDrawer bubble);

    void onBubbleDrawFinish(BubbleDrawer bubble);

    void onBubbleRemove(BubbleDrawer bubble);
}
