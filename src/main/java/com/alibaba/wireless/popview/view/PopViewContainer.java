package com.alibaba.wireless.popview.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.util.DisplayUtil;

/**
 * The activity's one container of pop layers. Layers are stacked by level: a higher level lies
 * above a lower one, and a layer of the same level goes above those already there.
 */
public class PopViewContainer extends FrameLayout {

    public PopViewContainer(Context context) {
        super(context);
    }

    /**
     * The view the layers are drawn in.
     */
    public PopViewContainer getCanvas() {
        return this;
    }

    /**
     * Adds the layer at its level; unless the page draws under the status bar, the layer starts
     * below it.
     */
    public void addViewByLevel(View view, int level, boolean immersive) {
        if (view.getParent() == this) {
            removeView(view);
        }
        view.setTag(level);
        int index = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            Object childLevel = getChildAt(i).getTag();
            if (childLevel instanceof Integer && (Integer) childLevel > level) {
                index = i;
                break;
            }
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (!immersive) {
            params.topMargin = DisplayUtil.getStatusBarHeight();
        }
        addView(view, index, params);
    }
}
