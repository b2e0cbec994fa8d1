/*
 * Shows offer lists in a bottom dialog, as a TabLayout over a ViewPager with one
 * NormalRecordOfferFragment per tab. When the view is created, it first builds the tabs from the
 * tab list cached in shared preferences. It then asks the server for the list, caches the
 * response, and rebuilds the tabs only when the response text differs from the cache. The top
 * offer, the offer item and the login, live and feed ids are kept here and passed to each fragment
 * when it is built and again whenever they are set. The dialog needs the FragmentActivity from its
 * second constructor: with none, or after clear, show does nothing and no view is inflated.
 */
package com.alibaba.wireless.anchor.live.offer.content;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.live.offer.model.AnchorOfferTab;
import com.alibaba.wireless.anchor.live.offer.model.OfferItem;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.google.android.material.tabs.TabLayout;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfferEntranceDialog  extends DialogFragment implements IOfferPopFunction {

    private static final String TAG = "OfferEntranceDialog";
    /**
     * Tag used when adding this dialog to the activity's FragmentManager.
     */
    private String                    FRAGMENT_TAG = "offer_entrance";
    private FragmentActivity          mActivity;
    private View                      mRoot;
    private TabLayout                 mTabLayout;
    private ViewPager                 mOfferContainer;
    private OfferFragmentAdapter      mAdapter;
    private OfferEntranceDialog mDialog;
    private List<BaseOfferPopFragment> mFragmentItems;
    private OfferItem                  mTopOfferItem;
    private OfferItem                  mOfferItem;
    private String                     mLoginId;
    private String                     mLiveId;
    private String                     mFeedId;
    /**
     * Time in milliseconds of the last tab request attempt. Because it starts at 0, the first
     * request always passes the throttle.
     */
    private long                       lastRequestTabStamp;

    public OfferEntranceDialog() {

    }

    public OfferEntranceDialog(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable
                         Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title dialog style before the dialog is created. onStart then sizes and
        // places the window.
        setStyle(STYLE_NO_TITLE, R.style.fragment_dialog);
    }

    private void checkContext() throws IllegalArgumentException {
        if (mActivity == null) {
            throw new IllegalArgumentException("FragmentActivity context cannot be null");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window to full screen width and a fixed 520dp height, docked to the bottom of
        // the screen.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Window window = getDialog().getWindow();
        window.setLayout(DisplayUtil.getScreenWidth(), AndroidUtils.dipToPixel((float)520));
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull
                             LayoutInflater inflater, @Nullable
                             ViewGroup container, @Nullable
                             Bundle savedInstanceState) {

        // An instance with no activity, such as one built with the no-arg constructor, makes
        // checkContext throw. The error is logged and no view is returned.
        try {
            checkContext();
            mRoot = LayoutInflater.from(mActivity).inflate(R.layout.dialog_offer_entrance, container, false);
            initViewAndEvent();
            return mRoot;
        } catch (IllegalArgumentException e) {
            DLog.e(TAG, "", e.getMessage(), "");
        }

        return null;
    }

    private void initViewAndEvent() {
        if (mRoot == null) {
            return;
        }
        mTabLayout = mRoot.findViewById(R.id.tab_layout);
        mOfferContainer = mRoot.findViewById(R.id.offer_container);

        mAdapter = new OfferFragmentAdapter(getChildFragmentManager());
        mOfferContainer.setOffscreenPageLimit(2);
        mOfferContainer.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mOfferContainer);
        // Posted so that it runs after the cached tabs built below exist. The listener is added
        // after tab 0 is already selected, so it would never bold that first tab.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
                if (tabAt == null || tabAt.getText() == null) {
                    return;
                }
                String tabText = tabAt.getText().toString().trim();
                SpannableString spannableString = getTabSpannableContent(tabText, Typeface.BOLD);
                tabAt.setText(spannableString);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getText() == null) {
                    return;
                }

                String tabText = tab.getText().toString().trim();
                SpannableString spannableString = getTabSpannableContent(tabText, Typeface.BOLD);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getText() == null) {
                    return;
                }
                String tabText = tab.getText().toString().trim();
                SpannableString spannableString = getTabSpannableContent(tabText, Typeface.NORMAL);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The cached tabs are shown at once, and the network reply may replace them later.
        renderDefaultOfferTabs();
        requestTabInfo();

    }

    /**
     * 请求数据
     */
    @Override
    public void requestTabInfo() {
        // Tab info is fetched on view creation and through the IOfferPopFunction interface, so
        // closely spaced calls are dropped here.
        if (filterInvalidRequest()) {
            return;
        }
        AnchorBusiness.getAnchorOfferTab(LiveDataManager.getInstance().getId(), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (isInvalidResult(netResult)) {
                    return;
                }
                MtopResponseData model = (MtopResponseData)netResult.data;
                Object list = model.getData();

                // The response data must be a map holding a "tabList" entry. Its string form is
                // both the cache value and the JSON parsed into tabs.
                if (!(list instanceof HashMap)) {
                    TaoLog.Loge(TAG, "getNavigationInfo error:" + list);
                    return;
                }
                String tabListRes = ((HashMap)list).get("tabList").toString();
                // This check also writes the new string to the cache when it differs, so the next
                // opening renders these tabs immediately.
                if (sameToLocalOfferTabConfig(tabListRes)) {
                    return;
                }
                final List<AnchorOfferTab> items = JSONArray.parseArray(tabListRes, AnchorOfferTab.class);
                // The parse runs in the network callback, but the fragments and the adapter are
                // rebuilt inside the posted runnable.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        buildFragments(items);
                    }
                });
            }

            @Override
            public void onProgress(String code, int curProgress, int totalProgress) {

            }
        });
    }

    /**
     * Returns true when fewer than 500 ms have passed since the last attempt. The stamp is updated
     * even on a rejected call. With calls at 1000, 1400 and 1800 ms, both later calls are rejected
     * (gap 400), because each one resets the stamp.
     */
    public boolean filterInvalidRequest() {
        boolean isInvalid = false;

        long currTime = System.currentTimeMillis();
        long diff = currTime - lastRequestTabStamp;
        if (diff < 500) {
            isInvalid = true;
            lastRequestTabStamp = currTime;
            return isInvalid;
        }

        lastRequestTabStamp = currTime;
        return isInvalid;
    }

    private void renderDefaultOfferTabs() {
        String tabListStr = SharedPreferencesHelper.getString(AppUtil.getApplication(),
            "key_anchor_living_offer_tab_info");
        if (TextUtils.isEmpty(tabListStr)) {
            return;
        }

        final List<AnchorOfferTab> items = JSONArray.parseArray(tabListStr, AnchorOfferTab.class);
        buildFragments(items);
    }

    /**
     * Returns true when the new tab string equals the cached one. Otherwise it stores a non-empty
     * new string in the cache and returns false. An empty new string never overwrites the cache.
     */
    private boolean sameToLocalOfferTabConfig(String newTabStr) {
        boolean same = false;

        String oldTabStr = SharedPreferencesHelper.getString(AppUtil.getApplication(),
            "key_anchor_living_offer_tab_info");
        if (TextUtils.equals(oldTabStr, newTabStr)) {
            same = true;
            return true;
        }

        if (!TextUtils.isEmpty(newTabStr)) {
            SharedPreferencesHelper.setString(AppUtil.getApplication(), "key_anchor_living_offer_tab_info",
                newTabStr);
        }

        return same;
    }

    private boolean isInvalidResult(NetResult netResult) {
        if (netResult == null || !netResult.isSuccess() || !(netResult.data instanceof MtopResponseData)) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the whole title in one StyleSpan. Selection handlers pass BOLD or NORMAL and always
     * rebuild the span from plain trimmed text.
     */
    private SpannableString getTabSpannableContent(String tabTitle, int textStyle) {
        SpannableString spannableString = new SpannableString(tabTitle);

        StyleSpan boldSpan = new StyleSpan(textStyle);
        spannableString.setSpan(boldSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 构建新的Fragment列表
     * @param tabs 标签项
     */
    private void buildFragments(List<AnchorOfferTab> tabs) {
        // Replaces the whole fragment list on each call. The adapter shares this list, so later
        // setters reach the fragments it shows.
        mFragmentItems = new ArrayList<>();
        for (AnchorOfferTab tab : tabs) {
            NormalRecordOfferFragment fragment = new NormalRecordOfferFragment();
            // The tab title joins the tab text and its count, so text "A" with num 3 shows "A(3)".
            fragment.setTitle(tab.text + "(" + tab.num + ")");
            fragment.setOfferPopFunction(this);
            fragment.setTabName(tab.tab);

            fragment.setTabNum(tab.num);

            // Passes the current top offer, offer item and ids to each fragment. Each value is
            // null until its setter has been called.
            fragment.setTopOfferId(mTopOfferItem);

            fragment.setOfferTop(mOfferItem);

            fragment.showPackage(mLoginId, mLiveId, mFeedId);
            mFragmentItems.add(fragment);
        }
        if (mAdapter != null) {
            mAdapter.setData(mFragmentItems);
        }

    }

    /**
     * 已添加时直接显示已有的dialog,否则添加到FragmentManager
     */
    @Override
    public void show() {
        if (mActivity == null) {
            return;
        }
        if (this.isAdded()) {
            // A dialog that is already added is shown again in place instead of being added a
            // second time.
            getDialog().show();
        } else {
            show(mActivity.getSupportFragmentManager(), FRAGMENT_TAG);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * 设置置顶优惠信息到当前各个Fragment中
     */
    public void setTopOfferId(OfferItem offerItem) {
        // Stored so that fragments built later get it as well, and pushed to any fragments that
        // already exist.
        mTopOfferItem = offerItem;
        if (mFragmentItems != null && mFragmentItems.size() > 0) {
            for (BaseOfferPopFragment fragment : mFragmentItems) {
                fragment.setTopOfferId(mTopOfferItem);
            }
        }
    }

    public void setOfferTop(OfferItem offerItem) {
        // Same pattern as setTopOfferId: kept for future builds and applied to the current
        // fragments.
        mOfferItem = offerItem;
        if (mFragmentItems != null && mFragmentItems.size() > 0) {
            for (BaseOfferPopFragment fragment : mFragmentItems) {
                fragment.setOfferTop(mOfferItem);
            }
        }
    }

    public void showPackage(String loginId, String liveId, String feedId) {
        // The ids are stored before show, so fragments built while the view is created receive
        // them.
        mLoginId = loginId;
        mLiveId = liveId;
        mFeedId = feedId;
        show();

    }

    public void refresh() {
        if (mFragmentItems == null || mFragmentItems.size() <= 0) {
            return;
        }
        // Only the first fragment refreshes with true; every later one gets false.
        boolean isRefreshTop = true;
        for (BaseOfferPopFragment fragment : mFragmentItems) {
            fragment.refresh(isRefreshTop);
            isRefreshTop = false;
        }

    }

    public void clear() {
        // Drops the activity reference. Afterwards show returns early and onCreateView returns
        // null.
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
