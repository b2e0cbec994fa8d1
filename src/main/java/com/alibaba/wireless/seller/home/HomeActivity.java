/*
 * Runs the seller app's home screen. In onCreate it inflates the layout, restores the saved tab,
 * shows a timed splash overlay, routes any launch intent to a tab and attaches the AI bubble
 * manager to the home bar. Launch routing lives in toTargetHomeTab, which first handles a push
 * message link through messageJump and then maps a "uri" or "tag_skip" extra to a home bar URL;
 * onNewIntent runs it again for later intents. The splash countdown is an RxJava interval whose
 * Disposable is kept so overSplash can stop it from the skip click, the natural end or renderHome.
 * Resume prompts login, reports the current fragment, registers developer callbacks and rebuilds
 * launcher shortcuts.
 */
package com.alibaba.wireless.seller.home;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.compute.interactive.FragmentInteractive;
import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.container.lifecycle.ActivityLifecycleManager;
import com.alibaba.wireless.container.windvane.AliWindvaneActivity;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.core.util.TimeLooper;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.developer.DeveloperActivityLifecycleCallbacks;
import com.alibaba.wireless.seller.home.homepage.ma.MaActivity;
import com.alibaba.wireless.seller.home.splash.SplashFragment;
import com.alibaba.wireless.seller.keepalive.KeepLiveManager;
import com.alibaba.wireless.seller.keepalive.NotifyService;
import com.alibaba.wireless.seller.keepalive.ResidentService;
import com.alibaba.wireless.seller.util.MultiAccountHandler;
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.wwbundle.IWW;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AliDeviceUtils;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;
import com.alibaba.wireless.widget.dialog.CustomDialog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.monitor.procedure.ViewToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends AlibabaBaseLibActivity {
    public HomeBarView mV5HomeBarView;
    private HomeFragManager mViewManager;
    /**
     * True only during the 3-second window after a back press on tab 0; a second back press inside
     * that window exits the app.
     */
    private boolean mIsDoubleClickBack;
    private AIBubbleManager mAiBubbleManager;
    /**
     * Created with the activity so the same instance is added as a login listener in onCreate and
     * removed in onDestroy.
     */
    private MultiAccountHandler mMultiAccountHandler = new MultiAccountHandler();
    private SplashFragment mSplashView;
    private DeveloperActivityLifecycleCallbacks mDeveloperCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same animation id for both the entering and the exiting transition.
        overridePendingTransition(2130772099, 2130772099);
        super.onCreate(savedInstanceState);
        boolean isZhuoYi = AliDeviceUtils.checkHarmonyContainer();
        MsgLog.d("HomeActivity", "isZhuoYi: " + isZhuoYi);
        DataTrack.getInstance().viewExpose("isHarmonyZhuoYiTong_" + (isZhuoYi ? "true" : "false"));
        closeParentClick();
        setContentView(R.layout.activity_home);
        // Must be set before renderHome, which reads the saved tab index from it.
        savedBundle = savedInstanceState;
        renderHome();
        toTargetHomeTab();
        // The home bar is only assigned inside renderHome, so this lookup and the bubble manager
        // setup must come after it.
        View hookView = mV5HomeBarView.findViewById(R.id.ai_bubble_base_view);
        ViewGroup baseContainer = findViewById(R.id.home_layout_container);
        mAiBubbleManager = new AIBubbleManager(this, baseContainer, null, null, null, null, hookView);
        mV5HomeBarView.setBubbleManager(mAiBubbleManager);

        // The login listener is registered off the main thread; onDestroy removes the same
        // instance.
        AliThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                AliMemberHelper.getService().addLoginListener(mMultiAccountHandler);
            }
        });
        // Posted to a later main-thread turn rather than run inline during onCreate.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if(NotchUtils.hasNotch(HomeActivity.this)){
                    mSystemBarDecorator.enableImmersiveStatusBar(true);
                }
            }
        });
        startKeepAliveService();
        getIntent().putExtra("isBack", "false");

    }

    /**
     * Fetches the keep-alive config first, then starts a service only when a last login id is
     * stored. isNewKeepLive picks NotifyService or ResidentService. Each start is wrapped in try
     * because startService can throw, for example when the platform refuses a background start,
     * and creation must not fail over it.
     */
    private void startKeepAliveService() {
        KeepLiveManager.getInstance().fetchConfig();
        if (TextUtils.isEmpty(WXDataPreferences.getInstance(getApplication()).getLastUserLoginId())) {
            return;
        }
        if (KeepLiveManager.getInstance().isNewKeepLive()) {
            try {
                Intent intent = new Intent(getApplication(), NotifyService.class);
                intent.setAction("normal_start");
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent intent = new Intent(getApplication(), ResidentService.class);
                intent.setAction("normal_start");
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reuses an existing splash view or builds one, then adds it to the decor view so it covers
     * the whole window. It returns false when the decor view is not a ViewGroup, and showSplash
     * then does nothing.
     */
    private boolean createSplashView() {
        if (mSplashView == null) {
            mSplashView = new SplashFragment(this);
        }
        View decorView = getWindow().getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return false;
        }
        // Tagged "ignore_view" under the APM view token key so that view monitoring skips the
        // overlay.
        mSplashView.setTag(ViewToken.APM_VIEW_TOKEN, "ignore_view");
        ((ViewGroup) decorView).addView(mSplashView);
        return true;
    }

    public void showSplash(long duration) {
        if(createSplashView()) {
            mSplashView.setOverClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    overSplash();
                }
            });

            // Whole seconds by integer division. For example, 3000 gives 3, so take(4) emits
            // 0,1,2,3, which map to 3,2,1,0 a second apart before onComplete; 2500 gives 2.
            final int count = (int) (duration / 1000);

            // counts down from count to 0, one step per second
            final Observable<Long> startDownObservable = Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1).map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) throws Exception {
                    return count - aLong;
                }
            });

            // observeOn the main thread is required because onNext and onComplete update the
            // splash view.
            startDownObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so overSplash can stop the remaining ticks when the user skips
                            // early.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                        mSplashView.setOverText("跳过: "+aLong);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Shows zero and closes the splash when the countdown runs out without
                            // a skip.
                            mSplashView.setOverText("跳过: "+0);
                            overSplash();
                        }
                    });

        }

    }

    private Disposable mDisposable;

    /**
     * Disposing first stops later ticks from calling setOverText on mSplashView after removeSplash
     * has set it to null.
     */
    private void overSplash() {
        if(mDisposable !=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        overSplashInternal();
    }

    private void overSplashInternal() {
        SplashFragment.downloadDynamicSplash();
        removeSplash();
    }

    /**
     * Hides the overlay rather than detaching it, frees its bitmap and drops the reference. A
     * second call does nothing, and a later createSplashView builds a fresh view.
     */
    private void removeSplash() {
        if (mSplashView != null) {
            mSplashView.setVisibility(View.INVISIBLE);
            mSplashView.releaseBitmap();
            mSplashView = null;
        }
    }

    private Bundle savedBundle;

    private void renderHome() {
        mV5HomeBarView = (HomeBarView) findViewById(R.id.v5_home_bar);
        mViewManager = new HomeFragManager(getSupportFragmentManager());
        int currentTab = 0;
        if (savedBundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing entry falls back to the
            // first tab.
            currentTab = savedBundle.getInt("mCurrentTab");
        }
        mV5HomeBarView.handleTabClickEvent(currentTab);
        // A 3-second splash is always attempted.
        showSplash(3000);
        // When no view was created or there is no ad splash, the splash is closed at once.
        if(mSplashView == null || !mSplashView.hasAdSplash()){
            overSplash();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns while logged out, the login flow is triggered again.
        if(!AliMemberHelper.getService().isLogin()){
            AliMemberHelper.getService().login(true);
        }
        mMultiAccountHandler.onResumed(this);
        // Tells the interactive manager which home fragment is now visible.
        FragmentInteractive fragmentInteractive = InteractiveManager.getInstance().getFragmentInteractive();
        if (fragmentInteractive != null) {
            fragmentInteractive.onFragmentResume(mViewManager.getCurrentFragment());
        }

        // The null check keeps the application-level callbacks registered once per activity
        // instance; onDestroy unregisters them and clears the field.
        if (mDeveloperCallbacks == null) {
            mDeveloperCallbacks = new DeveloperActivityLifecycleCallbacks(this);
            AppUtil.getApplication().registerActivityLifecycleCallbacks(mDeveloperCallbacks);
        }
        // The shortcut set is rebuilt on every resume.
        setupShortcuts();
        if(mAiBubbleManager !=null){
            mAiBubbleManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UTLog.pageLeave(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mV5HomeBarView != null) {
            // Stored under the same key that renderHome reads when the activity is recreated.
            outState.putInt("mCurrentTab", mV5HomeBarView.getCurrentBar());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Any Throwable raised during teardown is caught and ignored.
        try {
            super.onDestroy();
            AliMemberHelper.getService().removeLoginListener(mMultiAccountHandler);
            if (mDeveloperCallbacks != null) {
                AppUtil.getApplication().unregisterActivityLifecycleCallbacks(mDeveloperCallbacks);
                mDeveloperCallbacks = null;
            }
            if (mV5HomeBarView != null) {
                mV5HomeBarView.onDestroy();
            }
            if(mAiBubbleManager !=null){
                mAiBubbleManager.onDestroy();
            }
        } catch (Throwable t) {
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Account-change intents are ignored: the previous intent stays current and no tab routing
        // runs.
        if (intent != null && "com.alibaba.wireless.seller.ACCOUNT_CHANGED".equals(intent.getAction())) {
            return;
        }
        // Needed because toTargetHomeTab and messageJump read getIntent() rather than the intent
        // passed in here.
        setIntent(intent);

        toTargetHomeTab();
        // When the "ma" extra is exactly "true", a one-button dialog shows the "message" extra.
        if (!TextUtils.isEmpty(intent.getStringExtra("ma") )
            && intent.getStringExtra("ma").equals("true")) {
            showMaDialog(intent.getStringExtra("message"));
        }

    }

    public void toTargetHomeTab() {
        messageJump();
        try {
            Uri uri = getIntent().getParcelableExtra("uri");
            String tag = getIntent().getStringExtra("tag_skip");
            // Without either extra, only the message jump above has any effect.
            if (uri == null && tag == null) {//没有传值
                return;
            }
            if (TextUtils.isEmpty(tag) && uri != null) {
                mV5HomeBarView.handleUrlJump(uri.getScheme() + "://" + uri.getHost() + uri.getPath());
                return;
            }
            String navUrl = getIntent().getStringExtra("nav_url");
            // Unknown tags fall back to the home tab. Only the message tab also receives the query
            // parameters of the "nav_url" extra.
            switch (tag) {
                case "tag_skip_study":
                    mV5HomeBarView.handleUrlJump(HomeBarManager.STUDY_URL);
                    break;
                case "tag_skip_home":
                    mV5HomeBarView.handleUrlJump(HomeBarManager.HOME_URL);
                    break;
                case "tag_skip_ww":
                    mV5HomeBarView.handleUrlJump(HomeBarManager.MSG_URL, extractParamsFromUrl(navUrl));
                    break;
                case "tag_skip_my_ali":
                    mV5HomeBarView.handleUrlJump(HomeBarManager.MY_PAGE_URL);
                    break;
                default:
                    mV5HomeBarView.handleUrlJump(HomeBarManager.HOME_URL);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Map<String, String> extractParamsFromUrl(String url) {
        Map<String, String> params = new HashMap<>();
        try {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception e) {
            Log.e("HomeActivity_extractParamsFromUrl", "handle params extract from url error, error msg is: " + e.getMessage());
        }
        return params;
    }


    /**
     * Acts only when the "isAgoo" extra is true. It marks the conversation named by "channelId" as
     * read through the IWW service when that service is available, then navigates to the
     * "detailLink" extra. An exception while reading extras is swallowed, and navigation still
     * runs if the link was already read.
     */
    private void messageJump() {
        String uri = null;

        Intent intent = getIntent();
        try {
            if (intent.getBooleanExtra("isAgoo", false)) {
                uri = intent.getStringExtra("detailLink");
                String channelId = intent.getStringExtra("channelId");
                if (!TextUtils.isEmpty(channelId)) {
                    IWW mIWW = (IWW) ApplicationBundleContext.getInstance().getService(IWW.class);
                    if (mIWW != null) {
                        mIWW.conversationMarkReaded(channelId);
                    }
                }
            }
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(uri)) {
            Nav nav = Nav.from(null);
            nav.to(Uri.parse(uri));
        }
    }

   

    public HomeFragManager getViewManager() {
        return mViewManager;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a tab other than the first, back switches to the home tab. On the home tab, the first
        // press shows a toast and opens a 3-second window, and a second press inside it exits.
        // Returning true consumes the key so default back handling does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsDoubleClickBack) {
                DataTrack.getInstance().viewClick("Home_Back_Exit");
                mIsDoubleClickBack = false;
                exitApp();
                // The activity was already finished through exitApp, so false is returned without
                // calling the base handler.
                return false;
            } else if (mV5HomeBarView != null && mV5HomeBarView.getCurrentBar() != 0) {
                mV5HomeBarView.handleUrlJump(HomeBarManager.HOME_URL);
            } else {
                DataTrack.getInstance().viewClick("Home_Back_Toast");
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                Handler_.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsDoubleClickBack = false;
                    }
                }, 3000);
                // Set after posting the reset, and the delayed runnable clears it 3000 ms later.
                mIsDoubleClickBack = true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showMaDialog(String message) {
        CustomDialog.showSingleButtonDialog(this, message, "好的", null);
    }
    @Override
    protected void settingActivityClickable() {
        setUseParentClick(false);
    }


    /**
     * Stops the shared TimeLooper before finishing activities through ActivityLifecycleManager.
     */
    public static void exitApp(){
        TimeLooper.instance().stop();
        ActivityLifecycleManager.finishActivity();
    }

    /**
     * ShortcutManager exists only from API 25 (N_MR1), so older devices get no shortcuts. Three
     * shortcuts with fixed ids id1 to id3 are built. Two open a web page in AliWindvaneActivity
     * through the "URL" extra, and the third opens MaActivity.
     */
    private void setupShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = new ArrayList<ShortcutInfo>();

            Intent order = new Intent(this, AliWindvaneActivity.class);
            order.setAction(Intent.ACTION_VIEW);
            order.putExtra("URL", "https://trade2.m.1688.com/page/sellerOrderList.html?spm=a26g8.27913344.237453510287436/cupiddr-2135737.mobile_home_tools_commonTools_seller_tools_ddgl");

            ShortcutInfo orderShortcut = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel("order")
                    .setLongLabel("订单管理")
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_trade))
                    .setIntent(order)
                    .build();
            shortcutInfoList.add(orderShortcut);

            Intent trade = new Intent(this, AliWindvaneActivity.class);
            trade.setAction(Intent.ACTION_VIEW);
            trade.putExtra("URL", "https://sycm.1688.com/ms/wireless/home");

            ShortcutInfo tradeShortcut = new ShortcutInfo.Builder(this, "id2")
                    .setShortLabel("trade")
                    .setLongLabel("交易数据")
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_data))
                    .setIntent(trade)
                    .build();
            shortcutInfoList.add(tradeShortcut);

            Intent ma = new Intent(this, MaActivity.class);
            ma.setAction(Intent.ACTION_VIEW);

            ShortcutInfo maShortcut = new ShortcutInfo.Builder(this, "id3")
                    .setShortLabel("scan")
                    .setLongLabel("扫一扫")
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_ma))
                    .setIntent(ma)
                    .build();
            shortcutInfoList.add(maShortcut);
            // setDynamicShortcuts replaces the whole dynamic set, so calling it on every resume
            // updates these three entries instead of adding more.
            shortcutManager.setDynamicShortcuts(shortcutInfoList);

        }
    }


}
