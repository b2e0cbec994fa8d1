/*
 * Chat feature that attaches a service panel above the message flow. When "DefaultChatComponent"
 * is observed, it builds a ServicePanelService for the chat target. A click on the header title
 * shows the panel and is consumed. Each page resume refetches the panel's data. Both paths do
 * nothing until the service exists.
 */
package com.alibaba.wireless.im.feature.panel;

import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.MessageLog;

public class ServicePanelFeature extends ChatBizFeature {
    public static final String NAME = "extension.message.chat.servicepanel";

    private static final String TAG = "OperationArea";

    private ServicePanelService panelService;

    @Override
    public void componentWillMount(AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class).subscribe(comp -> {
            chat = (ChatComponent) comp;
            // Each emission builds a new service, which adds another panel view and may show the
            // first-run guide.
            panelService = new ServicePanelService(mContext, chat, mTargetNick);
        }, e -> MessageLog.e(TAG, e.toString())));

    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
    }

    private ChatComponent chat;

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        if ("event.header.title.click".equals(event.name)) {
            if (panelService != null) {
                panelService.showServicePanel();
            }
            // The title click is consumed even when panelService is still null, so the parent
            // never sees it.
            return true;
        } else {
            return super.handleEvent(event);
        }
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        // A resume that happens before the component is observed skips the fetch.
        if(panelService != null){
            panelService.fetchData();
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
