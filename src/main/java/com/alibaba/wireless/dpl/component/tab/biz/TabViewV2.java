package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The view of one tab in a tab bar; a custom view, when set, draws the tab and follows its
 * selection.
 */
public class TabViewV2 extends LinearLayout {

    /**
     * A tab's own drawing: its content view, filled from the tab and told of the selection.
     */
    public interface ICustomView {
        View getContentView();

        void update(TabV2 tab);

        void setSelected(boolean selected);
    }

    private final TabV2 tab;
    private ICustomView customView;

    public TabViewV2(Context context, TabV2 tab) {
        super(context);
        this.tab = tab;
    }

    public TabV2 getTab() {
        return tab;
    }

    public void setCustomView(ICustomView customView) {
        removeAllViews();
        this.customView = customView;
        if (customView != null) {
            addView(customView.getContentView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            customView.update(tab);
        }
    }

    public View getContentView() {
        return customView == null ? null : customView.getContentView();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (customView != null) {
            customView.setSelected(selected);
        }
    }
}
