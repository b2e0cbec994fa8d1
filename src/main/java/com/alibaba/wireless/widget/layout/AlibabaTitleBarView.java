/*
 * Builds a title bar in code as a RelativeLayout: a 48dp back button on the left, a 48dp more
 * button on the right, and a centred container holding a title text and a title image. The more
 * button stays hidden while there are no menus. Menus live in mList: setBarMoreMenu,
 * addMoreModelFront and removeMoreModelByTag edit the list and keep the more button's visibility
 * in step, and showPopupWindow lists the menus in a PopupMenu when the button is tapped. The
 * colour, alpha and visibility setters act on the views made in init.
 */
package com.alibaba.wireless.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The app's title bar: a back button that closes the screen, a title (text, image or a custom
 * view in the middle) and a "more" button that lists the bar's menus.
 */
public class AlibabaTitleBarView extends RelativeLayout {

    /** Dark icons and text, for a light bar. */
    public static final int UI_ELEMENT_COLOR_STYLE_DARK = 1;
    /** White icons and text, for a dark or see-through bar. */
    public static final int UI_ELEMENT_COLOR_STYLE_LIGHT = 2;

    /** Title shown as text. */
    public static final int TITLE_TYPE_TEXT = 1;

    public interface MenuInfoChangeCallBack {
        void onMenuInfoChangeCallBack(MenuInfo menuInfo);
    }

    /**
     * Menus shown by the more button, in display order; a menu's index here is also its item id in
     * the popup.
     */
    protected ArrayList<MenuInfo> mList = new ArrayList<>();

    protected ImageView mBackImage;
    protected TextView mTitleView;
    protected ImageView mTitleImageView;
    protected FrameLayout mCenterContainer;
    protected ImageView mMoreView;

    /**
     * The drawable whose alpha setBarBackgroundAlpha changes; init takes it only after making sure
     * the bar has a background.
     */
    private Drawable mBackground;

    public AlibabaTitleBarView(Context context) {
        super(context);
        init(context);
    }

    public AlibabaTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Converts dp to whole pixels by truncating: 48 dp at density 2.75 is 132 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(final Context context) {
        setMinimumHeight(dp(48));
        // A background from the layout attributes is kept; only a bar without one is made white,
        // so mBackground refers to the drawable actually in use.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mBackground = getBackground();

        mBackImage = new ImageView(context);
        mBackImage.setImageResource(android.R.drawable.ic_media_previous);
        mBackImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBackImage.setContentDescription("返回");
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mBackImage, backParams);
        mBackImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity can be told to go back; in any other context the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        mMoreView = new ImageView(context);
        mMoreView.setImageResource(android.R.drawable.ic_menu_more);
        mMoreView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mMoreView.setContentDescription("更多");
        mMoreView.setVisibility(GONE);
        LayoutParams moreParams = new LayoutParams(dp(48), dp(48));
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        moreParams.addRule(CENTER_VERTICAL);
        addView(mMoreView, moreParams);
        mMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        mCenterContainer = new FrameLayout(context);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // 56 dp on each side keeps the title area clear of the 48 dp buttons, with 8 dp to spare.
        centerParams.leftMargin = dp(56);
        centerParams.rightMargin = dp(56);
        addView(mCenterContainer, centerParams);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        mTitleView.setGravity(Gravity.CENTER);
        mCenterContainer.addView(mTitleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mTitleImageView = new ImageView(context);
        mTitleImageView.setVisibility(GONE);
        mCenterContainer.addView(mTitleImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(32), Gravity.CENTER));
    }

    /**
     * A bar laid out with wrap_content is one bar high: its title area fills the height it is
     * given, so it must not be given the parent's whole height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height that is not exact, such as wrap_content or a scrolling parent's unspecified
        // height, becomes exactly the suggested minimum, which is at least the 48 dp from init: 96
        // px at density 2.0.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * {@link #TITLE_TYPE_TEXT} shows the title text; any other type shows the title image.
     */
    public void setTitleType(int titleType) {
        // The two views are toggled together, so exactly one of text and image is visible after
        // this call.
        mTitleView.setVisibility(titleType == TITLE_TYPE_TEXT ? VISIBLE : GONE);
        mTitleImageView.setVisibility(titleType == TITLE_TYPE_TEXT ? GONE : VISIBLE);
    }

    public void setBarTitleImage(Bitmap bitmap) {
        mTitleImageView.setImageBitmap(bitmap);
        // A null bitmap clears the image but leaves unchanged which of the two views is visible.
        if (bitmap != null) {
            mTitleView.setVisibility(GONE);
            mTitleImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the title with the given view.
     */
    public void setCenterCustomView(View view) {
        // This also removes the title text and image views, so later setTitle or setTitleType
        // calls change views that are no longer in the bar; null leaves the centre empty.
        mCenterContainer.removeAllViews();
        if (view != null) {
            mCenterContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * Tints the back and more buttons and the title: {@link #UI_ELEMENT_COLOR_STYLE_LIGHT} white,
     * anything else dark.
     */
    public void setBarUIElementColorStyle(int style) {
        // setColorFilter with a plain colour tints the back and more icons to that colour.
        int color = style == UI_ELEMENT_COLOR_STYLE_LIGHT ? Color.WHITE : Color.BLACK;
        mTitleView.setTextColor(color);
        mBackImage.setColorFilter(color);
        mMoreView.setColorFilter(color);
    }

    /**
     * Alpha of the bar's background, 0 (see-through) to 255.
     */
    public void setBarBackgroundAlpha(int alpha) {
        if (mBackground == null) {
            mBackground = new ColorDrawable(Color.WHITE);
            setBackground(mBackground);
        }
        // mutate() gives this bar its own drawable state, so the alpha does not reach other views
        // that share the drawable; 128, for example, makes the bar about half see-through.
        mBackground.mutate().setAlpha(alpha);
    }

    public void setBackViewVisibility(int visibility) {
        mBackImage.setVisibility(visibility);
    }

    public ImageView getBackImage() {
        return mBackImage;
    }

    public void setMoreBtnVisibility(int visibility) {
        mMoreView.setVisibility(visibility);
    }

    public void setBarMoreMenu(ArrayList<MenuInfo> list) {
        // The entries are copied into mList, so later changes to the caller's list do not reach
        // the menu; a null or empty list clears the menus and hides the button.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mMoreView.setVisibility(mList.isEmpty() ? GONE : VISIBLE);
    }

    public void addMoreModelFront(MenuInfo menuInfo) {
        if (menuInfo != null) {
            // Inserting at index 0 puts this menu first and shifts every other menu's popup id by
            // one.
            mList.add(0, menuInfo);
            mMoreView.setVisibility(VISIBLE);
        }
    }

    public void removeMoreModelByTag(int tagId) {
        // Walking backwards keeps a removal from skipping the next entry, so every menu with the
        // tag goes: tags 1, 2, 1 with tag 1 removed leave just 2.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getTagId() == tagId) {
                mList.remove(i);
            }
        }
        if (mList.isEmpty()) {
            mMoreView.setVisibility(GONE);
        }
    }

    /**
     * Lists the menus under the more button; choosing one calls its click listener with its tag.
     */
    protected void showPopupWindow() {
        if (mList.isEmpty()) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), mMoreView);
        for (int i = 0; i < mList.size(); i++) {
            // The index serves as both item id and order, which is how the click listener below
            // finds the menu again in mList.
            popupMenu.getMenu().add(0, i, i, mList.get(i).getMenuName());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                // Looks the menu up by the id given above, so it resolves to whatever sits at that
                // index of mList at the time of the tap.
                MenuInfo menuInfo = mList.get(item.getItemId());
                if (menuInfo.getClickListener() != null) {
                    menuInfo.getClickListener().OnClickListener(menuInfo.getTagId());
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
