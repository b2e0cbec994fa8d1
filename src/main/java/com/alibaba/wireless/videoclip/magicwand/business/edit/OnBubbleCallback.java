/*
 * Calls that bubble overlays make on the editor: add, delete, edit and select a clip's bubble,
 * bracket a touch gesture, ask whether a bubble should show, and reposition bubbles.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleDrawer;

public interface OnBubbleCallback {

    void addBubbleViewIfNeed(String clipId, int clipType);

    void deleteBubbleView(String clipId);

    void editBubbleView(String clipId);

    void onBubbleStartTouch();

    void onBubbleStopTouch(BubbleDrawer drawer);

    void selectBubble(String clipId);

    void hideAllBubble();

    boolean isNeedShowBubble(String clipId, int trackType);

    void updateBubblePosition(String clipId);

    void onBubbleContainerClick();
}
