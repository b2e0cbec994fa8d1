/*
 * Owns one ServicePanelView for a chat. The constructor builds the view, sets the target nick,
 * places the view as a top mask over the chat's message flow, shows a one-time guide and loads the
 * panel data. After that, callers only forward fetch, show and hide calls to the view.
 */
package com.alibaba.wireless.im.ui.chat.title;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.storage.IMDataPreferences;
import com.alibaba.wireless.im.ui.widget.panel.GuideFragment;
import com.alibaba.wireless.im.ui.widget.panel.ServicePanelView;
import com.taobao.message.chat.component.composeinput.ChatComponent;

public class ServicePanelService {
    private Context mContext;
    private ServicePanelView servicePanel;
    private ChatComponent chat;

    private String targetNick;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public ServicePanelService(Context context, ChatComponent chat, String targetNick) {
        servicePanel = new ServicePanelView(context);
        servicePanel.setVisibility(View.VISIBLE);
        this.targetNick = targetNick;
        this.mContext = context;
        servicePanel.setTargetNick(targetNick);
        chat.getMessageFlowInterface().addTopMaskView(servicePanel);
        checkGuide();
        fetchData();
    }

    public void fetchData() {
        servicePanel.fetchData();
    }

    public void showServicePanel() {
        servicePanel.show();
    }

    public void hideServicePanel() {
        servicePanel.hide();
    }

    /**
     * Shows the guide only once, because the preference flag is set right after the first show and
     * later calls return early. mContext must be an Activity, since it is cast to reach the
     * fragment manager.
     */
    private void checkGuide() {
        if (IMDataPreferences.getPanelGuide()) {
            return;
        }

        GuideFragment fragment = new GuideFragment();
        fragment.show((((Activity) mContext)).getFragmentManager(), "Page_guide");
        IMDataPreferences.setPanelGuide(true);
    }
}
