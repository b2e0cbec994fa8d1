/*
 * Lays out the title, the bar buttons and the "more" button in one horizontal row whose looks come
 * from a V6TopBarModel. setTopBarModel rebuilds the bar buttons and keeps the model, from which
 * the more button's visibility and its menu are read later; showMoreBtn may come before or after
 * it. A bar button carries its item as its tag, while a menu pick puts the picked item on the more
 * button's tag before calling the shared listener, so the listener reads the tag of the view it is
 * given.
 */
package com.alibaba.wireless.weex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alibaba.wireless.widget.topbar.V6TopBarModel;

import java.util.List;
import java.util.Map;

/**
 * The host view of the Weex top bar: the title, the bar's buttons and a "more" button whose menu
 * lists the other buttons. A tap on any of the buttons goes to one listener, with the button's
 * JSON object as the tapped view's tag.
 */
public class WXTopBarView extends LinearLayout {

    private final TextView mTitleView;
    private final LinearLayout mBarBtnContainer;
    private final TextView mMoreBtn;
    /**
     * May be null; taps are then ignored.
     */
    private View.OnClickListener mOnOneOfMoreBtnClick;
    private V6TopBarModel mTopBarModel;
    /**
     * Only a request; updateMoreBtn also needs a non-empty more list in the model.
     */
    private boolean mShowMoreBtn;

    public WXTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(12), 0, dp(12), 0);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(17);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setSingleLine(true);
        // Zero width with weight 1 lets the title take the space the buttons leave.
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBarBtnContainer = new LinearLayout(context);
        addView(mBarBtnContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden until showMoreBtn and a model with more buttons make it visible.
        mMoreBtn = newButton("更多");
        mMoreBtn.setVisibility(GONE);
        mMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
        addView(mMoreBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnOneOfMoreBtnClick(View.OnClickListener listener) {
        mOnOneOfMoreBtnClick = listener;
    }

    public void setTopBarModel(V6TopBarModel topBarModel) {
        mTopBarModel = topBarModel;
        mTitleView.setText(topBarModel.getTitle());
        // A missing or unparsable colour falls back to a default: transparent behind the title,
        // white for the bar.
        mTitleView.setBackgroundColor(colorOf(topBarModel.getTitleBackgroud(), Color.TRANSPARENT));
        setBackgroundColor(colorOf(topBarModel.getTopBarBackground(), Color.WHITE));
        // Old buttons are dropped, so a new model replaces the buttons rather than adding to them.
        mBarBtnContainer.removeAllViews();
        if (topBarModel.getBarBtnList() != null) {
            for (final Object item : topBarModel.getBarBtnList()) {
                TextView button = newButton(titleOf(item));
                button.setTag(item);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnOneOfMoreBtnClick != null) {
                            mOnOneOfMoreBtnClick.onClick(v);
                        }
                    }
                });
                mBarBtnContainer.addView(button);
            }
        }
        // The new model's more list may differ, so visibility is worked out again.
        updateMoreBtn();
    }

    public void showMoreBtn(boolean show) {
        mShowMoreBtn = show;
        updateMoreBtn();
    }

    // The "more" button shows only when asked for and there are buttons for its menu.
    private void updateMoreBtn() {
        List<?> more = mTopBarModel == null ? null : mTopBarModel.getMoreBtnList();
        mMoreBtn.setVisibility(mShowMoreBtn && more != null && !more.isEmpty() ? VISIBLE : GONE);
    }

    private void showMoreMenu() {
        // The list is read at tap time and kept final, so the menu's item ids index the same list
        // the pick looks up.
        final List<?> more = mTopBarModel == null ? null : mTopBarModel.getMoreBtnList();
        if (more == null || more.isEmpty()) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), mMoreBtn);
        for (int i = 0; i < more.size(); i++) {
            // Item id and order are the item's index in the list; the click handler maps the id
            // back to the item.
            menu.getMenu().add(0, i, i, titleOf(more.get(i)));
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The tag is overwritten on each pick, so it holds only the last picked item.
                mMoreBtn.setTag(more.get(item.getItemId()));
                if (mOnOneOfMoreBtnClick != null) {
                    mOnOneOfMoreBtnClick.onClick(mMoreBtn);
                }
                return true;
            }
        });
        menu.show();
    }

    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(14);
        button.setTextColor(Color.parseColor("#FF6A00"));
        button.setPadding(dp(8), dp(8), dp(8), dp(8));
        return button;
    }

    private static String titleOf(Object item) {
        // A Map item is labelled by its "title" entry, any other item by its own text; a null
        // title gives an empty label.
        Object title = item instanceof Map ? ((Map<?, ?>) item).get("title") : item;
        return title == null ? "" : title.toString();
    }

    private static int colorOf(String color, int defaultColor) {
        try {
            // Color.parseColor throws IllegalArgumentException on an unknown colour string, which
            // then falls back to the default.
            return color == null ? defaultColor : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for the screen's density, truncated; e.g. 12dp at density 2 is 24
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
