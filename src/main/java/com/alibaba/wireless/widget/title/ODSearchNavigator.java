/*
 * A search-bar header view that inflates a layout with a search icon, an input text view and a
 * rotating marquee of words, and turns a tap on the icon or the text into navigation to a search
 * page. The destination is picked in this order: the static config's input URL, then the link
 * data's search link, then a built-in default. The last two get the search tracking value
 * appended. Callers supply the words through setWord, a per-word listener through setListener,
 * tracking values through setSpmc and links through setLinkData and setLinkUrl. The listener must
 * be set before setWord to reach the marquee adapter.
 */
package com.alibaba.wireless.widget.title;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.widget.view.RedDot;

public class ODSearchNavigator extends BaseSearchNavigator implements View.OnClickListener {

    /**
     * Static, so every instance of this view reads the same value; while it is null, search and
     * scan fall back to the link data or the defaults.
     */
    public static Config config;
    private String spmC = "";
    private String spmPhoto = "";
    private String spmSearch = "";
    private String spmScan = "";
    private String spmWW = "";
    private String spmPicture = "";
    private TextView mTextView;

    public MarqueeTimerContainer mMarqueeTimerContainer;
    private JSONArray words;

    private SearchNavigatorMarquee.OnSearchClickListener listener;


    private AlibabaImageView mSearchGif;

    private boolean mPromotionState;

    private RelativeLayout mSearchCenterArea;

    private ImageView mSearch;

    private SearchNavigator.OnSearchClickListener mSearchClick;

    private String mQuantity = "";

    private String mLinkUrl = "";

    public ODSearchNavigator(Context context) {
        this(context, null, 0);
    }

    public ODSearchNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ODSearchNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates into this view itself, so each findViewById below only works after the layout is
     * attached here; an id missing from the layout would leave a null field and fail at the next
     * setOnClickListener.
     */
    private void init() {
        View.inflate(getContext(), R.layout.od_navigator_search_marquee, this);
        mSearch = (ImageView) findViewById(R.id.search_navigator_center_search);
        mSearch.setOnClickListener(this);
        mSearchCenterArea = (RelativeLayout) findViewById(R.id.search_navigator_center);
        mTextView = (TextView) findViewById(R.id.search_navigator_center_input);
        mTextView.setOnClickListener(this);
        mMarqueeTimerContainer = (MarqueeTimerContainer) findViewById(R.id.marqueetimercontainer);
        mSearchGif = (AlibabaImageView) findViewById(R.id.search_navigator_center_search_gif);
    }

    /**
     * Restyles the centre area and the icon. The marquee flag reaches only the adapter already
     * installed, and setWord replaces it with a new adapter without setting the flag, so call this
     * after setWord for the words to pick up the style.
     */
    public void use24v1Style() {
        if (mSearchCenterArea != null) {
            mSearchCenterArea.setBackgroundResource(R.drawable.od_search_area_bg_24v1);
        }
        mSearch.setImageResource(R.drawable.od_search_icon_24v1);
        if (mMarqueeTimerContainer != null
                && mMarqueeTimerContainer.getAadpter() != null) {
            mMarqueeTimerContainer.getAadpter().setUse24V1Style(true);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_navigator_center_input
                || v.getId() == R.id.search_navigator_center_search) {
            gotoSearch();
        }
    }

    private void goToScan() {
        if (config != null
                && !TextUtils.isEmpty(config.scanLink)) {
            Navn.from(getContext()).to(Uri.parse(config.scanLink));
            return;
        }

        final String link;
        if (linkData != null
                && !TextUtils.isEmpty(linkData.getScanLink())) {
            link = linkData.getScanLink();
        } else {
            link = "http://scan.m.marketplace.example/index.htm";
        }

        Navn.from(getContext()).to(Uri.parse(SpmUtil.appendUriQuery(link, spmScan)));
    }

    /**
     * The click listener is notified only when both it and config.searchItem exist; navigation
     * below happens whether or not it was notified.
     */
    private void gotoSearch() {
        if (mSearchClick != null) {
            if (config != null
                    && config.searchItem != null) {
                mSearchClick.onSearchClick(config.searchItem);
            }
        }

        // A configured input URL wins outright: it is opened as is, without the tracking value or
        // the intent extras built below.
        if (config != null
                && !TextUtils.isEmpty(config.getSearchInputUrl())) {
            Navn.from(getContext()).to(Uri.parse(config.getSearchInputUrl()));
            doIfCloseAnim(config.getSearchInputUrl());
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("from_home_searchbar", true);
        intent.putExtra("hintText", mTextView.getText().toString());
        // The tag holds the last value passed to setLinkUrl; if none was set, or it was null, no
        // searchLink extra is sent.
        if (mTextView.getTag(R.id.searchTextView) != null) {
            intent.putExtra("searchLink", mTextView.getTag(R.id.searchTextView).toString());
        }

        final String link;
        if (linkData != null
                && !TextUtils.isEmpty(linkData.getSearchLink())) {
            link = linkData.getSearchLink();
        } else {
            link = "http://search.m.marketplace.example/input/index.htm";
        }

        Navn.from(getContext()).to(Uri.parse(SpmUtil.appendUriQuery(link, spmSearch)), intent);
        // The animation check runs on the same string that was navigated to, so a showAnim
        // parameter inside the link data's search link takes effect here.
        doIfCloseAnim(SpmUtil.appendUriQuery(link, spmSearch));
    }

    /**
     * Turns off the transition only when the link has a showAnim parameter whose value is anything
     * but true, ignoring case. With showAnim=false or showAnim=0 both animations are set to 0,
     * while showAnim=TRUE or no parameter keeps the default transition. Nothing happens unless the
     * context is an Activity.
     */
    private void doIfCloseAnim(String mainLink) {
        if (TextUtils.isEmpty(mainLink)) {
            return;
        }

        Uri uri = Uri.parse(mainLink);
        String animFlag = uri.getQueryParameter("showAnim");
        if (!TextUtils.isEmpty(animFlag)
                && !"true".equalsIgnoreCase(animFlag)) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Derives one tracking value per entry point by appending a fixed suffix to the given value;
     * spmSearch feeds the search link and spmScan the scan link.
     */
    public void setSpmc(String spmc) {
        spmC = spmc;
        spmSearch = SpmUtil.appendSpmD(spmc, "sousuo");
        spmPhoto = SpmUtil.appendSpmD(spmc, "tusou");
        spmScan = SpmUtil.appendSpmD(spmc, "saoma");
        spmWW = SpmUtil.appendSpmD(spmc, "wangwang");
        spmPicture = SpmUtil.appendSpmD(spmc, "picture");
    }

    public void setListener(SearchNavigatorMarquee.OnSearchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a fresh adapter from the array, so the listener set earlier is copied onto
     * it and nothing held by the previous adapter carries over.
     */
    public void setWord(JSONArray jsonArray) {
        words = jsonArray;
        LiveMarqueeAdapter adapter = new LiveMarqueeAdapter();
        adapter.setData(jsonArray);
        if (this.listener != null) {
            adapter.setListener(this.listener);
        }
        mMarqueeTimerContainer.setMarqueeAdapter(adapter);
    }

    public void stopAnimator() {
        mMarqueeTimerContainer.setTimeInterval(Integer.MAX_VALUE);
    }

    /**
     * Returns early when the value is unchanged, compared null-safely; otherwise it stores the
     * link as a tag on the text view for gotoSearch to read.
     */
    public void setLinkUrl(String linkUrl) {
        if (TextUtils.equals(mLinkUrl, linkUrl)) {
            return;
        }
        mLinkUrl = linkUrl;
        mTextView.setTag(R.id.searchTextView, mLinkUrl);
    }

    public void setQuantity(String quantity) {

    }

    public void changeAllIconState(boolean select) {
        updateSearchState(select);
    }

    public void updateSearchState(boolean select) {
        mSearch.setSelected(select);
    }

    @Override
    public void setPhotoIconDrawable(StateListDrawable drawable) {

    }

    @Override
    public void setSearchIconDrawable(StateListDrawable drawable) {
        mSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWWIconDrawable(StateListDrawable drawable) {
    }

    @Override
    public void setScanIconDrawable(StateListDrawable drawable) {

    }

    @Override
    public void bindSearchLogo(String logo) {
    }

    @Override
    public RedDot getmWWReddot() {
        return null;
    }

    @Override
    public void setSearchBackground(Drawable drawable) {
        mSearchCenterArea.setBackground(drawable);
    }

    @Override
    public void setReddotNumSize(int size) {

    }

    /**
     * Saves the selected state and applies it again after the swap, so the new state list shows
     * the same selected or unselected image.
     */
    private void updateIconDrawable(ImageView imageView, StateListDrawable stateListDrawable) {
        boolean isSelected = imageView.isSelected();
        imageView.setImageDrawable(stateListDrawable);
        imageView.setSelected(isSelected);
    }

    /**
     * Uses one margin for both sides: for example, (36, 6) gives a 36 dp tall area with 6 dp top
     * and bottom margins.
     */
    public void changeToTopDocker(int height, int margin) {
        changeToTopDocker(height, margin, margin);
    }

    /**
     * Converts dp to pixels and changes the params only when they are LinearLayout params; other
     * params types are left alone, but a layout pass is still requested.
     */
    public void changeToTopDocker(int height, int marginTop, int marginBottom) {
        if (mSearchCenterArea != null) {
            int heightPx = DisplayUtil.dipToPixel(height);
            int marginTopPx = DisplayUtil.dipToPixel(marginTop);
            int marginBottomPx = DisplayUtil.dipToPixel(marginBottom);
            ViewGroup.LayoutParams layoutParams = mSearchCenterArea.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                layoutParams.height = heightPx;
                ((LinearLayout.LayoutParams) layoutParams).topMargin = marginTopPx;
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = marginBottomPx;
            }
            requestLayout();
        }
    }

    public void setConfig(Config config) {

    }

    public void setmSearchClick(SearchNavigator.OnSearchClickListener mSearchClick) {
        this.mSearchClick = mSearchClick;
    }


    public interface OnSearchClickListener {
        void onSearchClick(JSONObject object);
    }

    private HomeNavigatorLinkData linkData;

    public void setLinkData(HomeNavigatorLinkData linkData) {
        this.linkData = linkData;
    }
}
