/*
 * Hosts the seller home screen: a top bar and a content area drawn over a background image, filled
 * from the user header info that HomeRepository publishes as LiveData. onCreate registers DinamicX
 * widgets, event handlers and native component factories, and hooks up a login listener, a local
 * unread-count broadcast and a window-change listener; onDestroy undoes each of these.
 * onCreateView builds the two views, links them, then starts observing data. Each new header
 * result goes to both views together with a display config derived from it, picks the background
 * and caches the avatar. Resume, pause and hide changes reach the top bar as visible and invisible
 * events.
 */
package com.alibaba.wireless.seller.home.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.container.ut.BaseNativeFragment;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.bar.HomeTabType;
import com.alibaba.wireless.seller.home.homepage.ability.IUserInfoListener;
import com.alibaba.wireless.seller.home.homepage.component.HomeContentContainer;
import com.alibaba.wireless.seller.home.homepage.component.HomeSwipeComponent;
import com.alibaba.wireless.seller.home.homepage.component.HomeTopBar;
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse;
import com.alibaba.wireless.seller.home.homepage.repository.HomeRepository;
import com.alibaba.wireless.seller.home.homepage.strategy.HomeDisplayConfig;
import com.alibaba.wireless.seller.home.homepage.strategy.HomeDisplayConfigKt;
import com.alibaba.wireless.seller.home.homepage.strategy.HomeRefreshManager;
import com.alibaba.wireless.seller.home.homepage.strategy.NewFreeStatusManager;
import com.alibaba.wireless.seller.home.homepage.widget.DXAutoControlSliderLayoutWidgetNode;
import com.alibaba.wireless.seller.home.homepage.widget.DXCallAppWithschemeEventHandler;
import com.alibaba.wireless.seller.home.homepage.widget.DXGetLocationAndRefreshEventHandler;
import com.alibaba.wireless.seller.home.homepage.widget.DXPhoneCallEventHandler;
import com.alibaba.wireless.seller.home.homepage.widget.DXRefreshWhenHomeNextVisibleEventHandler;
import com.alibaba.wireless.seller.home.homepage.widget.DXSellerWorkBenchNumberTextWidgetNode;
import com.alibaba.wireless.seller.home.homepage.widget.DXSellerWorkBenchToastEventHandler;
import com.alibaba.wireless.seller.home.homepage.widget.DXToSellerDedicatedCSEventHandler;
import com.alibaba.wireless.seller.home.homepage.widget.chart_line.DXSELHomeChartLineViewWidgetNode;
import com.alibaba.wireless.seller.home.homepage.widget.freeHomeTab.FreeHomeTabComponent;
import com.alibaba.wireless.seller.home.homepage.widget.richtext.DXSellerResultRichTextViewWidgetNode;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.workbench.component_repo.daerwen.seller.tools.ToolsComponent;
import com.taobao.android.autosize.OnWindowChangedListener;
import com.taobao.android.autosize.TBAutoSizeConfig;

import java.util.Objects;

public class HomeWarpFragment extends BaseNativeFragment implements Observer<NetResult>,IUserInfoListener {
    /**
     * Only weedout does anything, refreshing the unread count in the top bar; success, cancel and
     * failure are ignored.
     */
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public boolean isOnlyCallback() {
            return false;
        }

        @Override
        public void success() {
        }

        @Override
        public void weedout() {
            mHomeTopBar.refreshUnReadCount();
        }

        @Override
        public void cancel() {
        }

        @Override
        public void failured() {
        }
    };
    public HomeTopBar mHomeTopBar;
    private HomeContentContainer mHomeContentContainer;
    private ImageView backImg;
    /**
     * Last header result applied. It is used to skip repeated identical results and as the data
     * handed to the "DPL_DynamicViewCard" component when that component receives none.
     */
    private HeaderResponse.HeaderResult mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewFreeStatusManager.handlePopupHint();
        AliMemberHelper.getService().addLoginListener(loginListener);
        // Registration happens here, before onCreateView builds the page content that uses these
        // widgets and components.
        initDx();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alibaba.wireless.action.WWAlibabaReceiver");
        // Listens only through the in-process LocalBroadcastManager for this one action; each such
        // broadcast refreshes the unread count.
        LocalBroadcastManager.getInstance(AppUtil.getApplication()).registerReceiver(unReadReceiver, intentFilter);
        registerOnWindowChangedListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment that is shown and attached to an activity reports visibility here; hide
        // and show switches arrive through onHiddenChanged instead.
        if (!isHidden()) {
            if (getActivity() != null) {
                changeVisibility(true);
            }
        }
        HomeRefreshManager.recordOnceReturnFromSecondPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            if (getActivity() != null) {
                changeVisibility(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide switches that do not pass through onResume or onPause.
        changeVisibility(!hidden);
    }
    private void changeVisibility(boolean visibility) {
        if (visibility) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    private void onVisible() {
        mHomeTopBar.onVisible();
        // Each time the page becomes visible, a non-empty hint URL for the home tab is opened
        // through Navn.
        String homePopHintUrl = NewFreeStatusManager.getPopHintUrl(HomeTabType.BAR_HOME);
        if (!TextUtils.isEmpty(homePopHintUrl)) {
            Navn.from().to(Uri.parse(homePopHintUrl));
        }
    }

    private void onInvisible() {
        mHomeTopBar.onInvisible();
    }

    @Override
    public void onDestroy() {
        // Undoes each registration made in onCreate, and destroys the content container built in
        // initView.
        super.onDestroy();
        AliMemberHelper.getService().removeLoginListener(loginListener);
        LocalBroadcastManager.getInstance(AppUtil.getApplication()).unregisterReceiver(unReadReceiver);
        mHomeContentContainer.onDestroy();
        unRegisterOnWindowChangedListener();
    }

    private OnWindowChangedListener onWindowChangedListener;

    /**
     * Creates the listener only once and reuses it, so the same instance is removed later in
     * unRegisterOnWindowChangedListener. It needs an attached activity, because requireNonNull
     * throws NullPointerException when getActivity returns null.
     */
    private void registerOnWindowChangedListener() {
        if (onWindowChangedListener == null) {
            onWindowChangedListener = config -> {
                // For change reason 1 the DinamicX and component registrations are run again,
                // unless the activity is finishing.
                if (config.changeReason == 1) {
                    if (getActivity() != null && getActivity().isFinishing()) {
                        return;
                    }
                    initDx();
                }
            };
        }
        TBAutoSizeConfig.getInstance().registerWindowChangedListener(Objects.requireNonNull(getActivity()), onWindowChangedListener);
    }

    private void unRegisterOnWindowChangedListener() {
        if (onWindowChangedListener != null) {
            TBAutoSizeConfig.getInstance().unregisterWindowChangedListener(Objects.requireNonNull(getActivity()), onWindowChangedListener);
        }
    }


    /**
     * Registers each widget builder and event handler with the shared DinamicX engine under its
     * own fixed key. Each component name maps to a supplier that builds a new component every time
     * get is called.
     */
    private void initDx() {
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(-6397774077944459918L, new DXAutoControlSliderLayoutWidgetNode.Builder());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(-3838313773146662895L, new DXSellerWorkBenchNumberTextWidgetNode.Builder());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(6816276121085964996L, new DXSellerResultRichTextViewWidgetNode.Builder());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(-1027696007360396394L, new DXSELHomeChartLineViewWidgetNode.Builder());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-8926434744862815991L, new DXSellerWorkBenchToastEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-6497110954824747617L, new DXPhoneCallEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(6490465410105904490L, new DXToSellerDedicatedCSEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-8050595516525710992L, new DXGetLocationAndRefreshEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(40799853894751889L, new DXRefreshWhenHomeNextVisibleEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-760561761370975265L, new DXCallAppWithschemeEventHandler());
        ComponentRegister.register("DPL_DynamicViewCard", new Supplier<RocUIComponent>() {
            @Override
            public RocUIComponent get() {
                return new ToolsComponent(getActivity()) {
                    @Override
                    public StringComponentData transferData(Object data, Class<StringComponentData> clz) {
                        // With no data, the component falls back to the fragment's latest header
                        // result, which this method returns as StringComponentData.
                        if (data == null) {
                            return mData;
                        }
                        StringComponentData componentData = null;
                        try {
                            // A JSON string is reduced to its "dynamicSection" object. For
                            // example, '{"dynamicSection":{"a":1}}' gives StringComponentData
                            // holding '{"a":1}', while a string without that key gives null.
                            if (data instanceof String) {
                                JSONObject jsonObject = JSONObject.parseObject((String) data);
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("dynamicSection")) {
                                        JSONObject toolsObject = jsonObject.getJSONObject("dynamicSection");
                                        componentData = new StringComponentData(toolsObject.toString());
                                    }
                                }
                            }
                            // Component data that is already built passes through unchanged; any
                            // other input type yields null.
                            if (data instanceof StringComponentData) {
                                componentData = (StringComponentData) data;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return componentData;
                    }
                };
            }
        });

        ComponentRegister.register("SELHomeSwipeViewImp", () -> new HomeSwipeComponent(getActivity()));
        // Built with the application context rather than the activity used by the other
        // components.
        ComponentRegister.register("business_free_home_tab", () -> new FreeHomeTabComponent(AppUtil.getApplication().getApplicationContext()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built before data is requested, so the observer set up in refreshData
        // finds the top bar and content container already in place.
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        initView(rootView);
        refreshData();
        return rootView;
    }

    private void initView(View rootView) {
        backImg = rootView.findViewById(R.id.home_background);
        ViewGroup topBarContainer = (ViewGroup) rootView.findViewById(R.id.home_top_bar_container);
        ViewGroup contentContainer = (ViewGroup) rootView.findViewById(R.id.home_content_container);
        // A debug build fails fast when there is no context; a release build falls back to the
        // application context.
        if (Global.isDebug() && getContext() == null) {
            throw new RuntimeException("HomeWarpFragment context is null");
        }
        Context context = getContext();
        if (context == null) {
            context = AppUtil.getApplication();
        }
        mHomeTopBar = new HomeTopBar(context, topBarContainer, this);
        mHomeContentContainer = new HomeContentContainer(context, contentContainer, this);
        mHomeTopBar.bindContentContainer(mHomeContentContainer);
        // On screens with a notch, both the top bar and the content container are shifted by the
        // status bar height.
        if (NotchUtils.hasNotch(getContext())) {
            int statusBarHeight = DisplayUtil.getStatusBarHeight();
            mHomeTopBar.updateLayoutWithStatusBarHeight(statusBarHeight);
            mHomeContentContainer.updateLayoutWithStatusBarHeight(statusBarHeight);
        }
    }

    private void refreshData() {
        // Registers this fragment as a user info listener, then observes getUserInfo(false) with
        // the view lifecycle owner, so updates stop once the view is destroyed.
        HomeRepository.INSTANCE.registerUserInfoListener(this);
        LiveData<NetResult> liveData = HomeRepository.INSTANCE.getUserInfo(false);
        try {
            liveData.observe(getViewLifecycleOwner(), this);
        } catch (Exception e) {
            Log.e("HomeWarpFragment", "onChanged getViewLifecycleOwner() error", e);
        }

    }

    @Override
    public String getPageName() {
        return "Seller_Main";
    }

    @Override
    public void onChanged(NetResult netResult) {
        // Accepts only a successful result that carries a HeaderResponse with non-null data.
        // getData() is cast to HeaderResponse, so any other payload type throws
        // ClassCastException.
        if (netResult != null && netResult.getData() != null && netResult.isSuccess()
                && ((HeaderResponse) netResult.getData()).getData() != null
                && ((HeaderResponse) netResult.getData()).getData() != null) {
            HeaderResponse.HeaderResult headResult = ((HeaderResponse) netResult.getData()).getData();
            // A result equal to the one already shown is dropped, so repeated emissions do not
            // rebuild the views, rebind the background or rewrite the avatar cache.
            if (mData != null && mData.equals(headResult)) {
                return;
            }
            mData = headResult;
            HomeDisplayConfig displayConfig = HomeDisplayConfigKt.generateHomeDisplayConfig(headResult);
            mHomeTopBar.updateData(headResult, displayConfig);
            mHomeContentContainer.updateData(headResult, displayConfig);
            ImageService imageService = ServiceManager.get(ImageService.class);
            // Chooses the background in this order: the authBackGroundUrlV3 image, then a gradient
            // starting at startBackColorCode, then the authBackGroundUrl image, and last a fixed
            // default gradient.
            if (!TextUtils.isEmpty(headResult.authBackGroundUrlV3)) {
                imageService.bindImage(backImg, headResult.authBackGroundUrlV3);
            } else if (!TextUtils.isEmpty(headResult.startBackColorCode)) {
                // A missing end color reuses the start color. For example, a start of "#FF8800"
                // with no end gives a solid "#FF8800" fill.
                updateBackImgWithGradientColor(headResult.startBackColorCode, TextUtils.isEmpty(headResult.endBackColorCode) ? headResult.startBackColorCode : headResult.endBackColorCode);
            } else if (!TextUtils.isEmpty(headResult.authBackGroundUrl)){
                imageService.bindImage(backImg, headResult.authBackGroundUrl);
            } else {
                updateBackImgWithGradientColor("#6580FF", "#4054DE");
            }
            // cache the account avatar keyed by subtitle
            if (getContext() != null) {
                // apply() writes in the background, and a later result with the same subTitle
                // overwrites the stored avatar URL.
                getContext().getSharedPreferences("seller_accounts_avatar", Context.MODE_PRIVATE)
                        .edit()
                        .putString(headResult.subTitle, headResult.imageUrl)
                        .apply();
            }
        } else {
            // On a failed or empty result the content container is cleared with nulls, while the
            // top bar, the background and mData keep their previous values.
            mHomeContentContainer.updateData(null, null);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read; the error is
     * then logged and backImg keeps its current drawable. Otherwise a linear gradient runs from
     * the top-left corner to the bottom-right corner and the image is made visible.
     */
    private void updateBackImgWithGradientColor(String startColor,String endColor){
        int[] colors;
        try {
            colors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        } catch (IllegalArgumentException e) {
            Log.e("HomeWarpFragment", "parse background color error", e);
            return;
        }
        GradientDrawable backImgDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        backImgDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backImg.setImageDrawable(backImgDrawable);
        backImg.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the top bar's unread count for each broadcast of the action registered in
     * onCreate.
     */
    private final BroadcastReceiver unReadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mHomeTopBar.refreshUnReadCount();
        }
    };
}
