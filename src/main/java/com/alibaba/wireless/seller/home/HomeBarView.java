/*
 * Builds the home screen's bottom tab bar from the config HomeBarManager returns through onSuccess
 * or onFail. Both callbacks render the same way, so a failed check still draws whatever config
 * comes back. Each button gets an icon and a title whose color follows the selected state, and
 * mCurrentTab decides which button updateSelected marks. A click posts a DoubleClickEvent for a
 * repeat tap, opens an outer link, or switches HomeActivity's view manager. handleUrlJump reaches
 * the same path from a URL.
 */
package com.alibaba.wireless.seller.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.container.tab.DoubleClickEvent;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.bar.BarConfig;
import com.alibaba.wireless.seller.home.bar.ButtonRes;
import com.alibaba.wireless.seller.home.bar.HomeCurTabManager;
import com.alibaba.wireless.seller.home.bar.HomeTabType;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The bottom tab bar of HomeActivity. Its buttons come from the HomeBarManager's bar config; a
 * click on button i switches HomeActivity's HomeFragManager to the tab that button targets, or
 * opens the button's URL when it is an outer link.
 */
public class HomeBarView extends LinearLayout implements HomeBarManager.BtnResDownloadCallback {

    private HomeBarManager mBarManager;
    private AIBubbleManager mBubbleManager;
    // Made at once, so HomeActivity finds the bubble's anchor before the config is rendered.
    private LinearLayout mAiButton;
    private int mCurrentTab = 0;

    public HomeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        mAiButton = new LinearLayout(context);
        mAiButton.setId(R.id.ai_bubble_base_view);
        addView(mAiButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // The manager gets this view as its callback, so the config check it starts comes back
        // through onSuccess or onFail.
        mBarManager = new HomeBarManager(this);
        mBarManager.changeHomeBarUIStyle();
        mBarManager.checkHomeBarConfig(false);
    }

    @Override
    public void onSuccess(BarConfig config) {
        renderBar(config);
    }

    @Override
    public void onFail(BarConfig config) {
        renderBar(config);
    }

    private void renderBar(BarConfig config) {
        // Each render starts from an empty bar, the AI button included, which returns only when a
        // config item targets tab 6. A null config or item list leaves the bar empty.
        removeAllViews();
        if (config == null || config.tabItems == null) {
            return;
        }
        for (int i = 0; i < config.tabItems.size(); i++) {
            ButtonRes res = config.tabItems.get(i);
            // The AI button is where AIBubbleManager hangs its bubble.
            LinearLayout button = res.targetTab == 6 ? mAiButton : new LinearLayout(getContext());
            // The AI button is reused across renders, so its old icon and title are cleared first.
            button.removeAllViews();
            button.setOrientation(VERTICAL);
            button.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(res.getDrawable());
            button.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(res.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // The first state set matches selected views and the empty set matches the rest, so
            // the title shows selectedTitleColor when selected and titleColor otherwise.
            title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{parseColor(res.selectedTitleColor), parseColor(res.titleColor)}));
            button.addView(title);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeTabType tabType = mBarManager.getTabTypeClickedWithIndex(index);
                    // A repeat tap posts the event only when its tab type is known and the view
                    // manager has a current item; otherwise it takes the normal click path.
                    if (index == mCurrentTab && tabType != null
                            && ((HomeActivity) getContext()).getViewManager().getCurrentItem() != null) {
                        // The selected tab tapped again: its page scrolls back to the top or refreshes.
                        EventBus.getDefault().post(new DoubleClickEvent(tabType.getValue()));
                        return;
                    }
                    handleTabClickEvent(index);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the button at mCurrentTab, whose index carries over from before the render.
        updateSelected();
    }

    public void setBubbleManager(AIBubbleManager bubbleManager) {
        mBubbleManager = bubbleManager;
    }

    public int getCurrentBar() {
        return mCurrentTab;
    }

    public void handleTabClickEvent(int index) {
        handleTabClickEvent(index, new HashMap<String, String>());
    }

    private void handleTabClickEvent(int index, Map<String, String> params) {
        String url = mBarManager.getBarUrl(index);
        // Outer links hide a showing AI bubble and navigate away without changing mCurrentTab, so
        // the selected button stays as it was.
        if (mBarManager.isOuterLink(index)) {
            if (mBubbleManager != null && mBubbleManager.getShowingStatus()) {
                mBubbleManager.hideWithAnimation();
            }
            if (!TextUtils.isEmpty(url)) {
                Nav.from(getContext()).to(Uri.parse(url));
            }
            return;
        }
        // Every other button switches the view manager to the page for its target tab, then
        // records and marks this index as current.
        HomeFragManager.HomeFragName name = tabToFragName(mBarManager.getBarTabType(index));
        ((HomeActivity) getContext()).getViewManager().setCurrentItem(name, params);
        mCurrentTab = index;
        HomeTabType tabType = mBarManager.getTabTypeClickedWithIndex(index);
        if (tabType != null) {
            HomeCurTabManager.updateCurTab(tabType);
        }
        updateSelected();
    }

    /**
     * Switches to the button whose URL is the given one; a URL that no button has opens the home
     * tab.
     */
    public void handleUrlJump(String url) {
        handleUrlJump(url, new HashMap<String, String>());
    }

    public void handleUrlJump(String url, Map<String, String> params) {
        // Only indexes 0 to 5 are compared, with the scheme ignored, and the first match wins. For
        // example, button 2's URL with a different scheme selects index 2.
        for (int i = 0; i < 6; i++) {
            String barUrl = mBarManager.getBarUrl(i);
            if (!TextUtils.isEmpty(barUrl) && NTool.compareUrlWithOutSchema(url, barUrl)) {
                handleTabClickEvent(i, params);
                return;
            }
        }
        handleTabClickEvent(0, params);
    }

    public void onDestroy() {
        mBarManager.destroy();
    }

    private void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View button = getChildAt(i);
            boolean selected = i == mCurrentTab;
            button.setSelected(selected);
            // Children get the state too, because the title's color list reads the title's own
            // selected state.
            for (int j = 0; j < ((LinearLayout) button).getChildCount(); j++) {
                ((LinearLayout) button).getChildAt(j).setSelected(selected);
            }
        }
    }

    /**
     * Target tab numbers as HomeBarManager gives them: 0 home, 1 messages, 2 video, 3 study,
     * 4 my page.
     */
    private static HomeFragManager.HomeFragName tabToFragName(int targetTab) {
        // Any other number falls back to the home page.
        switch (targetTab) {
            case 1:
                return HomeFragManager.HomeFragName.msg;
            case 2:
                return HomeFragManager.HomeFragName.video;
            case 3:
                return HomeFragManager.HomeFragName.study;
            case 4:
                return HomeFragManager.HomeFragName.my;
            default:
                return HomeFragManager.HomeFragName.home;
        }
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            // A missing or malformed color string gives dark gray instead of breaking the render.
            return Color.DKGRAY;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density and truncates the result, so 24 dp at density
        // 2.625 is 63 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
