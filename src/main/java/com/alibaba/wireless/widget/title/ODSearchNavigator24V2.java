/*
 * A search-bar header view in a second visual style. It inflates its own layout of a search icon,
 * an input text view and a word marquee, and sends a tap on the icon or the text to a search page.
 * The target comes from the static config's input URL first, then the link data's search link,
 * then a built-in default, with the search tracking value appended to the last two. It also keeps
 * a marquee text colour that convertToPromotionStatus sets and setWord applies again. This keeps
 * the promotion look whether it is applied before or after the words arrive. setListener must come
 * before setWord for taps on words to be reported.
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

public class ODSearchNavigator24V2 extends BaseSearchNavigator implements View.OnClickListener {

    /**
     * Shared by every instance of this class; while null, the search and scan paths use the link
     * data or the built-in default instead.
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

    /**
     * Empty means no override; once convertToPromotionStatus sets it, each adapter created by
     * setWord is given this colour.
     */
    private String mMarqueeTextColor = "";

    private RelativeLayout mSearchCenterArea;

    private ImageView mSearch;


    private SearchNavigator.OnSearchClickListener mSearchClick;

    private String mQuantity = "";

    private String mLinkUrl = "";

    public ODSearchNavigator24V2(Context context) {
        this(context, null, 0);
    }

    public ODSearchNavigator24V2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ODSearchNavigator24V2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates into this view first, since the lookups below search the children that inflation
     * just attached.
     */
    private void init() {
        View.inflate(getContext(), R.layout.od_navigator_search_marquee_24v2, this);
        mSearch = (ImageView) findViewById(R.id.search_navigator_center_search);
        mSearch.setOnClickListener(this);
        mSearchCenterArea = (RelativeLayout) findViewById(R.id.search_navigator_center);
        mTextView = (TextView) findViewById(R.id.search_navigator_center_input);
        mTextView.setOnClickListener(this);
        mMarqueeTimerContainer = (MarqueeTimerContainer) findViewById(R.id.marqueetimercontainer);
        mSearchGif = (AlibabaImageView) findViewById(R.id.search_navigator_center_search_gif);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Both the input text and the icon route here, so a tap on either opens the same search
        // page.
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
     * Reports config.searchItem to the click listener only when the listener, config and item all
     * exist, then navigates in every case.
     */
    private void gotoSearch() {
        if (mSearchClick != null) {
            if (config != null
                    && config.searchItem != null) {
                mSearchClick.onSearchClick(config.searchItem);
            }
        }

        // When config gives an input URL it is opened unchanged, with no tracking value and no
        // hint or link extras.
        if (config != null
                && !TextUtils.isEmpty(config.getSearchInputUrl())) {
            Navn.from(getContext()).to(Uri.parse(config.getSearchInputUrl()));
            doIfCloseAnim(config.getSearchInputUrl());
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("from_home_searchbar", true);
        intent.putExtra("hintText", mTextView.getText().toString());
        // Carries the link stored by setLinkUrl; without one, only the from_home_searchbar flag
        // and the hint text are sent.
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
        doIfCloseAnim(SpmUtil.appendUriQuery(link, spmSearch));
    }

    /**
     * Disables the screen transition only when showAnim is present and is not true, ignoring case.
     * showAnim=no gives overridePendingTransition(0, 0), while a missing parameter or
     * showAnim=True leaves the normal animation. Non-Activity contexts are skipped.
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
     * Builds the tracking value for each entry point from one base value plus a fixed suffix; only
     * spmSearch and spmScan are used in navigation here.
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
     * Replaces the adapter on every call. The stored listener and any stored text colour are
     * copied onto the new adapter, and the 24V2 style is set on it once it is installed.
     */
    public void setWord(JSONArray jsonArray) {
        words = jsonArray;
        LiveMarqueeAdapter adapter = new LiveMarqueeAdapter();
        adapter.setData(jsonArray);
        if (this.listener != null) {
            adapter.setListener(this.listener);
        }
        if (!TextUtils.isEmpty(mMarqueeTextColor)) {
            adapter.setTextColor(mMarqueeTextColor);
        }

        mMarqueeTimerContainer.setMarqueeAdapter(adapter);

        if (mMarqueeTimerContainer != null
                && mMarqueeTimerContainer.getAadpter() != null) {
            mMarqueeTimerContainer.getAadpter().setUse24V2Style(true);
        }
    }

    /**
     * Records white as the marquee colour before touching the adapter, so a later setWord keeps
     * it. The current adapter, if any, is recoloured now, and the background and icon switch to
     * their promotion drawables.
     */
    public void convertToPromotionStatus() {
        mMarqueeTextColor = "#FFFFFF";

        if (mMarqueeTimerContainer != null
                && mMarqueeTimerContainer.getAadpter() != null) {
            mMarqueeTimerContainer.getAadpter().setTextColor(mMarqueeTextColor);
        }

        if (mSearchCenterArea != null) {
            mSearchCenterArea.setBackgroundResource(R.drawable.od_search_area_bg_promotion);
        }

        if (mSearch != null) {
            mSearch.setImageResource(R.drawable.od_search_icon_24v2_promotion);
        }
    }

    public void stopAnimator() {
        mMarqueeTimerContainer.setTimeInterval(Integer.MAX_VALUE);
    }

    /**
     * Ignores repeats, compared null-safely, and keeps the link as a text-view tag that gotoSearch
     * turns into the searchLink extra.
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
     * Reapplies the previous selected state after setting the drawable, so the swap does not
     * change which state the icon shows.
     */
    private void updateIconDrawable(ImageView imageView, StateListDrawable stateListDrawable) {
        boolean isSelected = imageView.isSelected();
        imageView.setImageDrawable(stateListDrawable);
        imageView.setSelected(isSelected);
    }

    /**
     * Passes one margin as both top and bottom: (40, 8) becomes a 40 dp height with 8 dp above and
     * below.
     */
    public void changeToTopDocker(int height, int margin) {
        changeToTopDocker(height, margin, margin);
    }

    /**
     * Sizes are given in dp and converted to pixels. Height and margins change only for
     * LinearLayout params, and a layout is requested whenever the centre area exists.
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
