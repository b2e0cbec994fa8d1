/*
 * Owns one ServicePanelView for a chat. The constructor creates the view as visible, gives it the
 * target nick, adds it as a top mask view over the chat's message flow, and shows the first-run
 * guide if it has not been shown. The remaining public methods forward fetch, show and hide to the
 * view.
 */
package com.alibaba.wireless.im.feature.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.im.feature.panel.widget.ServicePanelView;
import com.alibaba.wireless.im.storage.IMDataPreferences;
import com.taobao.message.chat.component.composeinput.ChatComponent;

public class ServicePanelService {
    private ChatComponent chat;
    private ServicePanelView servicePanel;
    private String targetNick;

    private Context mContext;

    public ServicePanelService(Context context, ChatComponent comp, String targetNick) {
        servicePanel = new ServicePanelView(context);
        servicePanel.setVisibility(View.VISIBLE);
        this.targetNick = targetNick;
        mContext = context;
        servicePanel.setTargetNick(targetNick);
        comp.getMessageFlowInterface().addTopMaskView(servicePanel);
        checkGuide();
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


    private void checkGuide() {
        // The stored flag is set right after the guide is shown, so the guide appears only while
        // the flag is unset; the cast requires the context to be an Activity.
        if(IMDataPreferences.getPanelGuide()){
            return;
        }
        GuideFragment guideFragment = new GuideFragment();
        guideFragment.show(((Activity)mContext).getFragmentManager(), "Page_guide");
        IMDataPreferences.setPanelGuide(true);
    }
}
