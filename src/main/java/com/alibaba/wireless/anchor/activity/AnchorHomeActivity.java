/*
 * Hosts an anchor workbench home screen: a bottom tab bar drives a ViewPager whose pages come from
 * a list of tabs, and each page switch updates page tracking and the title bar. Tabs are first
 * rendered from a JSON list cached in shared preferences, then replaced when the dynamic delegate
 * calls onBottomInfoCallback, with notify true. The delegate also handles the pop-up request,
 * which is made only when no upgrade is needed and a remote config flag is on. The screen also
 * listens on the default EventBus for finish, tab-switch and refresh events, and asks for fine
 * location permission when an activity result with request code 123 comes back.
 */
package com.alibaba.wireless.anchor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.AnchorInit;
import com.alibaba.wireless.anchor.activity.factory.CustomFlutterFragmentFactory;
import com.alibaba.wireless.anchor.assistant.adapter.HomeAdapter;
import com.alibaba.wireless.anchor.assistant.home.AnchorBottomNavigationInfo;
import com.alibaba.wireless.anchor.assistant.home.AnchorBottomNavigationInfo.Tab;
import com.alibaba.wireless.anchor.assistant.home.CustomTabView;
import com.alibaba.wireless.anchor.assistant.home.IAnchorHomeDynamicDelegate;
import com.alibaba.wireless.anchor.assistant.home.RealAnchorHomeDynamicDelegate;
import com.alibaba.wireless.anchor.base.CyberTransparentFragment;
import com.alibaba.wireless.anchor.event.MainMethodEvent;
import com.alibaba.wireless.anchor.event.RefreshComponent;
import com.alibaba.wireless.anchor.event.SwitchMessageTabEvent;
import com.alibaba.wireless.anchor.util.AnchorWorkBeanchUTLogHelper;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.anchor.util.LiveVersionUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.rehoboam.runtime.ui.RunningUI;
import com.alibaba.wireless.roc.event.ComponentEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.taobao.taolive.sdk.utils.TaoLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AnchorHomeActivity extends AlibabaBaseLibActivity implements IAnchorHomeDynamicDelegate {
    private static final String TAG = "AnchorHomeActivity";
    private AlibabaImageView mTitleHeaderBg1;

    /**
     * Reads the "base" entry of the remote config group and returns false when that entry is null
     * or has no isUseNewPublishFrag key; otherwise it returns that key's boolean.
     */
    public static boolean isUseNewPublishFrag() {
        JSONObject data = (JSONObject) SpacexServiceSupport.instance().getData(LiveUtil.bizGroupName, "base");
        if (data != null) {
            if (!data.containsKey("isUseNewPublishFrag")) {
                return false;
            }
            return data.getBoolean("isUseNewPublishFrag");
        }
        return false;
    }

    /**
     * Static, so this outlives any one instance; initAll sets it to true and nothing here resets
     * it.
     */
    public static boolean isActivityFirstOpen = false;
    /**
     * Replaced with three names in initAll; both page tracking calls index it modulo its length.
     */
    String[] pageName = {"publish", "cooperation", "advice", "my"};
    /**
     * Static state is shared across instances, so onDestroy resets it to 0.
     */
    public static int missionSelectIndex = 0;

    private AlibabaTitleBarView titleView;
    private static final String anchorBottomTabsInfoKey = "key_anchor_bottom_tabs_info";

    private CyberTransparentFragment fragment;

    private RunningUI runningUI = new RunningUI();
    private IAnchorHomeDynamicDelegate mAnchorHomeDynamicDelegate;

    private HomeAdapter mHomeAdapter;
    private ViewPager mViewPager;
    private CustomTabView mTabBarLayout;
    private AlibabaTitleBarView mTitleBar;
    /**
     * Codes of these tabs pick the title bar style in onPageSelected; the list is replaced on each
     * bottom info callback.
     */
    private List<AnchorBottomNavigationInfo.Tab> mTabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment factory must be installed before super.onCreate, because fragments restored
        // from saved state are created during that call.
        getSupportFragmentManager().setFragmentFactory(new CustomFlutterFragmentFactory(getClassLoader()));
        super.onCreate(savedInstanceState);
        // The notch check and full-screen switch are posted to run later rather than inline in
        // onCreate.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (NotchUtils.hasNotch(com.alibaba.wireless.anchor.activity.AnchorHomeActivity.this)) {
                    fullScreen(AnchorHomeActivity.this);
                }
            }
        });
        AnchorInit.init();
        initAll();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The upgrade dialog takes precedence: the pop-up is requested only when no upgrade is
        // needed and the config flag is true.
        if (!checkIfNeedUpgrade()) {
            if (isUseNewPublishFrag()) {
                requestPop(runningUI);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static fields outlive the activity, so they are reset here to keep them from leaking
        // into the next launch.
        missionSelectIndex = 0;//回收静态数据
        //退出直播过程，不管是用什么原因退出，将这个类中的静态变量置空
        AnchorWorkBeanchUTLogHelper.getInstance().setPublishInfoData(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        runningUI.finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MainMethodEvent event) {
        if ("finishActivity".equals(event.methodName)) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * The order matters: initView builds the adapter that the cached tabs are rendered into, and
     * the delegate must exist before getBottomNavigationInfo forwards to it.
     */
    private void initAll() {
        isActivityFirstOpen = true;
        setContentView(R.layout.activity_anchor_home);
        pageName = new String[]{
                "publish",
                "message",
                "my"};
        initView();
        initTitleView();
        mAnchorHomeDynamicDelegate = new RealAnchorHomeDynamicDelegate(this);
        getBottomNavigationInfo();
    }

    protected void initTitleView() {
        titleView = findViewById(R.id.title_bar);
        if (titleView == null) return;
        titleView.setVisibility(View.VISIBLE);
        titleView.setBarUIElementColorStyle(1);
        titleView.setBarBackgroundAlpha(0);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inDensity set, decodeResource scales the bitmap by screen density over 720, so on a
        // 480 dpi screen a 720-pixel-wide image decodes 480 pixels wide.
        options.inDensity = 720;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.anchor_title_img, options);
        titleView.setBarTitleImage(bitmap);

        // On notched screens the layout goes full screen, so the title bar is pushed down by the
        // status bar height to stay clear of it.
        if (NotchUtils.hasNotch(this)) {
            setTitleBarMargin(titleView);
        }

        setTopBgColor();
    }

    public void setTitleViewVisible() {
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleViewGone() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }

    }

    private void setTitleBarMargin(View titleBar) {
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Layout params that lack margins are wrapped in a new MarginLayoutParams so
            // setMargins can apply the top offset.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, DisplayUtil.getStatusBarHeight(), 0, 0);
        titleBar.setLayoutParams(marginLayoutParams);
    }

    private void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();

        // Lets content draw under a transparent status bar with dark status icons, which is why
        // the title bar gets a top margin on notched devices.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void initView() {
        mTabBarLayout = findViewById(R.id.anchor_home_list_tab);
        mViewPager = findViewById(R.id.pager);
        mTitleHeaderBg1 = findViewById(R.id.header_bg);
        mTitleBar = (AlibabaTitleBarView) findViewById(R.id.title_bar);

        mHomeAdapter = new HomeAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mHomeAdapter);
        // Keeps up to three pages on each side alive, so fragments are not destroyed when the user
        // switches between tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DataTrack.getInstance().pageLeave(AnchorHomeActivity.this);
                // The modulo keeps the index in range of pageName even when there are more tabs
                // than names; for example, position 4 with three names maps to index 1, "MESSAGE".
                DataTrack.getInstance().pageEnter(AnchorHomeActivity.this, pageName[position % pageName.length].toUpperCase());
                // Positions outside mTabs are skipped, so before any tabs arrive a page change
                // only updates page tracking.
                if (position >= 0 && position < mTabs.size()) {
                    String code = mTabs.get(position).code;
                    switch (code) {
                        case "home":
                            UTLog.pageButtonClick("host_workbench_home");
                            setTitleViewVisible();
                            setTopBgColor();
                            break;
                        case "message":
                            setTitleViewGone();
                            UTLog.pageButtonClick("host_workbench_message");
                            break;
                        case "my":
                            //我的页面埋点
                            UTLog.pageButtonClick("host_workbench_mine");
                            String myPageUrl = LiveUtil.anchorWorkbenchMineH5();
                            // A blank URL or the literal text "null" both count as no custom page,
                            // and in that case the native title bar is shown.
                            if (TextUtils.isEmpty(myPageUrl) || "null".equals(myPageUrl)) {
                                setTitleViewVisible();
                            } else {
                                setTitleViewGone();
                            }
                            mTitleHeaderBg1.setImageDrawable(getResources().getDrawable(R.drawable.title_header_bg1));
                            break;
                        default:
                            setTitleViewGone();
                            UTLog.pageButtonClick("host_workbench_other");
                            break;
                    }
                    // After the case-specific styling above, every selected tab in range ends with
                    // the header image visible and the title bar using color style 1.
                    mTitleHeaderBg1.setVisibility(View.VISIBLE);
                    mTitleBar.setBarUIElementColorStyle(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Cached tabs are rendered before the tab bar is bound to the pager, so that bind picks
        // them up and no notify is needed.
        renderDefaultBottomConfig();
        mTabBarLayout.setViewPager(mViewPager);
    }

    private void renderDefaultBottomConfig() {
        String bottomConfig = SharedPreferencesHelper.getString(this, anchorBottomTabsInfoKey);
        if (TextUtils.isEmpty(bottomConfig)) {
            return;
        }
        // Parses the cached JSON array into Tab objects, then renders them with notify false.
        List<Tab> parseTabArray = JSONArray.parseArray(bottomConfig, Tab.class);
        onBottomInfoCallback(parseTabArray, false);
    }

    private void setTopBgColor() {
        // Clears any header image, such as the one set for the "my" tab, so the solid color shows
        // through.
        mTitleHeaderBg1.setImageDrawable(null);
        int backgroundColor;
        try {
            // Any color string that Color.parseColor rejects, such as "abc", is logged and
            // replaced with the violet resource; "#FF6000" would parse directly.
            backgroundColor = Color.parseColor(LiveUtil.getAnchorTopBgColor());
        } catch (Exception e) {
            TaoLog.Loge("AnchorHomeActivity", LiveUtil.getAnchorTopBgColor());
            backgroundColor = getResources().getColor(R.color.violet);
        }
        mTitleHeaderBg1.setBackgroundColor(backgroundColor);
    }

    public CyberTransparentFragment getHomeFragment() {
        // Each call builds a new fragment and stores it in the field, so the RefreshComponent
        // handler always talks to the most recently created one.
        fragment = new CyberTransparentFragment();
        fragment.configureTransparent(false);
        Bundle bundle = new Bundle();
        bundle.putString("URL", "https://page.example/page/index.html?sceneName=chimera_22076&pageLayoutType=grid");
        bundle.putString("autoPlayVideo", "true");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void settingActivityClickable() {
        setUseParentClick(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int position = mViewPager.getCurrentItem();
        // Only positions within pageName are tracked on resume; a pager position of 3 with three
        // names is skipped.
        if (position >= 0 && position < pageName.length) {
            DataTrack.getInstance().pageEnter(this, pageName[position % pageName.length].toUpperCase());
        }
    }

    private boolean checkIfNeedUpgrade() {
        boolean needUpgrade = LiveVersionUtil.needUpgrade();
        // When an upgrade is needed, the version dialog is shown as a side effect, and the caller
        // then skips the pop-up request.
        if (needUpgrade) {
            LiveVersionUtil.showVersionLowDialog(this);
        }
        return needUpgrade;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0 is passed on to PermissionHelper; results for other codes are
        // ignored here.
        if (requestCode == 0) {
            PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 triggers the location permission prompt when that activity returns.
        if (requestCode == 123) {
            checkStartPermission();
        }
    }

    /**
     * 在需要定位权限的时候调用
     */
    private void checkStartPermission() {
        //已经判断过权限申请
        if (!checkPermission()) {
            // Returns early when the permission is already granted or the user has refused it
            // before.
            return;
        }
        PermissionHelper.buildPermissionTask(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .setDescStr("为帮助您使用直播服务，您需要授权我们使用您的位置权限")
                .setDescStr2("请点击允许。")
                .setCancellable(true)
                .setButtonColor(Color.parseColor("#FF6000"))
                .setTaskOnPermissionGranted(() -> {
                })
                .setTaskOnPermissionDenied(this::rejectPermission)
                .setDialogMode(this)
                .execute();
    }

    /**
     * Stores the refusal in "launcherSP", so checkPermission returns false from then on and the
     * prompt is not shown again.
     */
    private void rejectPermission() {
        SharedPreferences sp = getSharedPreferences("launcherSP", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("reject_live_location_permission", true);
        edit.apply();
    }

    /**
     * Returns true only when fine location is currently denied and no earlier refusal was stored;
     * a granted permission returns false.
     */
    private boolean checkPermission() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        boolean denied = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
        if (denied) {
            SharedPreferences sp = getSharedPreferences("launcherSP", MODE_PRIVATE);
            return !sp.getBoolean("reject_live_location_permission", false);
        } else {
            // 有权限了
            return false;
        }
    }

    @Subscribe
    public void OnEvent(SwitchMessageTabEvent event) {
        // Selects index 1 on the tab bar, which is bound to the pager, so it switches to the
        // second page.
        mTabBarLayout.setCurrentItem(1);
    }

    @Subscribe
    public void OnEvent(RefreshComponent componentEvent) {
        // Forwards a refresh to the fragment last built by getHomeFragment.
        fragment.onEvent(new ComponentEvent("refreshComponentExtraCard"));
    }

    @Override
    public void getBottomNavigationInfo() {
        // The delegate fetches tabs and reports back through onBottomInfoCallback.
        mAnchorHomeDynamicDelegate.getBottomNavigationInfo();
    }

    @Override
    public void onBottomInfoCallback(List<Tab> bottomNavigationInfo, boolean notify) {
        // The list reference is stored directly and shared with the adapter, so page handling and
        // the adapter see the same tabs.
        mTabs = bottomNavigationInfo;
        mHomeAdapter.setData(bottomNavigationInfo);
        // The delegate result passes true to refresh a tab bar that is already bound; the cached
        // render passes false.
        if (notify) {
            mTabBarLayout.notifyDataSetChanged();
        }
    }

    @Override
    public void requestPop(RunningUI runningUI) {
        mAnchorHomeDynamicDelegate.requestPop(runningUI);
    }
}
