/*
 * Full-screen dialog that hosts a page container created by a PopPageAdapter inside a background
 * FrameLayout sized to the real screen. Builder turns a URL's query into a PopWindowConfig,
 * constructs the dialog and runs init, which creates the container and root view; onCreate later
 * installs that view as content. Showing goes through appear, where the interceptor chain ends
 * with DefaultWindowInterceptor calling show; show registers on the event bus and reports unique
 * windows to UniquePopWindowManager. Closing is deferred: dismiss and the CloseAndNav event drop
 * listeners and hand a Runnable to the container's pendingDismiss, which later calls superDismiss.
 * show, dismiss and start throw unless called on the main thread.
 */
package com.alibaba.wireless.popwindow.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.wireless.actwindow.ContainerAdapterService;
import com.alibaba.wireless.actwindow.util.KeyboardHeightChangeObserver;
import com.alibaba.wireless.actwindow.util.UriUtils;
import com.alibaba.wireless.actwindow.util.YtDisplayUtils;
import com.alibaba.wireless.actwindow.util.YtNavBarUtil;
import com.alibaba.wireless.actwindow.util.YtScreenTool;
import com.alibaba.wireless.actwindow.winevent.WindowEventCenter;
import com.alibaba.wireless.actwindow.winevent.WindowHashBridgeEvent;
import com.alibaba.wireless.floatcell.interceptor.Interceptor;
import com.alibaba.wireless.floatcell.interceptor.InterceptorChain;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.popwindow.UniquePopWindowManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.trace.YachtSpan;
import com.alibaba.wireless.trace.YachtTracing;
import com.alibaba.wireless.trace.YachtTracingImpl;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.opentracing.api.SpanContext;
import com.taobao.tlog.adapter.AdapterForTLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class PopPageWindow extends Dialog {
    private static final String TAG = "PopPageWindow";
    /**
     * Read by init to create the container, so a replacement set through
     * Builder.setContainerAdapter only takes effect because build runs after it.
     */
    private PopPageAdapter mPopPageAdapter = ContainerAdapterService.getDefaultPopPageAdapter();
    /**
     * Bus that delivers WindowHashBridgeEvent to onEvent; show registers this dialog on it and
     * dismiss or CloseAndNav unregisters it, so Builder.setEventBus must come before show.
     */
    private EventBus mEventBus = WindowEventCenter.getInstance().getBus();
    /**
     * interceptors form {@link Interceptor}, which can be used to intercept
     * pop-window showing action.
     */
    private InterceptorChain<PopPageWindow> mInterceptorChain = new InterceptorChain<>();
    /**
     * host activity instance who calls this pop-page
     */
    private Activity mActivity;
    /**
     * configurations
     */
    private PopWindowConfig mConfig;
    /**
     * the implementation instance provided by caller of this pop-page, it can be a
     * native page instance, hybrid page instance etc.
     */
    private IPageContainer mPageContainer;
    /**
     * A YachtTracing instance which traces the current dialog.
     */
    private YachtTracing _tracing = new YachtTracingImpl();
    /**
     * Passed to the container in init, so messages carrying Event codes drive appear and dismiss
     * on the main looper whatever thread sends them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Becomes true on the first DISMISS message; from then on every message, APPEAR included,
        // is dropped, and nothing in this class sets it back.
        private boolean rejectMessage = false;
        @Override
        public void handleMessage(Message msg) {
            if (rejectMessage) {
                return;
            }
            switch (msg.what) {
                case Event.APPEAR:
                    appear();
                    break;
                case Event.DISMISS:
                    // Set before dismiss runs so any message still queued behind this one is
                    // ignored.
                    rejectMessage = true;
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    };

    /**
     * background rootView which contains the content view
     */
    private FrameLayout mBgRootView;

    /**
     * Created in onCreate, so it stays null if the dialog is dismissed before ever being shown;
     * the null checks in dismiss and onEvent cover that case.
     */
    private KeyboardHeightChangeObserver mKeyboardHeightChangeObserver;

    /**
     * Assigned only on Android 10 and later, where Activity itself offers
     * registerActivityLifecycleCallbacks; on older versions it stays null and nothing is
     * registered.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    /**
     * Only Builder calls this; mPageContainer and mBgRootView stay null until init runs, so a
     * dialog must pass through Builder.build before it is shown.
     */
    private PopPageWindow(Activity activity, PopWindowConfig config) {
        super(activity, R.style.no_title_dialog);
        mConfig = config;
        mActivity = activity;
        setOwnerActivity(activity);
        // Tracing is set up here, before init, because init's first step already calls
        // _tracing.enter.
        initTracing(mConfig, activity);
        registerLifecycleCallback();
    }

    /**
     * The callbacks are registered on the host activity rather than the application, so only that
     * activity's destruction is reported; the handler calls dismiss, which unregisters them again.
     */
    private void registerLifecycleCallback() {
        // 清理掉 target activity destory 的 dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    PopPageWindow.this.dismiss();
                    AdapterForTLog.logw(TAG, "auto dismis dialog onActivityDestroyed: " + activity);
                }
            };
            mActivity.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    /**
     * Picks the parent span context in order: the config's SpanContext, then a "spanContext"
     * string extra parsed by YachtSpan, then the context of the span attached to the activity. If
     * none yields a context, the span starts with a null parent. Builder copies the URL's
     * spanContext query value into that extra, so a URL-built dialog with no config context uses
     * the second source.
     */
    protected void initTracing(PopWindowConfig config, Activity activity) {
        SpanContext context = null;
        if (config.getSpanContext() != null) {
            context = config.getSpanContext();
        }
        if (context == null && !TextUtils.isEmpty((String) config.getPropExtra().get("spanContext"))) {
            context = YachtSpan.getDefault().parseSpanContext((String) config.getPropExtra().get("spanContext"));
        }
        if (context == null) {
            FalcoSpan span = YachtSpan.getDefault().getFalcoSpan(activity);
            context = span == null ? null : span.context();
        }
        _tracing.initSpan("Yacht", "UN_KNOW", context);
    }

    /**
     * Uses the default adapter, bus and no extra interceptors; the dialog comes back initialised
     * but not shown.
     */
    public static PopPageWindow newInstance(Activity activity, String url) {
        return new PopPageWindow.Builder(activity, url).build();
    }

    /**
     * Reapplies the flags from getSystemUIVisibility every time the dialog regains focus, for
     * instance after another window such as the keyboard held it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //是否有焦点判断
        if (hasFocus) {
            //是否还在显示
            if (getWindow() == null) {
                return;
            }
            getWindow().getDecorView().setSystemUiVisibility(getSystemUIVisibility());
        }
    }

    /**
     * Runs when the dialog window attaches, after super.show has created it, so the flags and
     * cutout mode are in place before the first frame.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getWindow().getDecorView() != null) {
            getWindow().getDecorView().setSystemUiVisibility(getSystemUIVisibility());
        }

        WindowManager.LayoutParams attribute = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //全屏显示时，打开窗口填充刘海的属性
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                attribute.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            } else {
                attribute.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
        // Changing the returned LayoutParams does not update the window until they are handed back
        // through setAttributes.
        getWindow().setAttributes(attribute);
    }

    /**
     * init the pop-page.
     */
    protected PopPageWindow init() {
        _tracing.enter(mConfig.getContentUrl());
        if (getWindow().getDecorView() != null) {
            getWindow().getDecorView().setSystemUiVisibility(getSystemUIVisibility());
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            //提前非默认状态的特性
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Log.e(TAG, "init ", e);
        }
        // Clearing the decor padding lets mBgRootView reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        _tracing.createActionWindow();
        /**
         * 默认正常的容器
         */
        mPageContainer = mPopPageAdapter.onCreateContainer(mActivity, mHandler, mConfig);
        mPageContainer.setYachtTracing(_tracing);
        mBgRootView = new FrameLayout(mActivity);

        // Real screen width and height in pixels, including system bar areas, so the background
        // covers the whole display.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                YtDisplayUtils.getScreenRealWidth(getContext()),
                YtDisplayUtils.getScreenRealHeight(getContext()));
        // Only taps that the container's own views do not consume reach this listener; cancel then
        // lets the container veto the close through looseBack.
        mBgRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击外部取消
                PopPageWindow.this.cancel();
            }
        });

        mBgRootView.setLayoutParams(layoutParams);
        mBgRootView.setBackground(bgPageColor());
        //如果是底部导航栏，需要改造弹层展示高度
        bottomNavBarCompact();
        mPageContainer.onCreate(mActivity, mBgRootView);
        return this;
    }


    /**
     * Runs only when the navigation bar is kept visible and on Android 10 or lower: the bottom
     * system window inset becomes the root view's bottom margin, so content ends above the bar.
     * For example a 126 px inset gives bottomMargin 126. The insets are returned unconsumed, and
     * the instanceof test guards the cast of the layout params.
     */
    private void bottomNavBarCompact() {
        if (mBgRootView != null && !mConfig.shouldHideNavBar() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            OnApplyWindowInsetsListener onApplyWindowInsetsListener =
                    new androidx.core.view.OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                            int bottomInset = insets.getSystemWindowInsetBottom();
                            if (mBgRootView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBgRootView.getLayoutParams();
                                params.bottomMargin = bottomInset;
                                mBgRootView.setLayoutParams(params);
                            }
                            return insets;
                        }
                    };
            ViewCompat.setOnApplyWindowInsetsListener(mBgRootView, onApplyWindowInsetsListener);
        }
    }

    /**
     * Called when the keyboard closes; it reapplies the system UI flags and asks the decor's
     * parent to recompute view attributes so the change applies at once. It does nothing before
     * the window exists or while the decor has no parent.
     */
    private void hideNav() {
        if (getWindow() == null) {
            return;
        }
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(getSystemUIVisibility());
        if (decorView.getParent() == null) {
            return;
        }
        decorView.getParent().recomputeViewAttributes(getWindow().getDecorView());

    }

    /**
     * Runs on the first show, which is why init must have run: both mBgRootView and mPageContainer
     * are used here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBgRootView);
        mPageContainer.onDialogCreate(this);
        mKeyboardHeightChangeObserver = new KeyboardHeightChangeObserver(mActivity) {
            @Override
            public void onKeyboardHeightChanged(int height) {
                // A height of zero or less means the keyboard has closed, which is when the system
                // UI flags are reapplied.
                if (height <= 0) {
                    hideNav();
                }
            }
        };
        mKeyboardHeightChangeObserver.subscribe();
    }

    /**
     * configWindow runs on every start so the full-screen, transparent setup holds each time the
     * dialog becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        configWindow();
    }

    /**
     * When the container's looseBack returns true it has handled back itself; otherwise the
     * default handling follows, which for a cancelable dialog calls cancel below, where looseBack
     * is asked again.
     */
    @Override
    public void onBackPressed() {
        if (mPageContainer.looseBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Outside taps arrive here both from mBgRootView's click listener and from
     * setCanceledOnTouchOutside; Dialog.cancel goes on to call the overridden dismiss, so a cancel
     * also takes the deferred path.
     */
    @Override
    public void cancel() {
        if (mPageContainer.looseBack()) {
            return;
        }
        super.cancel();
    }

    /**
     * config window
     */
    private void configWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // No dim is needed because the mask colour is painted by mBgRootView's background.
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置背景颜色以及颜色透明度
     */
    private ColorDrawable bgPageColor() {
        int color = Color.parseColor("#ffffff");
        if (!TextUtils.isEmpty(mConfig.getWindowMaskColor())) {
            try {
                color = Color.parseColor(mConfig.getWindowMaskColor());
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
        ColorDrawable drawable = new ColorDrawable(color);
        drawable.setAlpha((int)(mConfig.getWindowMaskAlpha() * 255));
        return drawable;
    }

    /**
     * the first called function when content view is ready to be shown.
     */
    public void start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("current thread must be main thread");
        }
        mPageContainer.onStart(mActivity);
    }

    /**
     * take the start action of showing the pop-page
     */
    protected void appear() {
        if (!isShowing() && mActivity != null && !mActivity.isFinishing()
                && !mActivity.isDestroyed()) {
            _tracing.appear();
            mInterceptorChain.addInterceptor(new DefaultWindowInterceptor());
            mInterceptorChain.onInterceptor(mActivity, this, mInterceptorChain);
        }
    }

    /**
     * try to show the pop-page, it may be intercepted
     */
    @Override
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("current thread must be main thread");
        }

        if (getWindow() != null && getWindow().isActive()) {
            return;
        }

        _tracing.show();

        super.show();
        mPageContainer.onShow();
        mEventBus.register(this);
        if (mConfig.isUnique()) {
            UniquePopWindowManager.getInstance().onUniquePopWindowShow(mActivity, mConfig.getContentUrl());
        }
    }

    /**
     * handle event data who comes from android-app and the page. with this method
     * we can process dialog closing action by CloseAndNav event.
     *
     * @param event the target event who need to be processed with proper code.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final WindowHashBridgeEvent event) {
        if (event.getTargetHashId() != mPageContainer.getEventHash()) {
            return;
        }

        if (event.getEventName() == null) {
            return;
        }

        switch (event.getEventName()) {
            // Does the same cleanup as dismiss, but the deferred close is followed by navigation:
            // with a null navUrl only the close happens; otherwise the host activity navigates to
            // navUrl, and a POST with non-empty data passes that data as the "PARAMS" intent
            // extra.
            case "CloseAndNav":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mActivityLifecycleCallbacks != null) {
                    mActivity.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
                }
                mEventBus.unregister(this);
                if (mKeyboardHeightChangeObserver != null) {
                    mKeyboardHeightChangeObserver.unSubscribe();
                }
                mPageContainer.pendingDismiss(new Runnable() {
                    @Override
                    public void run() {
                        // The weak references are made when the container runs the callback, and
                        // they wrap the same fields that dismiss uses.
                        WeakReference<Activity> activityWeakReference = new WeakReference<>(mActivity);
                        WeakReference<YachtTracing> tracingWeakReference = new WeakReference<>(_tracing);
                        WeakReference<IPageContainer> iPageContainerWeakReference = new WeakReference<>(mPageContainer);
                        WeakReference<PopWindowConfig> popWindowConfigWeakReference = new WeakReference<>(mConfig);
                        superDismiss(activityWeakReference, tracingWeakReference, iPageContainerWeakReference, popWindowConfigWeakReference);
                        String navUrl = event.getEventParam().getString("navUrl");
                        if (navUrl == null) {
                            Log.d(TAG, "nav url is empty");
                            return;
                        } else {
                            Log.d(TAG, "nav url = " + navUrl);
                        }
                        String method = event.getEventParam().getString("method");
                        String data = event.getEventParam().getString("data");

                        Intent intent = new Intent();

                        if ("POST".equals(method) && !TextUtils.isEmpty(data)) {
                            intent.putExtra("PARAMS", data);
                        }

                        Navn.from(mActivity).to(Uri.parse(navUrl), intent);
                    }
                });
                break;
            // Goes through the overridden dismiss, so the container still controls when the dialog
            // closes.
            case "PopupDismiss":
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * try to dismiss the pop-page, may be intercepted
     */
    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("current thread must be main thread");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mActivityLifecycleCallbacks != null) {
                mActivity.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            }
        }
        mEventBus.unregister(this);
        if (mKeyboardHeightChangeObserver != null) {
            mKeyboardHeightChangeObserver.unSubscribe();
        }

        _tracing.getSpan().releaseLog("pendingDismiss");
        // superDismiss resolves these references when the callback finally runs; any reference
        // that has been cleared by then simply skips its step.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(mActivity);
        WeakReference<YachtTracing> tracingWeakReference = new WeakReference<>(_tracing);
        WeakReference<IPageContainer> iPageContainerWeakReference = new WeakReference<>(mPageContainer);
        WeakReference<PopWindowConfig> popWindowConfigWeakReference = new WeakReference<>(mConfig);
        /**
         * 不要在直接的 dismiss 强行关闭弹层，由PageContainer内部执行
         */
        mPageContainer.pendingDismiss(new Runnable() {
            @Override
            public void run() {
                superDismiss(activityWeakReference, tracingWeakReference, iPageContainerWeakReference, popWindowConfigWeakReference);
            }
        });
    }

    /**
     * Closes the dialog only while it is showing and the activity is still present and neither
     * finishing nor destroyed; otherwise nothing happens and the dialog is left as it is. The
     * container gets onDismiss before super.dismiss, and for a unique window
     * UniquePopWindowManager is told afterwards, so it learns of the close only after the window
     * has actually gone.
     */
    private void superDismiss(WeakReference<Activity> activityWeakReference, WeakReference<YachtTracing> tracingWeakReference,
                              WeakReference<IPageContainer> iPageContainerWeakReference, WeakReference<PopWindowConfig> configWeakReference) {
        Activity activity = activityWeakReference.get();
        if (isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            YachtTracing tracing = tracingWeakReference.get();
            if (tracing != null) {
                tracing.getSpan().releaseLog("superDismiss");
            }
            IPageContainer container = iPageContainerWeakReference.get();
            if (container != null) {
                container.onDismiss();
            }
            super.dismiss();
            PopWindowConfig config = configWeakReference.get();
            if (config != null && config.isUnique()) {
                UniquePopWindowManager.getInstance().onUniquePopWindowDismiss(activity, config.getContentUrl());
            }
        }
    }

    /**
     * With the navigation bar hidden, content is laid out behind both bars and the navigation bar
     * is hidden; otherwise content is only laid out under the status bar. Both cases add
     * IMMERSIVE_STICKY, and neither hides the status bar itself.
     */
    private int getSystemUIVisibility() {
        int uiOption = mConfig.shouldHideNavBar() ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        return uiOption;
    }

    /**
     * Event types enumeration
     */
    public @interface Event {
        /**
         * event code for dialog appearance
         */
        int APPEAR = 1;
        /**
         * event code for dialog disappearance
         */
        int DISMISS = 2;
    }

    /**
     * Default Dialog Interceptor. It shows the window while the activity is alive.
     */
    public static class DefaultWindowInterceptor implements Interceptor<PopPageWindow> {
        /**
         * Shows the window only while the activity is neither finishing nor destroyed; it does not
         * call the chain again, so it ends the chain when reached.
         */
        @Override
        public void onInterceptor(Activity activity, PopPageWindow popPageWindow,
                                  InterceptorChain chain) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                popPageWindow.show();
            }
        }
    }

    /**
     * Creates the dialog in its constructor; the setters change that same dialog and take effect
     * only when called before build, since init reads the adapter, or before show for the event
     * bus.
     */
    public static class Builder {
        /**
         * The keys who need be consumed by pop-page-window.
         */
        private static final String[] sConsumeKeys = new String[] {
                "contentUrl", "contentType", "orientation", "windowMaskColor", "windowMaskAlpha",
                "width", "height", "bizType", "showNow", "strictMode", "title", "spanContext", "navhide",
                "softInputMode", "__decodeOnes__"
        };
        /**
         * Created in whichever constructor was used and returned after init by build.
         */
        private PopPageWindow mPageWindow;

        /**
         * construct a pop-page-window builder with the local activity and content url.
         *
         * @param activity valid activity instance.
         * @param url      url in param of {@code contentUrl} which the url param value
         *                 will be parsed later.
         */
        public Builder(Activity activity, String url) {
            Uri uri = Uri.parse(url);
            String contentUrl = analyseContentUrl(uri);
            boolean hideNavBar = uri.getBooleanQueryParameter("hideNavBar", true);
            PopWindowConfig config = new PopWindowConfig.Builder()
                    .setContentUrl(contentUrl)
                    .setContentType(uri.getQueryParameter("contentType"))
                    .setOrientation(uri.getQueryParameter("orientation"))
                    .setWindowMaskColor(uri.getQueryParameter("windowMaskColor"))
                    .setWindowMaskAlpha(uri.getQueryParameter("windowMaskAlpha"))
                    .setWidth(readSideLen("width", uri, hideNavBar))
                    .setHeight(readSideLen("height", uri, hideNavBar))
                    .setBizType(uri.getQueryParameter("bizType"))
                    .setShowNow(uri.getBooleanQueryParameter("showNow", false))
                    .setStrictModel(uri.getBooleanQueryParameter("strictMode", true))
                    .setHideNavBar(hideNavBar)
                    .setUnique(uri.getBooleanQueryParameter("unique", false))
                    .addExtra("title", uri.getQueryParameter("title"))
                    .addExtra("spanContext", uri.getQueryParameter("spanContext"))
                    .addExtra("navhide", uri.getQueryParameter("navhide"))
                    .addExtra("softInputMode", uri.getQueryParameter("softInputMode"))
                    .addExtra("singleWebScene", uri.getQueryParameter("singleWebScene"))
                    .build();
            mPageWindow = new PopPageWindow(activity, config);
        }

        private String analyseContentUrl(Uri uri) {
            String contentUrl = null;
            String decodeOnesValue = uri.getQueryParameter("__decodeOnes__");
            if (!TextUtils.isEmpty(decodeOnesValue) && decodeOnesValue.equals("1")) {
                contentUrl = uri.getQueryParameter("contentUrl");
            } else {
                contentUrl = UriUtils.decode(uri.getQueryParameter("contentUrl"));
            }
            Set<String> set = uri.getQueryParameterNames();
            List<String> consumeKeys = Arrays.asList(sConsumeKeys);
            Uri.Builder contentUriBuilder = Uri.parse(contentUrl).buildUpon();
            for (String key : set) {
                if (!consumeKeys.contains(key)) {
                    contentUriBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            contentUriBuilder.appendQueryParameter("yacht", "true");
            return contentUriBuilder.toString();
        }

        /**
         * Takes a prepared config as it is; no URL parsing, key copying or size computation
         * happens on this path.
         */
        public Builder(Activity activity, PopWindowConfig config) {
            mPageWindow = new PopPageWindow(activity, config);
        }

        public Builder setContainerAdapter(PopPageAdapter adapter) {
            mPageWindow.mPopPageAdapter = adapter;
            return this;
        }

        public Builder setEventBus(EventBus eventBus) {
            mPageWindow.mEventBus = eventBus;
            return this;
        }

        /**
         * adds an new show interceptor
         *
         * @param interceptor the interceptor
         */
        public Builder registerShowInterceptor(Interceptor<PopPageWindow> interceptor) {
            // These interceptors come before the DefaultWindowInterceptor that appear adds, so
            // they can stop or delay the show.
            mPageWindow.mInterceptorChain.addInterceptor(interceptor);
            return this;
        }

        /**
         * A "<side>Ratio" parameter wins over "<side>"; a ratio outside (0, 1] becomes 1, and for
         * height a visible navigation bar's height is subtracted. For example heightRatio=0.5 on a
         * 2400 px screen with a 120 px bar and hideNavBar false gives 1200 - 120 = 1080, or 1200
         * with hideNavBar true. An unparsable ratio, "fullscreen", or no parameter at all gives
         * -1; any other size string goes to YtScreenTool.getPx with "ap" appended and 0 as the
         * default.
         */
        private int readSideLen(String side, Uri uri, boolean hideNavBar) {
            int retValue = -1;
            if (!TextUtils.isEmpty(uri.getQueryParameter(side + "Ratio"))) {
                String ratioStr = uri.getQueryParameter(side + "Ratio");
                try {
                    float percent = (Float.parseFloat(ratioStr));
                    if (percent > 1.f || percent <= 0) {
                        percent = 1.f;
                    }
                    int screenSize;
                    if ("height".equals(side)) {
                        screenSize = YtDisplayUtils.getScreenRealHeight(AppUtil.getApplication());
                        if (YtNavBarUtil.isNavBarPresent(AppUtil.getApplication())
                                && !hideNavBar) {
                            return (int) (percent * screenSize) - YtNavBarUtil.getNavBarHeight(AppUtil.getApplication());
                        }
                    } else {
                        screenSize = YtDisplayUtils.getScreenRealWidth(AppUtil.getApplication());
                    }
                    return (int) (percent * screenSize);
                } catch (NumberFormatException numberFormatException) {
                }
            } else if (!TextUtils.isEmpty(uri.getQueryParameter(side))) {
                String sideStr = uri.getQueryParameter(side);
                if ("fullscreen".equals(sideStr)) {
                    retValue = -1;
                } else {
                    retValue = YtScreenTool.getPx(AppUtil.getApplication(), sideStr + "ap", 0);
                }
            }
            return retValue;
        }

        /**
         * Runs init and returns the dialog unshown; showing happens later through show or an
         * APPEAR message.
         */
        public PopPageWindow build() {
            return mPageWindow.init();
        }
    }
}
