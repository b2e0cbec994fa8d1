/*
 * Hosts a full-screen video page by adding one tagged VideoViewingGoodFragment to the container,
 * handing it a URL. The URL comes from the launching intent's "nav_url" extra, with four of its
 * query parameters also copied into the arguments, or from a fixed default when that extra is
 * empty. It makes the status bar transparent over the content and styles the title bar. onRestart
 * and onPause resume or pause the video of the page held by the HomeCurrentPageManager singleton
 * and post the matching "play" or "pause" status.
 */
package com.alibaba.wireless.live.business.activity;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.live.business.home.VideoViewingGoodFragment;
import com.alibaba.wireless.live.unifiedcontainer.business.tab2.view.VideoPlayerTitleBarView;
import com.alibaba.wireless.livecore.bridge.VideoStatusEvent;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.v5.V5BaseLibActivity;

public class VideoGoodActivity extends V5BaseLibActivity
{
    /** 阿尔法图层后的链接 */
    public static final String ALPHA_PLAY_URL = "initPlayUrl";

    /** 阿尔法图层播放类型 */
    public static final String ALPHA_PLAY_TYPE = "initPlayType";

    /** 阿尔法图层时间偏移点 */
    public static final String ALPHA_OFFSET_TIME = "initPlayOffsetTime";

    /** 阿尔法业务地址 */
    public static final String ALPHA_LAYER_URL = "initBizLayerUrl";

    private Fragment findFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and only edits decor-view flags and window colours; false
        // asks for dark status-bar icons, and 0 is a fully transparent ARGB status-bar colour.
        fullScreen(this, false, 0);
        setContentView(R.layout.activity_video_good_main);
        HomeCurrentPageManager.getInstance().setEnterVideo(true);
        VideoStatusEvent.postUsualStatus("play");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After recreation the fragment manager restores the fragment itself, so it is looked up
        // by tag to avoid adding a second copy over it.
        if (savedInstanceState != null)
        {
            findFragment = manager.findFragmentByTag("video_good_fragment");
        }
        if (findFragment == null)
        {
            findFragment = new VideoViewingGoodFragment();
            Bundle data = new Bundle();
            // Only a non-empty "nav_url" is used; a missing or empty extra falls back to the fixed
            // default URL.
            if (getIntent()!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("nav_url")))
            {
                String url = getIntent().getStringExtra("nav_url");
                data.putString("URL",url);
                // Adds the four parameters beside "URL"; any parameter absent from the query is
                // stored as a null value.
                resolveParams(Uri.parse(url),data);
            } else
            {
                data.putString("URL","https://livevideofeeds.example/index.html?source=homepageTab_3_liveVideoFeeds&sceneName=tab2&offerId=-1&resourceId=3272301");
            }
            findFragment.setArguments(data);
            transaction.add(R.id.flContainer, findFragment, "video_good_fragment");
        }
        // Also commits when nothing was added (restored case), which is an empty transaction.
        transaction.commit();

        VideoPlayerTitleBarView titlebar = (VideoPlayerTitleBarView)findViewById(R.id.title_bar);
        // The layout may not contain the title bar, in which case the styling below is skipped.
        if (titlebar==null)
        {
            return;
        }
        titlebar.setVisibility(View.VISIBLE);
        titlebar.setBarUIElementColorStyle(2);
        titlebar.setBarBackgroundColor(Color.TRANSPARENT);
        titlebar.setMoreBtnBackGround(R.drawable.title_white_more_icon);
        titlebar.setBackViewImageResource(R.drawable.icon_title_white_back_margin_live);

    }

    /**
     * Copies each of the four parameters under its own key name, e.g. "...?initPlayType=1" gives
     * initPlayType="1" and null for initPlayUrl, initPlayOffsetTime and initBizLayerUrl.
     */
    private void resolveParams(Uri data,Bundle bundle)
    {
        String playUrl = data.getQueryParameter(ALPHA_PLAY_URL);
        String playType = data.getQueryParameter(ALPHA_PLAY_TYPE);
        String offsetTime = data.getQueryParameter(ALPHA_OFFSET_TIME);
        String layerUrl = data.getQueryParameter(ALPHA_LAYER_URL);
        bundle.putString(ALPHA_PLAY_URL, playUrl);
        bundle.putString(ALPHA_PLAY_TYPE, playType);
        bundle.putString(ALPHA_OFFSET_TIME, offsetTime);
        bundle.putString(ALPHA_LAYER_URL, layerUrl);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // The current page can be null, for example when no page has registered, so the video
        // resume is skipped; the status event is still posted.
        if (HomeCurrentPageManager.getInstance().getCurrentPage()!=null)
            HomeCurrentPageManager.getInstance().getCurrentPage().startVideo();
        VideoStatusEvent.postUsualStatus("play");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pauses the registered page's video whenever the activity leaves the foreground,
        // including when it is about to be destroyed.
        if (HomeCurrentPageManager.getInstance().getCurrentPage()!=null)
            HomeCurrentPageManager.getInstance().getCurrentPage().pauseVideo();
        VideoStatusEvent.postUsualStatus("pause");
    }



    /**
     * true clears the light-status-bar flag (light icons) and false sets it (dark icons);
     * LAYOUT_FULLSCREEN lets content draw under the status bar, and the third argument is applied
     * as the status-bar colour, not the navigation bar's.
     */
    private void fullScreen(Activity activity, boolean darkNavigationBg, int navigationbgColor)
    {
        Window window = activity.getWindow();
        if (null == window)
        {
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();

        if (darkNavigationBg)
        {
            // 状态栏图标颜色变浅
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else
        {
            // 状态栏图标颜色变深
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        // 使ContentView布局内容延伸到状态栏下方
        systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Other visibility flags already set on the decor view are kept, since only these two bits
        // are changed.
        decorView.setSystemUiVisibility(systemUiVisibility);
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(navigationbgColor);
    }

}
