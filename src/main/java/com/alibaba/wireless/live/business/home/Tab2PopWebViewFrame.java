/*
 * Wraps an AliWebView, inflated with a transparent background and no progress bar, that loads at
 * most one URL and reports page-finished callbacks to an optional listener. Playback and status
 * events are sent to the page's JavaScript as JSON through WVStandardEventCenter. Touch dispatch
 * decides per event whether the parent may intercept. It reads static state in
 * Tab2EventHelpHandler: a full-screen vertical flag and a list of vertical scroll areas.
 */
package com.alibaba.wireless.live.business.home;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.live.AreaData;
import com.alibaba.wireless.live.Tab2EventHelpHandler;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.windvane.web.AliWebView;
import com.uc.webview.export.WebView;

public class Tab2PopWebViewFrame extends LinearLayout{

    private AliWebView webView;
    /**
     * Set after the first load and never reset, so later loadUrl calls are ignored for the life of
     * this view.
     */
    private boolean alreadyLoad;
    public Tab2PopWebViewFrame(Context context) {
        this(context, null);
    }

    public Tab2PopWebViewFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Tab2PopWebViewFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tab2_webview_layout, this, true);
        webView = (AliWebView)view.findViewById(R.id.tab2_webview_inner);
        // Fully transparent ARGB so whatever lies behind the web content shows through.
        webView.getCoreView().setBackgroundColor(0x00000000);
        webView.setForbidProgressBar(true);
    }
    public void destroy() {
        // The destroyed check keeps repeated destroy calls from destroying the web view twice.
        if (webView != null && !webView.isDestroied()) {
            webView.destroy();
        }
    }

    public void loadUrl(String url) {
        if (webView != null && !alreadyLoad) {
            webView.loadUrl(url);
            alreadyLoad = true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 子视图消费事件且落在纵向滑动区域内时，禁止父容器拦截
        boolean result = super.dispatchTouchEvent(event);
        // Parent interception is blocked only when a child consumed the event and either
        // full-screen vertical mode is on or the touch lies strictly inside a listed area; e.g.
        // area x1=0,x2=100,y1=50,y2=200 blocks a touch at (40,120) but not at (40,250).
        if (result) {
            if (Tab2EventHelpHandler.fullScreenV) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return result;
            }
            if (Tab2EventHelpHandler.listVertical != null && Tab2EventHelpHandler.listVertical.size() != 0) {
                for (AreaData ad : Tab2EventHelpHandler.listVertical) {
                    if (ad.y1 < event.getY() && event.getY() <  ad.y2 && ad.x1 < event.getX() && event.getX() < ad.x2) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return result;
                    }
                }
            }
        }
        // Reset on every other event, so each touch is decided afresh rather than keeping an
        // earlier block.
        getParent().requestDisallowInterceptTouchEvent(false);
        return result;
    }

    public void setWebViewListener(Context context, final IWebViewListener listener) {
        if (webView == null) {
            return;
        }
        // Replaces any earlier web view client; a null listener still installs the client and just
        // skips the callback.
        webView.setWebViewClient(new WVUCWebViewClient(context) {

            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                if (listener != null) {
                    listener.onPageFinished(webview, url);
                }
            }
        });

    }

    /**
     * For status 2 this sends
     * {"currentTime":…,"totalTime":…,"actionName":"playerEventCallback","actionType":2,"content":{"playerType":"main"}};
     * the two time fields are left out when no current page is registered.
     */
    public void postVideoStatus(int status) {
        if (webView == null) {
            return;
        }
        HomeTabVideoController controller = HomeCurrentPageManager.getInstance().getCurrentPage();
        JSONObject videoStaus = new JSONObject();

        JSONObject liveBaseParam = new JSONObject();
        if (controller != null) {
            videoStaus.put("currentTime",controller.getCurrentTime());
            videoStaus.put("totalTime",controller.getTotalTime());
        }

        liveBaseParam.put("playerType","main");
        videoStaus.put("actionName", "playerEventCallback");
        videoStaus.put("actionType", status);
        videoStaus.put("content", liveBaseParam);

        WVStandardEventCenter.postNotificationToJS(webView, "industrail_live_global_event_universe", videoStaus.toJSONString());
    }

    /**
     * Sends only the action name, on the tab2 event name instead of the industrail one.
     */
    public void postUsualStatusLive(String action){
        if (webView == null) {
            return;
        }

        JSONObject videoStaus = new JSONObject();
        videoStaus.put("actionName", action);

        WVStandardEventCenter.postNotificationToJS(webView, "tab2_live_global_event_universe", videoStaus.toJSONString());
    }

    /**
     * Same single-field payload as postUsualStatusLive but on the event name that postVideoStatus
     * also uses.
     */
    public void postUsualStatus(String action) {
        if (webView == null) {
            return;
        }
        JSONObject videoStaus = new JSONObject();
        videoStaus.put("actionName", action);
        WVStandardEventCenter.postNotificationToJS(webView, "industrail_live_global_event_universe", videoStaus.toJSONString());
    }

    public interface IWebViewListener {
        void onPageFinished(WebView view, String url);
    }
}
