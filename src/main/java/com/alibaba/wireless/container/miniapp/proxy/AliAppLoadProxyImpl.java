/*
 * Builds the loading screen shown while a mini app starts. The frame type of the entry picks the
 * loading title bar, which is filled with the app name and logo on a white background. It is then
 * added full-size into the given view, and that view is made visible.
 */
package com.alibaba.wireless.container.miniapp.proxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.triver.kit.api.TinyApp;
import com.alibaba.triver.kit.api.model.EntryInfo;
import com.alibaba.triver.kit.api.model.FrameType;
import com.alibaba.triver.kit.api.widget.ITitleBar;
import com.alibaba.triver.kit.impl.AppLoadProxyImpl;
import com.alibaba.triver.kit.widget.PriLoadingTitleBar;
import com.alibaba.wireless.container.miniapp.title.AliLoadingTitleBar;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.miniapp.R;

public class AliAppLoadProxyImpl extends AppLoadProxyImpl {

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    @Override
    public void showAppLoading(View view, TinyApp app, EntryInfo entryInfo) {
        ITitleBar titleBar;
        // Public-frame entries get AliLoadingTitleBar, with back, more and loading actions. Every
        // other frame type gets the stock PriLoadingTitleBar.
        if(FrameType.isPub(entryInfo.frameType)){
            titleBar = new AliLoadingTitleBar(view.getContext());
        }else{
            titleBar = new PriLoadingTitleBar(view.getContext());
        }
        titleBar.getContentView().setBackgroundResource(android.R.color.white);
        titleBar.setTitle(entryInfo.appName, null, "", null);
        titleBar.setLogo(entryInfo.appLogo);
        titleBar.getContentView().setId(R.id.app_loading_view);
        ((ViewGroup) view).addView(titleBar.getContentView(), new FrameLayout.LayoutParams(-1,-1));
        view.setVisibility(View.VISIBLE);
    }
}
