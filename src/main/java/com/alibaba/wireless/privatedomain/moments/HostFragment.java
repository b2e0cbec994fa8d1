package com.alibaba.wireless.privatedomain.moments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.container.msgsync.MsgSyncManager;
import com.alibaba.wireless.container.msgsync.model.MessageData;
import com.alibaba.wireless.dpl.component.tab.biz.Tab;
import com.alibaba.wireless.dpl.component.tab.biz.TabView;
import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListener;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.privatedomain.home.MomentsActivity;
import com.alibaba.wireless.privatedomain.moments.tab.MomentsTabLayout;
import com.alibaba.wireless.privatedomain.moments.tab.MomentsViewPagerAdapter;
import com.alibaba.wireless.privatedomain.moments.tab.TabBean;
import com.alibaba.wireless.widget.SafeLottieAnimationView;
import com.alibaba.wireless.privatedomain.utils.PrivateDomainBussiness;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts a shop tab at index 0 and a moments tab at index 1 in a ViewPager tied to a
 * MomentsTabLayout. The index checks in MomentsActivity and the tab styling both rely on this
 * order.
 */
public class HostFragment extends Fragment {

    public static final String MOMENTS = "moments";
    private MomentsTabLayout tabLayout;
    private ViewPager viewPager;
    private MomentsViewPagerAdapter adapter;
    private List<TabBean> tabs = new ArrayList<>();
    private ViewGroup mRootView;
    private SafeLottieAnimationView bubbleLottieView;
    private FrameLayout statusBarFl;
    private ViewGroup titleBarArea;

    public HostFragment() {
        tabs.add(new TabBean("店铺", "shop", false));
        tabs.add(new TabBean("动态", MOMENTS, false));
    }

    /**
     * This only sets an empty bundle. MomentsActivity builds its own instance and passes the URL
     * query parameters as arguments.
     */
    public static HostFragment newInstance() {
        Bundle args = new Bundle();
        HostFragment fragment = new HostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.moments_host_tab_layout, container, false);
        statusBarFl = mRootView.findViewById(R.id.status_bar_fl);
        // The placeholder takes the real status bar height, so the title area starts below the bar
        // when the activity draws edge to edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NotchUtils.getStatusBarHeight(getContext()));
        statusBarFl.setLayoutParams(layoutParams);
        titleBarArea = mRootView.findViewById(R.id.titlebar_area);
        mRootView.findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRootView.findViewById(R.id.supplier_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navn.from().to(Uri.parse("https://app.example/kapp/cbu-kraken/private-supplier/home?isSearch=true"));
            }
        });
        tabLayout = (MomentsTabLayout) mRootView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        adapter = new MomentsViewPagerAdapter(getContext(), getChildFragmentManager());
        adapter.setData(tabs);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // either.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // Starts on tab 1 only when the activity's selectedType equals "moments". A missing value,
        // any other value or another host activity opens the shop tab.
        int selectedIndex = 0;
        if (getActivity() instanceof MomentsActivity) {
            if (MOMENTS.equals(((MomentsActivity) getActivity()).getParams_2().get("selectedType"))) {
                selectedIndex = 1;
            }
        }
        // The colour and tab style are set by hand because the page listener is added only after
        // this setCurrentItem, so onPageSelected does not fire for the starting page.
        if (selectedIndex == 0) {
            setTitleAreaColor(Color.WHITE);
        } else {
            setTitleAreaColor(Color.parseColor("#F2F2F2"));
        }
        updateTabStyle(selectedIndex);
        viewPager.setCurrentItem(selectedIndex);
        tabLayout.setOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position >= 0) {
                    // Opening moments clears the "workbench-feeds" entry. updateTabStyle reads the
                    // same key for the shop tab's unread count.
                    if (MOMENTS.equals(tabs.get(position).type)) {
                        MsgSyncManager.getInstance().clear("workbench-feeds");
                        setTitleAreaColor(Color.parseColor("#F2F2F2"));
                    } else if ("shop".equals(tabs.get(position).type)) {
                        setTitleAreaColor(Color.WHITE);
                    }
                }
                // This event is sent on every page change, whether it came from a swipe or a tab
                // click.
                Map<String, String> params = new HashMap<>();
                params.put("index", "" + position);
                DataTrack.getInstance().customEvent("", "changeFollowTab", params);
            }
        });
        bubbleLottieView = (SafeLottieAnimationView) mRootView.findViewById(R.id.bubble_lottie);

        // The bubble animation URL comes from the network. An empty value or a failed call leaves
        // the bubble untouched. Playback is posted through Handler_ instead of running inside the
        // callback.
        PrivateDomainBussiness.fetchTabBubble(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.isSuccess() && netResult.isApiSuccess()) {
                    POJOResponse pojoResponse = (POJOResponse)netResult.getData();
                    if (pojoResponse != null && pojoResponse.getData() != null) {
                        final String unsignedSellerBubbleLottie = pojoResponse.getData().getString("unsignedSellerBubble");
                        if (!TextUtils.isEmpty(unsignedSellerBubbleLottie)) {
                            Handler_.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    bubbleLottieView.setAnimationFromUrl(unsignedSellerBubbleLottie);
                                    bubbleLottieView.playAnimation();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
        return mRootView;
    }

    /**
     * This has no effect before onCreateView has set viewPager. ViewPager clamps positions outside
     * 0 to count − 1.
     */
    public void selectTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Only tab clicks restyle the tabs here. Swipes go through onPageSelected, which changes just
     * the title colour.
     */
    private OnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {
        @Override
        public void onTabSelected(Tab tab) {
            int pos = tab.getPosition();
            viewPager.setCurrentItem(pos);
            updateTabStyle(pos);
            Map<String, String> params = new HashMap<>();
            params.put("index", "" + pos);
            DataTrack.getInstance().viewClick("", "moments_tab_Selected", params);
        }

        @Override
        public void onTabUnselected(Tab tab) {

        }

        @Override
        public void onTabReselected(Tab tab) {

        }

        @Override
        public void onTabClicked(Tab tab) {

        }
    };

    /**
     * Restyles every tab. The selected tab gets #FF4000 bold text and a visible underline, the
     * others get #111111 regular text, all at 18dp. It assumes the tab count equals the size of
     * tabs.
     */
    private void updateTabStyle(int selectIndex) {
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            Tab tab = tabLayout.getTabAt(i);
            TabView view = tabLayout.getTabViewByIndex(i);
            TabBean bean = tabs.get(i);
            View customView = tab.getCustomView();
            // After the first call the existing custom view is reused, so later calls restyle it
            // instead of inflating a new one.
            if (customView == null) {
                customView = LayoutInflater.from(getContext()).inflate(R.layout.moments_host_tab_item_layout, view, false);
            }
            TextView textView = customView.findViewById(R.id.tab_textview);
            textView.setText(bean.title);
            if (i == selectIndex) {
                textView.setTextColor(Color.parseColor("#FF4000"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextColor(Color.parseColor("#111111"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setTypeface(Typeface.DEFAULT);
            }

            View selectLineView = customView.findViewById(R.id.tab_select);
            selectLineView.setVisibility(i == selectIndex ? View.VISIBLE : View.INVISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                // Width is the measured title plus 12dp, where the title is measured at 20dp bold
                // when selected and at 18dp otherwise. For example, two glyphs measuring 40 px
                // each give 80 px plus 12dp.
                layoutParams.width = getTextWidth(bean.title, (i == selectIndex ? 20 : 18), (i == selectIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT)) + DisplayUtil.dipToPixel(12);
                if (i == 0) {
                    // Only the shop tab shows an unread count, taken from attentionSellers. Values
                    // of zero or below show nothing. For a count of 3, "(3)" is shown and the
                    // width grows by 2dp plus that text measured at 12dp.
                    MessageData message = MsgSyncManager.getInstance().getCurrentData("workbench-feeds");
                    if (message != null && message.extraInfo != null && !TextUtils.isEmpty(message.extraInfo.getString("attentionSellers"))) {
                        int unReadCount = Integer.parseInt(message.extraInfo.getString("attentionSellers"));
                        if (unReadCount > 0) {
                            TextView tabExtraTv = customView.findViewById(R.id.tab_extra_tv);
                            String text = "(" + unReadCount + ")";
                            if (i == selectIndex) {
                                tabExtraTv.setTextColor(Color.parseColor("#FF4000"));
                                tabExtraTv.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                tabExtraTv.setTextColor(Color.parseColor("#111111"));
                                tabExtraTv.setTypeface(Typeface.DEFAULT);
                            }
                            tabExtraTv.setText(text);
                            layoutParams.width += DisplayUtil.dipToPixel(2) + getTextWidth(text, 12, (i == selectIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT));
                        }
                    }
                }
                layoutParams.gravity = Gravity.LEFT;
                view.setLayoutParams(layoutParams);
            }
            tab.setCustomView(customView);
            // The tag holds the tab's type, "shop" or "moments".
            tab.setTag(bean.type);
        }
    }

    /**
     * 测量Tab的宽度.
     * @param tabTitle title
     * @param textSize 字体大小
     * @param typeface 字体类型
     */
    private int getTextWidth(String tabTitle, int textSize, Typeface typeface) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(DisplayUtil.dipToPixel(textSize));
        paint.setTypeface(typeface);

        int tabTextWidth = 0;
        if (tabTitle != null && tabTitle.length() > 0) {
            int len = tabTitle.length();
            float widths[] = new float[len];
            paint.getTextWidths(tabTitle, widths);
            for (int j = 0; j < len; j++) {
                tabTextWidth += (int) Math.ceil(widths[j]);
            }
        }
        return tabTextWidth;
    }

    /**
     * The null checks make this a no-op before onCreateView has found the views.
     */
    private void setTitleAreaColor(int color) {
        if (statusBarFl != null) {
            statusBarFl.setBackgroundColor(color);
        }
        if (titleBarArea != null) {
            titleBarArea.setBackgroundColor(color);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
