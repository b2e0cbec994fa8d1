/*
 * Title bar for private-frame pages, either built from a context or wrapped around an existing
 * content view. attachPage picks extra left actions based on whether the page is the home page. It
 * also records in the shared sNeedHomeBtn set which apps are showing a non-home page. It then
 * binds every action to the page and calls loadData.
 */
package com.alibaba.wireless.container.miniapp.title;

import android.content.Context;
import android.view.View;

import com.alibaba.triver.kit.api.Page;
import com.alibaba.triver.kit.api.widget.Action;
import com.alibaba.triver.kit.widget.PubTitleBar;
import com.alibaba.triver.kit.widget.action.PubHomeAction;
import com.alibaba.wireless.container.miniapp.title.action.AliAppNameAction;
import com.alibaba.wireless.container.miniapp.title.action.AliBackAction;
import com.alibaba.wireless.container.miniapp.title.action.AliFavorAction;
import com.alibaba.wireless.container.miniapp.title.action.AliMoreAction;
import com.alibaba.wireless.depdog.Dog;

public class AliTitleBar extends PubTitleBar {

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliTitleBar(Context context) {
        super(context);
    }

    public AliTitleBar(View contentView) {
        super(contentView);
    }

    @Override
    protected void initTitleBar() {
        mTitleView.addLeftAction(new AliBackAction());
        mTitleView.addRightAction(new AliMoreAction());
    }

    @Override
    public void attachPage(Page page) {
        mPage = page;

        // A home page shows the app name and drops its appId from sNeedHomeBtn. Any other page
        // adds the appId and gets a home button.
        if (mPage.isHomePage()) {
            mTitleView.addLeftAction(new AliAppNameAction(mTitleView));
            sNeedHomeBtn.remove(mPage.getApp().getAppId());
        } else {
            sNeedHomeBtn.add(mPage.getApp().getAppId());
            mTitleView.addLeftAction(new PubHomeAction());
        }

        // add favor action if necessary
        if (page.isHomePage() && page.isFirstTab() && favorEnable()) {
            mTitleView.addLeftAction(new AliFavorAction(mTitleView, mPage));
        }

        // Every action is bound, including the back and more actions added in initTitleBar, before
        // loadData runs.
        for (Action action : mTitleView.getActions()) {
            action.attatchPage(mPage);
        }
        loadData();
    }

    private boolean favorEnable(){
        return true;
    }
}
