/*
 * Checks how a tap picks among overlapping bubbles. Two image bubbles are added to a bare
 * BubbleContainerView, and every onBubbleSelected call records the bubble's clip id. Each tap
 * renders a frame and then sends a down and an up at one point, so each touch meets the bubbles as
 * the view last drew them.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's sticker and text bubbles: a tap selects the bubble drawn on top at that point, and
 * the selected bubble is then drawn above the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BubbleContainerViewTest {

    @Test
    public void tapSelectsTheBubbleDrawnOnTop() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        final List<String> selected = new ArrayList<>();
        BubbleContainerView view = new BubbleContainerView(RuntimeEnvironment.getApplication(), new BubbleContainerView.IBubbleContainerCallBack() {
            public void onEditClick(BubbleBean bubbleBean) {
            }

            public void onBubbleStartTouch() {
            }

            public void onBubbleStopTouch(BubbleDrawer bubbleDrawer) {
            }

            public void onContainerViewClick() {
            }

            public void onScaleChange(BubbleBean bubbleBean) {
            }

            // Returning true lets both bubbles be shown whatever their clip id or type.
            public boolean isNeedShow(String clipId, int type) {
                return true;
            }

            public void onBubbleAdd(BubbleDrawer bubble) {
            }

            public void onBubbleChange(BubbleDrawer bubble) {
            }

            public void onBubbleSelected(BubbleDrawer bubble) {
                selected.add(bubble.getClipId());
            }

            public void onBubbleDrawFinish(BubbleDrawer bubble) {
            }

            public void onBubbleRemove(BubbleDrawer bubble) {
            }
        });
        // With no parent and no layout pass, this gives the view its 720x1280 bounds; tap draws
        // onto a bitmap of the same size.
        view.layout(0, 0, 720, 1280);
        // "first" is added before "second", so "second" starts out drawn above it.
        view.addBubble(null, BubbleType.TYPE_IMAGE, "first", 300, 200, 100, 300, 1f, 0f);
        view.addBubble(null, BubbleType.TYPE_IMAGE, "second", 300, 200, 250, 350, 1f, 0f);

        tap(view, 300, 400); // where both overlap: the later one is on top
        tap(view, 150, 320); // the first one alone
        tap(view, 300, 400); // the first one is now on top

        // The third tap hits the same point as the first but now picks "first", showing that
        // selecting it raised it above "second".
        assertEquals("[second, first, first]", selected.toString());
    }

    /**
     * Draws to an off-screen bitmap, then sends ACTION_DOWN and ACTION_UP at the same point 50 ms
     * apart with meta state 0.
     */
    private static void tap(BubbleContainerView view, float x, float y) {
        view.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
