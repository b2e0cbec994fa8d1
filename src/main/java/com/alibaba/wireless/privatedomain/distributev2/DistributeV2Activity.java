/*
 * Hosts a two-tab share screen: a ViewPager2 holding MaterialShareFragment and
 * MultiPosterFragment, tab headers built by makeTabView, and one ShareChannelView shared by both
 * pages. onCreate reads ids from the "URL" extra into a ShareContext and builds the views. When a
 * feedId is present, it runs NewShareFetcher.fetchPic on a pool thread and then posts initData to
 * the main thread, which hands the context and channel view to both fragments. A channel choice
 * reaches OnShareChannel and goes to the fragment of the selected page. A ShareToChannelEvent, or
 * a result for request 123, runs the channel view's permission check. MultiPosterFragment reports
 * its edit state through callModify, which hides or shows the channel view.
 */
package com.alibaba.wireless.privatedomain.distributev2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.privatedomain.distribute.NewShareFetcher;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.privatedomain.distribute.view.ShareChannelView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.SpmManager;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.dialog.LoadingDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DistributeV2Activity extends AlibabaBaseLibActivity implements MultiPosterFragment.Modifyinterface, ShareChannelView.OnShareChannel {

    /**
     * Indexed by page position in makeTabView. The order matches fragmentList: material first,
     * poster second.
     */
    private String[] titles = {"素材转发","多图海报"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private MaterialShareFragment shareFragment;
    private MultiPosterFragment posterFragment;
    private ShareChannelView shareChannelView;
    /**
     * Shared between the pool thread that runs fetchPic and the main thread that later reads it in
     * initData and OnShareChannel.
     */
    private volatile ShareContext shareContext;
    private LoadingDialog loadingDialog;
    /**
     * 0 for the material tab and 1 for the poster tab. It is set in onPageSelected and read by
     * OnShareChannel to pick which fragment downloads.
     */
    private int pageSelected;
    /**
     * Last status from callModify. onPageSelected checks it, so returning to the poster tab while
     * it is "modify" keeps the channel view hidden.
     */
    private String clickType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArgs must run first, because initViews and the feedId check below both read
        // shareContext, which initArgs creates.
        initArgs();
        setStatusBarColor(this, R.color.color_f0f0f0);
        setContentView(R.layout.activity_distribute_share_layout);
        initViews();
        // With an empty feedId no fetch runs, and initData is not called from here.
        if(!TextUtils.isEmpty(shareContext.feedId)) {
            loadingDialog = LoadingDialog.show(this, "请稍后。。。", true);
            AliThreadPool.runNow(new Runnable() {
                @Override
                public void run() {
                    NewShareFetcher.fetchPic(shareContext);
                    // initData touches views, so it is posted to the main thread once fetchPic has
                    // returned on the pool thread.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                    if(!isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
        // Subscribes onEvent to ShareToChannelEvent. onDestroy unregisters it only when it is
        // still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, so its window does not outlive
        // the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initArgs() {
        Intent intent = getIntent();
        shareContext = new ShareContext();
        // The "URL" string extra carries all parameters. Each one is copied only when present, so
        // absent ones keep ShareContext's defaults.
        Uri uri = Uri.parse(intent.getStringExtra("URL"));
        if (uri.getQueryParameter("offerId") != null) {
            shareContext.offerId = uri.getQueryParameter("offerId");
        }
        if (uri.getQueryParameter("feedId") != null) {
            shareContext.feedId = uri.getQueryParameter("feedId");
        }
        if (uri.getQueryParameter("feedType") != null) {
            shareContext.feedType = uri.getQueryParameter("feedType");
        }
        if (uri.getQueryParameter("authorId") != null) {
            shareContext.authorId = uri.getQueryParameter("authorId");
        }
        if (uri.getQueryParameter("memberId") != null) {
            shareContext.memberId = uri.getQueryParameter("memberId");
        }
        // Registers page tracking and tags the page with offerId and feedId, either of which may
        // still be null at this point.
        SpmManager.getInstance().addSpmCnt("Page_DistributeV2", "a262eq.24842086.0.0", "custom");
        DataTrack.getInstance().updatePageProperty(this, "offerId", shareContext.offerId);
        DataTrack.getInstance().updatePageProperty(this, "feedId", shareContext.feedId);
    }

    private void initViews() {
        shareChannelView = (ShareChannelView) findViewById(R.id.share_channel_view);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        final ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.view_pager);
        // Fresh fragments are created first. The loop then swaps in any instance the fragment
        // manager restored, so the listener and later data go to the attached fragments.
        shareFragment = new MaterialShareFragment();
        posterFragment = new MultiPosterFragment();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MaterialShareFragment) {
                shareFragment = (MaterialShareFragment) fragment;
            } else if (fragment instanceof MultiPosterFragment) {
                posterFragment = (MultiPosterFragment) fragment;
            }
        }
        fragmentList.add(shareFragment);
        fragmentList.add(posterFragment);
        // Only the poster fragment reports edit state, and it reports it back to callModify.
        posterFragment.setModifyListener(this);
        // After a restore the fields hold the fragments the pager restores; otherwise createFragment
        // returns the instances built above, so shareFragment and posterFragment are the same
        // objects the pager displays.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // With two pages, a limit of 2 keeps both pages loaded while the other one is shown.
        viewPager2.setOffscreenPageLimit(2);
        // Each tab gets a custom view from makeTabView. The selection listener below recolours
        // that view instead of relying on TabLayout's own text colours.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = makeTabView(position);
                tab.setCustomView(view);
            }
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // This relies on the custom view set in onConfigureTab. A missing view or
                    // child throws, and the exception is caught and printed.
                    try {
                        View view = tab.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.textview);
                        textView.setTextColor(getResources().getColor(R.color.color_FF4000));
                        // Only position 1, the poster tab, shows an icon, so only that tab swaps
                        // its image between the selected and normal drawables.
                        if(tab.getPosition() == 1) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                            imageView.setImageResource(R.drawable.image_multi_poster_tab);
                        }
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.textview);
                        textView.setTextColor(getResources().getColor(R.color.color_222222));
                        if(tab.getPosition() == 1) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                            imageView.setImageResource(R.drawable.image_nomal_multi_poster_tab);
                        }
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if(position == 0) {
                    pageSelected = 0;
                    shareChannelView.setVisibility(View.VISIBLE);
                    shareChannelView.setchannelText("转发素材到");
                } else {
                    pageSelected = 1;
                    // While a poster edit is in progress, the channel view stays hidden on this
                    // tab.
                    if("modify".equals(clickType)) {
                        shareChannelView.setVisibility(View.GONE);
                    } else {
                        shareChannelView.setVisibility(View.VISIBLE);
                    }
                    shareChannelView.setchannelText("转发海报到");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        findViewById(R.id.lin_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the overridden finish, which also turns off the exit
                // animation.
                finish();
            }
        });
    }

    private void initData() {
        // The context is serialised with fastjson and printed to standard output. Nothing else
        // uses json.
        String json = JSONObject.toJSONString(shareContext);
        System.out.println("原始数据结构：" + json);
        // The screen closes when fetching left no originData or no imgList. Otherwise both
        // fragments receive the same ShareContext and ShareChannelView.
        if(shareContext.originData == null) {
            finish();
        } else if(shareContext.originData.imgList != null){
            // The channel view is given the data and this activity as its listener before the
            // fragments receive it.
            shareChannelView.setData(this, shareContext);
            shareChannelView.setShareChannelListener(this);
            shareFragment.setData(shareContext, shareChannelView);
            posterFragment.setData(shareContext, shareChannelView);
        } else {
            finish();
        }

    }

    private View makeTabView(int position) {
        // Inflated with a null parent, so the tab's layout params come from TabLayout when
        // setCustomView attaches the view.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_text_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        textView.setText(titles[position]);
        imageView.setVisibility(View.GONE);
        // The starting colours assume tab 0 is selected: tab 0 is highlighted and tab 1 shows the
        // normal icon, matching what the selection listener sets later.
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_FF4000));
        } else if(position == 1) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_222222));
            imageView.setImageResource(R.drawable.image_nomal_multi_poster_tab);
        }
        return view;
    }

    private String currChannelName;
    /**
     * Runs on the main thread. The channel name is kept so that onActivityResult can repeat the
     * check for the same channel.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ShareToChannelEvent event) {
        currChannelName = event.channelName;
        shareChannelView.checkPermissionBeforeHandleClick(currChannelName);
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the activity without a transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 0 is forwarded to PermissionHelper, and other codes are ignored here.
        if (requestCode == 0) {
            PermissionHelper.onRequestPermissionsResult(requestCode,
                    permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 123 re-runs the check, and only after onEvent has stored a
        // channel name.
        if(requestCode == 123 && shareChannelView != null && !TextUtils.isEmpty(currChannelName)) {
            shareChannelView.checkPermissionBeforeHandleClick(currChannelName);
        }
    }

    public ShareContext getShareContext() {
        return shareContext;
    }

    @Override
    public void callModify(String status) {
        clickType = status;
        // Statuses other than "modify", "cancle" and "finish" are still stored in clickType but
        // leave visibility unchanged.
        if("modify".equals(status)) {
            shareChannelView.setVisibility(View.GONE);
        } else if("cancle".equals(status) || "finish".equals(status)) {
            shareChannelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnShareChannel(String channelName) {
        // selectUrls and videoUrls are read without null checks, so ShareContext must have both
        // set. The share stops only when both are empty; for example, 0 images and 1 video still
        // proceed.
        if(shareContext.selectUrls.size() == 0 && shareContext.videoUrls.size() == 0) {
            ToastUtil.showToast("至少选择一张素材");
            return;
        }
        // pageSelected starts at 0, so until a page callback runs, the material fragment handles
        // the share.
        if(pageSelected == 0) {
            shareFragment.downloadSinglePic(channelName);
        } else {
            posterFragment.downloadPic(channelName);
        }
    }

    public void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getResources().getColor(statusColor));
        // The colour is set on every version. The light status bar flag, which draws dark status
        // bar icons, is applied only from API 23 (M).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
