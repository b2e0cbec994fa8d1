/*
 * Shows a floating back button over this app's activities that links back to the app named by a
 * back URL. setTipsFetcher installs a source of TipModel entries and loads it at once. showTips
 * looks up the entry for a back URL and hands it to a lifecycle callback, which is registered on
 * the application when the singleton is created. From then on, each resumed activity gets the
 * button and each paused one loses it, until a click clears the entry or a new showTips call
 * replaces it.
 */
package com.alibaba.wireless.flowgateway.tips;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;

/**
 * 第三方应用返回【小火苗】提示 Manager
 */
public class TipsManager {

    private ITipsFetcher fetcher;

    private TipsLifecycle lifecycle = new TipsLifecycle();

    /**
     * getInstance creates this lazily with double-checked locking. Creating it registers the
     * lifecycle callback on FlowGateWay.application, so that field must already be non-null.
     */
    private static TipsManager INSTANCE;

    private TipsManager(){
        FlowGateWay.application.registerActivityLifecycleCallbacks(lifecycle);
    }

    public static TipsManager getInstance(){
        if(INSTANCE==null){
            synchronized (TipsManager.class){
                if(INSTANCE==null){
                    INSTANCE = new TipsManager();
                }
            }
        }
        return INSTANCE;
    }



    /**
     * 设置数据源
     * @param fetcher
     */
    public void setTipsFetcher(ITipsFetcher fetcher){
        this.fetcher = fetcher;
        if(fetcher!=null){
            fetcher.fetchData();
        }
    }

    /**
     * 展示提示
     * @param backUrl
     */
    public void showTips(Uri backUrl){
        // With no fetcher or no URL nothing changes, and an entry set earlier stays active.
        if(fetcher==null||backUrl==null){
            return;
        }
        TipModel tipModel = getTipModel(backUrl);
        if(tipModel==null){
            return;
        }
        Log.d("TipsManager", "showTips backUrl="+backUrl.toString() );
        // Only stores the entry; the button appears on the next activity resume.
        lifecycle.setTipModel(tipModel);
    }

    private TipModel getTipModel(Uri backUrl){
        HashMap<String, TipModel> map = fetcher.getTipsModel();
        TipModel tipModel = map.get(backUrl.toString());
        if(tipModel==null){
            tipModel = map.get(backUrl.getScheme()+"://"+backUrl.getHost());
        }
        if(tipModel==null){
            tipModel = map.get(backUrl.getScheme()+"://");
        }
        return tipModel;
    }


    private static class TipsLifecycle implements Application.ActivityLifecycleCallbacks{
        /**
         * One entry shared across all activities. It becomes null once the button is clicked.
         */
        private TipModel tipModel;

        private void setTipModel(TipModel tipModel) {
            this.tipModel = tipModel;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            showTips(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Removing the button on pause and re-adding it on resume keeps it on whichever
            // activity is in front.
            removeBackButton(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }


        private void showTips(final Activity activity){
            // With no entry, any button left over from earlier is removed from this activity.
            if(this.tipModel==null){
                removeBackButton(activity);
                return;
            }
            DataTrack.getInstance().viewExpose("topnews_back_layer_expose_" + this.tipModel.scheme);
            // Found by its view id in this activity's window, so a button already added here is
            // reused rather than stacked.
            TipsView btn = (TipsView) findFloatBtnIfExist(activity);
            // This config reads the tipModel field each time it is called rather than a copy, so
            // it sees later changes to that field.
            TipsView.TipsConfig TipsConfig = new TipsView.TipsConfig() {
                @Override
                public String getBackTitle() {
                    return tipModel.text;
                }

                @Override
                public String getBackIconUrl() {
                    return tipModel.icon;
                }

                @Override
                public String getBackUrl() {
                    return tipModel.scheme;
                }

                @Override
                public void onClick(View view) {
                    try {
                        //点击埋点
                        DataTrack.getInstance().viewClick("topnews_back_layer_click_" + tipModel.scheme);
                        removeBackButton(activity);
                        Intent it = new Intent("android.intent.action.VIEW");
                        // The back URL must be read before tipModel is set to null on the next
                        // line, because getBackUrl dereferences tipModel. Clearing tipModel stops
                        // the button from coming back on later resumes.
                        it.setData(Uri.parse(getBackUrl()));
                        tipModel = null;
                        // This flag is required because the activity is started from the
                        // Application context, not from an Activity.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FlowGateWay.application.startActivity(it);
                    } catch (Exception e) {
                        Log.e("TipsManager", " 唤端出时出错，检查是否安装目标app");
                    }
                }
            };
            if(btn==null){
                btn = new TipsView(activity, TipsConfig);
                // This id is what lets findFloatBtnIfExist, and so removeBackButton, find the
                // button again.
                btn.setId(R.id.third_party_back_layout);
                btn.add(activity);
            }
            btn.setVisibility(View.VISIBLE);
            btn.updateConfig(TipsConfig);
            btn.bringToFront();
        }

        public void removeBackButton(Activity activity) {
            TipsView btn = (TipsView) findFloatBtnIfExist(activity);
            if (btn != null) {
                btn.remove();
            }
        }

        private View findFloatBtnIfExist(Activity activity) {
            return activity.getWindow().findViewById(R.id.third_party_back_layout);
        }
    }
}
