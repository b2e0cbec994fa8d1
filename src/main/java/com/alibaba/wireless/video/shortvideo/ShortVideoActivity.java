/*
 * Hosts a two-page swipeable screen, a short-video feed page and a seller profile page, backed by
 * a fragment pager. onCreate copies the launching URL's query parameters into a map. That map
 * becomes the feed fragment's arguments and is also returned by getParams_2. Whether the user can
 * swipe to the profile page depends on the top video's seller URL, which setVideoInfoToProfile can
 * supply at any time and push into the profile fragment that already exists. Timing values
 * gathered through putPerformanceData are sent as one tracking event when the activity is
 * destroyed.
 */
package com.alibaba.wireless.video.shortvideo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.cybertron.widget.CustomViewPager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.video.core.IMediaController;
import com.alibaba.wireless.video.shortvideo.fragments.PersonalProfileFragment;
import com.alibaba.wireless.video.shortvideo.fragments.ShortVideoHomeFragment;
import com.alibaba.wireless.video.shortvideo.impl.ShortVideoMediaController;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.repository.ShortVideoRepository;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ShortVideoActivity extends AlibabaBaseLibActivity implements IVideoDataProvider {


    public static final String TAG = "ShortVideoPerf";

    public boolean dxRenderTimeReported = false;
    public boolean firstFramePlayTimeReported = false;
    public boolean firstDataLoadTimeReported = false;
    private long createTime;
    private CustomViewPager mHomeSwitcher;
    private ShortVideoRepository.Callback<VideoRecommendResponseData> realCallback;
    private VideoRecommendResponseData firstData;
    /**
     * Filled by putPerformanceData and reported in a single event from onDestroy.
     */
    private Map<String, String> performanceData = new HashMap<>();
    /**
     * Query parameters of the launch URL, filled by initData before any view exists, so the feed
     * fragment built later already sees them.
     */
    private Map<String, String> params = new HashMap<>();
    private HomeViewPagerAdapter mHomeSwitcherAdapter;
    private VideoDetailInfo topVideoDetailInfo;

    private final static String MAIN_PAGE = "home_page";
    private final static String MINE_PAGE = "mine_page";
    private final static int HOME_PAGER_COUNT = 2;
    private final static int TAB_MAIN = 0;
    private final static int TAB_MINE = 1;
    private final String[] mHomePage = {MAIN_PAGE, MINE_PAGE};

    /**
     * Parameters are parsed before super.onCreate so a bad launch can bail out early.
     * super.onCreate is still called on that path because the framework requires it before the
     * activity finishes. At that point mHomeSwitcher is still null, so the overridden finish goes
     * straight to super.finish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createTime = System.currentTimeMillis();
        if (!initData()) {
            ToastUtil.showToast("参数错误，请检查参数");
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_shortvideo_home);
        mHomeSwitcher = (CustomViewPager) findViewById(R.id.home_page_switcher);
        mHomeSwitcherAdapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        mHomeSwitcher.setAdapter(mHomeSwitcherAdapter);
        // With only two pages this keeps both alive, so the profile fragment stays reachable
        // through the adapter while the feed is showing.
        mHomeSwitcher.setOffscreenPageLimit(HOME_PAGER_COUNT);
        mHomeSwitcher.setCurrentItem(TAB_MAIN);
        mHomeSwitcher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //判断是否有商家主页的URL,来控制tab是否滑动
        if (topVideoDetailInfo != null && !TextUtils.isEmpty(topVideoDetailInfo.sellerUserUrl)) {
            mHomeSwitcher.setScrollable(true);
        } else {
            mHomeSwitcher.setScrollable(false);
        }
    }

    /**
     * Returns false only when reading or parsing the URL extra throws; a URL without a query still
     * succeeds with an empty map. Each distinct parameter name is stored once with the value
     * getQueryParameter returns for it. For example, a query of id=5&src=a yields {id=5, src=a}.
     */
    private boolean initData() {
        try {
            Uri uriData = Uri.parse(getIntent().getStringExtra("URL"));
            // This local set shadows the params field, so the map is reached through this.params
            // below.
            Set<String> params = uriData.getQueryParameterNames();
            for (String param : params) {
                this.params.put(param, uriData.getQueryParameter(param));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each call builds a new controller bound to the given fragment; nothing is cached here.
     */
    public IMediaController getVideoController(Fragment fragment) {
        return new ShortVideoMediaController(fragment);
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public Map<String, String> getParams_2() {
        return params;
    }

    /**
     * While the profile page is showing, finish only switches back to the feed page and leaves the
     * activity open; a second call from the feed page closes it. Every code path that ends in
     * finish therefore becomes a page switch on the profile page.
     */
    @Override
    public void finish() {
        if (mHomeSwitcher != null && mHomeSwitcher.getCurrentItem() == TAB_MINE) {
            mHomeSwitcher.setCurrentItem(TAB_MAIN);
        } else {
            super.finish();
        }
    }

    /**
     * Pager adapter for the two pages. It keeps two lookups, position to page key and page key to
     * fragment, both filled in instantiateItem. The activity can then reach a live fragment by key
     * through getFragmentByType, and createFragment can return an existing fragment instead of
     * building a new one.
     */
    public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayMap<String, Fragment> mFragments = new ArrayMap<>();
        private final SparseArray<String> mFragmentsPosition = new SparseArray<>();

        public HomeViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position >= 0 && position < mHomePage.length) {
                return mHomePage[position];
            }
            return "";
        }

        /**
         * Records whatever fragment the superclass returns, whether it was just built through
         * getItem or restored from saved state. Positions other than 0 and 1 would map to an empty
         * key, but getCount limits positions to those two.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                Fragment fragment = (Fragment) item;
                String identification = "";
                switch (position) {
                    case 0:
                        identification = MAIN_PAGE;
                        break;
                    case 1:
                        identification = MINE_PAGE;
                        break;
                }
                mFragments.put(identification, fragment);
                mFragmentsPosition.put(position, identification);
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        /**
         * Only the key-to-fragment entry is dropped and the position entry stays, so
         * getCurrentFragment and getFragmentByType return null for that page until it is
         * instantiated again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            String identification = mFragmentsPosition.get(position);
            if (!TextUtils.isEmpty(identification)) {
                Fragment fragment = mFragments.remove(identification);
            }
        }

        public Fragment getCurrentFragment(int position) {
            if (mFragmentsPosition != null && mFragments != null) {
                String identification = mFragmentsPosition.get(position);
                if (!TextUtils.isEmpty(identification)) {
                    return mFragments.get(identification);
                }
            }
            return null;
        }

        /**
         * Returns the fragment already recorded for this position if there is one; otherwise
         * builds a new one. Position 0 gets every launch query parameter as a string argument.
         * Position 1 gets the top video's seller URL under AliWindvaneFragment.URL only if it is
         * known at creation time; later URLs arrive through setVideoInfoToProfile. Any other
         * position returns a plain empty Fragment.
         */
        public Fragment createFragment(int position) {
            String identification = mFragmentsPosition.get(position);
            if (!TextUtils.isEmpty(identification)) {
                Fragment fragment = mFragments.get(identification);
                if (fragment != null) {
                    return fragment;
                }
            }

            Fragment fragment = new Fragment();

            switch (position) {
                case TAB_MAIN:
                    fragment = new ShortVideoHomeFragment();
                    Bundle params = new Bundle();
                    for (String key : ShortVideoActivity.this.params.keySet()) {
                        params.putString(key, ShortVideoActivity.this.params.get(key));
                    }
                    // A failure here is only logged, and the fragment is still returned without
                    // its arguments.
                    try {
                        fragment.setArguments(params);
                    } catch (Throwable t) {
                        Log.e(TAG, "", t);
                    }
                    Log.i(TAG, "createFragment -- TaoLiveHomeFragment");
                    break;
                case TAB_MINE:
                    fragment = new PersonalProfileFragment();
                    params = new Bundle();
                    if (ShortVideoActivity.this.topVideoDetailInfo != null
                            && !TextUtils.isEmpty(ShortVideoActivity.this.topVideoDetailInfo.sellerUserUrl)) {
                        params.putString(AliWindvaneFragment.URL, ShortVideoActivity.this.topVideoDetailInfo.sellerUserUrl);
                    }
                    try {
                        fragment.setArguments(params);
                    } catch (Throwable t) {
                        Log.e(TAG, "", t);
                    }
                    Log.i(TAG, "createFragment -- MineFragment");
                    break;
            }
            return fragment;
        }

        /**
         * Returns null until the page with that key has been instantiated, and again after it has
         * been destroyed.
         */
        public Fragment getFragmentByType(String fragmentType) {
            return mFragments.get(fragmentType);
        }

        @Override
        public int getCount() {
            return HOME_PAGER_COUNT;
        }
    }

    /**
     * Sends everything gathered by putPerformanceData in one event; entries added after this point
     * are not reported.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DataTrack.getInstance().customEvent("Page_ShortVideo", "criticalDataReport", performanceData);
    }

    /**
     * The tracking event, with an empty property map, is sent after the superclass handling on
     * every back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HashMap<String, String> properties = new HashMap<>(1);
        DataTrack.getInstance().customEvent("Page_ShortVideo", "amug_back", properties);
    }

    @Override
    public void setRealCallback(ShortVideoRepository.Callback<VideoRecommendResponseData> videoRealCallback) {
        realCallback = videoRealCallback;
    }

    @Override
    public VideoRecommendResponseData getFirstVideoList() {
        return firstData;
    }

    public void putPerformanceData(String key, String value) {
        performanceData.put(key, value);
    }

    /**
     * The info is always stored, so if the pager is not built yet, initView and createFragment
     * pick up the seller URL later. Once the pager exists, a non-empty seller URL is pushed into
     * the live profile fragment and turns swiping on. An empty one turns swiping off but leaves
     * the profile fragment's current URL in place.
     */
    public void setVideoInfoToProfile(VideoDetailInfo videoDetailInfo) {
        this.topVideoDetailInfo = videoDetailInfo;
        if (mHomeSwitcher != null && mHomeSwitcherAdapter != null) {
            //对于商家视频，需要更新url
            if (!TextUtils.isEmpty(this.topVideoDetailInfo.sellerUserUrl)) {
                //通过adapter中取到当前的fragment，进行带参数重载：
                Fragment profileFragment = mHomeSwitcherAdapter.getFragmentByType(MINE_PAGE);
                // If the profile fragment has not been instantiated yet, the URL is only held in
                // topVideoDetailInfo and reaches the fragment through its arguments when
                // createFragment builds it.
                if (profileFragment instanceof PersonalProfileFragment) {
                    ((PersonalProfileFragment) profileFragment).setUrl(this.topVideoDetailInfo.sellerUserUrl);
                }
                mHomeSwitcher.setScrollable(true);
            } else {
                mHomeSwitcher.setScrollable(false);
            }
        }
    }
}
