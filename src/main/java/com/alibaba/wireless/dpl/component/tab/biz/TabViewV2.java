package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view of one tab in a tab bar: the tab's title (with its icon), or a custom view that draws
 * the tab and follows its selection (its android.R.id.text1 TextView, if any, shows the title). In a DPLTabLayoutV2 the title takes the layout's text size,
 * colours and paddings.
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
    private final TextView textView;
    private ICustomView customView;

    public TabViewV2(Context context, TabV2 tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        update();
    }

    public TabV2 getTab() {
        return tab;
    }

    public void setCustomView(ICustomView customView) {
        removeAllViews();
        this.customView = customView;
        if (customView != null) {
            View content = customView.getContentView();
            // A custom view that brings its own size keeps it, centred in the tab.
            if (content.getLayoutParams() != null) {
                addView(content);
            } else {
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            customView.update(tab);
            showTextIn(content);
        } else {
            addView(textView);
        }
    }

    /**
     * A custom view's TextView with the id android.R.id.text1 shows the tab's title.
     */
    private void showTextIn(View content) {
        View text1 = content.findViewById(android.R.id.text1);
        if (text1 instanceof TextView && tab.text != null) {
            ((TextView) text1).setText(tab.text);
        }
    }

    /**
     * Shows the tab as it is now: its custom view when it has one, else its title.
     */
    public void update() {
        if (tab.getCustomView() != customView) {
            setCustomView(tab.getCustomView());
            if (customView != null) {
                return;
            }
        }
        if (customView != null) {
            customView.update(tab);
            showTextIn(customView.getContentView());
            return;
        }
        textView.setText(tab.text);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, tab.getIcon(), 0);
        DPLTabLayoutV2 parent = tab.getParent();
        if (parent == null) {
            return;
        }
        setPadding(parent.mTabPaddingStart, parent.mTabPaddingTop, parent.mTabPaddingEnd, parent.mTabPaddingBottom);
        if (parent.mTabTextColors != null) {
            textView.setTextColor(parent.mTabTextColors);
        }
        float textSize = parent.mTabTextSize;
        if (tab.isTabPickFlag()) {
            float pickSize = tab.isTabPickMajor() ? tab.getTabPickMajorSize() : tab.getTabPickSize();
            if (pickSize > 0) {
                textSize = pickSize;
            }
        }
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setTypeface(parent.mTabTextIsBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public View getContentView() {
        return customView == null ? textView : customView.getContentView();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (customView != null) {
            customView.setSelected(selected);
        }
    }
}
