/*
 * Chat extension that adds a service panel to the chat page and opens it when the header title is
 * clicked. On mount it subscribes for the chat component registered as "DefaultChatComponent".
 * When that component arrives it builds a ServicePanelService, which the title-click event and
 * page resumes then use. Until the chat component has been delivered the service is null, so
 * clicks are still consumed but do nothing, and resumes skip the refresh.
 */
package com.alibaba.wireless.im.ui.chat.title;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.MessageLog;

@ExportExtension
public class ServicePanelFeature extends ChatBizFeature {

    /**
     * Name returned by getName, which identifies this extension.
     */
    public static final String NAME = "extension.message.chat.servicepanel";
    private static final String TAG = "OperationArea";
    private ChatComponent chat;

    private ServicePanelService panelService;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup root) {
        super.componentWillMount(root);
        // The subscription is kept in the inherited mDisposables. An error is only logged, which
        // leaves panelService null.
        mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class).subscribe(iChat -> {
            chat = (ChatComponent) iChat;
            // Each delivery of the chat component builds a new service, and its constructor adds
            // another panel view to the message flow.
            panelService = new ServicePanelService(mContext, chat, mTargetNick);
        }, t -> MessageLog.e(TAG, t.toString())));
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        String eventName = event.name;

        final String cmd = eventName;
        int index = -1;
        // The hash is only a quick filter, and equals confirms the name because different strings
        // can share a hash. For any other event, index stays -1.
        switch (cmd.hashCode()) {
            case -642993051:
                if (cmd.equals("event.header.title.click")) {
                    index = 0;
                }
        }

        // Every event except the title click goes to the parent handler, and its result is
        // returned.
        if (index != 0) {
            return super.handleEvent(event);
        }

        if (panelService != null) {
            panelService.showServicePanel();
        }
        // A title click is reported as handled even when the service has not been built yet.
        return true;
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        if (panelService != null) {
            // Reloads panel data on each resume once the service exists. The first load runs in
            // the service constructor.
            panelService.fetchData();
        }
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
