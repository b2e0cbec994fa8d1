/*
 * A fragment for the message home screen whose layout depends on the static type field: "seller"
 * builds a multi-tab container, and any other value puts a WWMessageFrag child into the pager
 * area. onCreate registers with EventBus and creates the title view from the factory, onCreateView
 * inflates the layout and calls initViews, onResume starts message monitoring and refreshes tab
 * state, and onDestroy undoes the registrations. EventBus events refresh the child fragment after
 * a login, or replace it when a switch event arrives. Visibility changes reach one optional
 * listener, and only when the fragment becomes invisible.
 */
package com.alibaba.wireless.im.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.atmosphere.AliAtmosphereManager;
import com.alibaba.wireless.container.ut.BaseNativeFragment;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.rfq.IParentFragStatusChangeListener;
import com.alibaba.wireless.im.rfq.RFQStatusManager;
import com.alibaba.wireless.im.service.event.IMLoginEvent;
import com.alibaba.wireless.im.service.event.SwitchWWFragmentEvent;
import com.alibaba.wireless.im.ui.home.custom.ConversationTitleView;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewFactory;
import com.alibaba.wireless.im.ui.home.msgTab.BuyerOrderTabStatusManager;
import com.alibaba.wireless.im.ui.home.msgTab.MultiMsgTabContainerView;
import com.alibaba.wireless.im.util.manager.MessageMonitorManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class WWMainFragment extends BaseNativeFragment {

    protected AlibabaTitleBarView titleView;

    private static final String PAGE_NAME = "Menu_Wangwang";
    /**
     * This is static, so setType changes it for every instance. onCreate and initViews read it, so
     * it must be set before the fragment is created.
     */
    public static String type="seller";

    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        WWMainFragment.type = type;
    }

    public String getClassName() {
        return WWMainFragment.class.getName();
    }

    public static Fragment newInstanceByIdentity(boolean showBack) {
        return newInstanceByIdentity(showBack, null);
    }

    /**
     * The fragment argument "type" is always "system" here. It is a different value from the
     * static type, and this fragment only passes it on to the child WWMessageFrag.
     */
    public static Fragment newInstanceByIdentity(boolean showBack, Bundle bundle) {
        SharePreferenceHelper.isSeller();
        return newInstance(showBack, "system", bundle);
    }

    public static Fragment newInstanceDefault() {
        return newInstance(false, "");
    }

    public static Fragment newInstance(String type) {
        return newInstance(false, type);
    }

    public static WWMainFragment newInstance(boolean showBack, String type) {
        return newInstance(showBack, type, null);
    }

    /**
     * A bundle passed in is reused, not copied, so the caller's bundle also gets the "showBack"
     * and "type" keys.
     */
    public static WWMainFragment newInstance(boolean showBack, String type, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("showBack", showBack);
        bundle.putString("type", type);
        WWMainFragment fragment = new WWMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private ConversationTitleView conversationTitleView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second register call if onCreate runs again on an instance that is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The title view is fixed from the static type at this point, so a later setType does not
        // change it for this instance.
        this.conversationTitleView = ConversationViewFactory.getTitleView(type);
        conversationTitleView.onCreate();
        RFQStatusManager.handleStatusRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity the layout is not inflated and the current parentView, null on first
        // creation, is returned.
        if (getActivity() != null) {
            parentView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.im_home, container, false);
            initViews(parentView);
        }

        return parentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both callbacks are empty, so the monitor's result is ignored.
        MessageMonitorManager.getInstance().startMonitor(new MessageMonitorManager.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
        conversationTitleView.onResume();
        BuyerOrderTabStatusManager.requestRedDotStatus();
        // tabContainerView exists only in the seller layout, so the null check covers every other
        // type.
        if (tabContainerView != null) {
            tabContainerView.onResume();
        }
        // changeVisibility acts only on false, so this call triggers nothing. Hidden fragments are
        // skipped here and in onPause because onHiddenChanged reports them.
        if (!isHidden() && getActivity() != null) {
            changeVisibility(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    /**
     * Only the move to invisible is forwarded. Becoming visible does not notify the listener.
     */
    private void changeVisibility(boolean isVisible) {
        if (!isVisible) {
            onInvisible();
        }
    }

    private void onInvisible() {
        if (mSubPageListener != null) {
            // Sends status code 4 to the one registered listener, if there is one.
            mSubPageListener.onStatusChange(4);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden() && getActivity() != null) {
            changeVisibility(false);
        }
    }

    private IParentFragStatusChangeListener mSubPageListener;

    /**
     * Only one listener is kept, and each call replaces the one before.
     */
    public void registerSubPageListener(IParentFragStatusChangeListener listener) {
        mSubPageListener = listener;
    }

    private WWMessageFrag channelFrg;

    /**
     * The seller layout gets the tab container and registers it for red-dot updates. Any other
     * type shows the pager and puts the channel fragment into it.
     */
    private void initViews(ViewGroup parentView) {
        titleBar = (RelativeLayout) parentView.findViewById(R.id.title_bar_area);
        conversationTitleView.initView(getContext(), this, titleBar);
        initTheme();
        if(isSellerApplication()) {
            ViewGroup msgTabContainer = parentView.findViewById(R.id.ww_home_msg_tab_container);
            FragmentActivity activity = getActivity();
            if (msgTabContainer != null && activity != null) {
                msgTabContainer.setVisibility(View.VISIBLE);
                tabContainerView = new MultiMsgTabContainerView(activity, msgTabContainer, this);
                BuyerOrderTabStatusManager.registerListener(tabContainerView);
            }
        }else {
            parentView.findViewById(R.id.ww_home_pager).setVisibility(View.VISIBLE);
            // An existing child is reused when the view is created again, but it still gets this
            // fragment's arguments again.
            if (channelFrg == null) {
                channelFrg = new WWMessageFrag();
            }
            channelFrg.setArguments(getArguments());
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
            fragTransaction.replace(R.id.ww_home_pager, channelFrg);
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state; the change may then be missing after a restore.
            fragTransaction.commitAllowingStateLoss();
        }
    }

    private boolean isDrak;
    private AliAtmosphereManager atmosphereManager;
    private int retryCount;
    private ViewGroup parentView;
    private ImageService imageService = ServiceManager.get(ImageService.class);
    private RelativeLayout titleBar;
    private MultiMsgTabContainerView tabContainerView;

    private boolean isSellerApplication() {
        return "seller".equals(type);
    }

    /**
     * Reads whether a themed period is active and saves the dark flag in isDrak. The theme URL is
     * only fetched when the theme is active.
     */
    private void initTheme() {
        atmosphereManager = AliAtmosphereManager.getInstance();
        boolean hasTheme = atmosphereManager.isDacu();
        isDrak = atmosphereManager.isWWDrak();
        if (hasTheme) {
            atmosphereManager.getWwUrl();
        }
    }

    /**
     * Unregisters from EventBus, then releases the tab container, the red-dot listener and the
     * title view, all before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        //Fragment中一定要反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(tabContainerView!=null) {
            tabContainerView.onDestroy();
        }
        BuyerOrderTabStatusManager.unregisterListener();
        conversationTitleView.onDestroy();
        super.onDestroy();
    }

    public void scrollToNextUnread() {
        // Does nothing unless the fragment is resumed. It also does nothing in the seller layout,
        // since channelFrg is created only in the non-seller branch.
        if ((isResumed()) && (channelFrg != null)) {
            channelFrg.scrollToUnread();
        }
    }

    /**
     * 旺信登陆事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(IMLoginEvent event) {
        // In the seller layout there is no child, so login events are ignored. Only login states 0
        // and 1 re-init and refresh the child.
        if (channelFrg == null) {
            return;
        }
        int state = event.getLoginState();
        if (state == 0 || state == 1) {
            channelFrg.initWidget();
            channelFrg.refreshUI();
        }
    }

    /**
     * 切换fragment
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SwitchWWFragmentEvent event) {
        // The seller layout has no pager child to replace, so switch events are ignored.
        if(isSellerApplication()) {
            return;
        }
        // Each event creates a new child that replaces the old one in the pager.
        channelFrg = new WWMessageFrag();
        // This changes the fragment's own arguments bundle and needs it to be non-null, as
        // newInstance ensures. The new "type" value is then also used by any later rebuild in
        // initViews.
        Bundle bundle = getArguments();
        if(getType().equals("seller")) {
            bundle.putString("type", "system");
        }else {
            bundle.putString("type", event.type);
        }
        channelFrg.setArguments(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(R.id.ww_home_pager, channelFrg);
        fragTransaction.commitAllowingStateLoss();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
