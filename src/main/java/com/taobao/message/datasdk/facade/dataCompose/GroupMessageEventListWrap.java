/*
 * Fans group-message events out to a list of listeners, enriching messages with sender avatars
 * before forwarding. Delete and revoke events pass straight through. For update, arrive and send
 * events it builds profile targets from the sender login ids and asks the profile facade, found in
 * the global container under this account and "im_bc", for their profiles. Avatars are written
 * into cbuSenderIconUrl in onData, and listeners are called from onComplete or onError, so they
 * receive the event whether or not the lookup succeeds. If no profile service is found, events are
 * forwarded at once.
 */
package com.taobao.message.datasdk.facade.dataCompose;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.chain.CurrentThreadScheduler;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageEventListWrap implements GroupMessageService.EventListener{
    /**
     * Log tag used only by onGroupMessageSend.
     */
    private String TAG = "im_chat_load_message";
    /**
     * Caller's list kept by reference, so later additions or removals by the caller change which
     * listeners receive events.
     */
    private List<GroupMessageService.EventListener> eventListenerList;
    String identifier;
    String type;
    public GroupMessageEventListWrap(List<GroupMessageService.EventListener> dataComposeEventListenerList, String identifier) {
        this.eventListenerList = dataComposeEventListenerList;
        this.identifier = identifier;
        // Profile lookups go through the facade registered for this account under "im_bc", not
        // under a group channel.
        this.type = "im_bc";
    }

    @Override
    public void onGroupMessageDelete(List<GroupMessage> list) {
        // Delete and revoke need no sender data, so they are forwarded at once to each listener in
        // list order.
        for(GroupMessageService.EventListener listener : this.eventListenerList){
            listener.onGroupMessageDelete(list);
        }
    }

    @Override
    public void onGroupMessageRevoke(List<GroupMessage> list) {
        for(GroupMessageService.EventListener listener : this.eventListenerList){
            listener.onGroupMessageRevoke(list);
        }
    }

    @Override
    public void onGroupMessageUpdate(final List<GroupMessage> messages) {
        // One target per message, so a sender with three messages yields three identical targets;
        // nothing is deduplicated.
        List<ProfileTarget> targets = new ArrayList<>();
        for(GroupMessage message : messages){
            targets.add(new ProfileTarget("cnalichn", message.senderLoginId, ""));
        }
        IProfileServiceFacade profileServiceFacade = getProfileService();
        // Without a profile service, listeners get the messages unchanged and immediately.
        if(profileServiceFacade == null){
            for(GroupMessageService.EventListener listener : this.eventListenerList){
                listener.onGroupMessageUpdate(messages);
            }
            return;
        }
        // Forwarding waits for onComplete or onError of this lookup rather than happening here.
        profileServiceFacade.listProfile(targets, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
            @Override
            public void onData(List<Profile> profiles) {
                // Fills avatars in place: for messages from senders A, B, A and profiles [A, B],
                // both A messages take A's avatar and the B message takes B's; a message with no
                // matching profile keeps its previous cbuSenderIconUrl.
                for(GroupMessage message : messages){
                    for(Profile profile: profiles){
                        if(profile.getProfileTarget().getTargetLoginId().equals(message.senderLoginId)){
                            message.cbuSenderIconUrl = profile.getAvatarURL();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                // Forwards the same list object that onData mutated.
                for(GroupMessageService.EventListener listener : eventListenerList){
                    listener.onGroupMessageUpdate(messages);
                }
            }

            @Override
            public void onError(String s, String s1, Object o) {
                // On failure the messages are still forwarded, carrying whatever avatars were set
                // before the error.
                for(GroupMessageService.EventListener listener : eventListenerList){
                    listener.onGroupMessageUpdate(messages);
                }
            }
        }, new CurrentThreadScheduler());
    }

    @Override
    public void onGroupMessageArrive(final List<GroupMessage> messages) {
        // Same enrichment as onGroupMessageUpdate, but forwarded through onGroupMessageArrive.
        List<ProfileTarget> targets = new ArrayList<>();
        for(GroupMessage message : messages){
            targets.add(new ProfileTarget("cnalichn", message.senderLoginId, ""));
        }
        IProfileServiceFacade profileServiceFacade = getProfileService();
        if(profileServiceFacade == null){
            for(GroupMessageService.EventListener listener : this.eventListenerList){
                listener.onGroupMessageArrive(messages);
            }
            return;
        }
        profileServiceFacade.listProfile(targets, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
            @Override
            public void onData(List<Profile> profiles) {
                for(GroupMessage message : messages){
                    for(Profile profile: profiles){
                        if(profile.getProfileTarget().getTargetLoginId().equals(message.senderLoginId)){
                            message.cbuSenderIconUrl = profile.getAvatarURL();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                for(GroupMessageService.EventListener listener : eventListenerList){
                    listener.onGroupMessageArrive(messages);
                }
            }

            @Override
            public void onError(String s, String s1, Object o) {
                for(GroupMessageService.EventListener listener : eventListenerList){
                    listener.onGroupMessageArrive(messages);
                }
            }
        }, new CurrentThreadScheduler());
    }

    @Override
    public void onGroupMessageSend(final SendGroupMessageProgress progress) {
        MsgLog.i(TAG, "onGroupMessageSend:" + progress.toString());
        IProfileServiceFacade profileServiceFacade = getProfileService();
        // When no profile service exists the sender fields are left as they are, even if empty.
        if(profileServiceFacade == null){
            for(GroupMessageService.EventListener listener : this.eventListenerList){
                listener.onGroupMessageSend(progress);
            }
            return;
        }
        List<ProfileTarget> targets = new ArrayList<>();
        // An outgoing message with no sender login id is filled from the logged-in member;
        // parseLong throws NumberFormatException if the user id is not a decimal number, and then
        // no listener is called.
        if(TextUtils.isEmpty(progress.message.senderLoginId)){
            progress.message.senderMainUserId = Long.parseLong(AliMemberHelper.getService().getUserId());
            progress.message.senderLoginId = AliMemberHelper.getService().getLoginId();
        }
        targets.add(new ProfileTarget("cnalichn", progress.message.senderLoginId, ""));
        profileServiceFacade.listProfile(targets, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
            @Override
            public void onData(List<Profile> profiles) {
                // Only one target was requested, so the first profile's avatar is used; a null or
                // empty list leaves the icon unchanged.
                if(profiles != null && !CollectionUtil.isEmpty(profiles)){
                    progress.message.cbuSenderIconUrl = profiles.get(0).getAvatarURL();
                }
            }

            @Override
            public void onComplete() {
                for(GroupMessageService.EventListener listener : eventListenerList){
                    listener.onGroupMessageSend(progress);
                }
            }

            @Override
            public void onError(String s, String s1, Object o) {
                // Listeners still receive the progress when the lookup fails.
                for(GroupMessageService.EventListener listener : eventListenerList){
                    listener.onGroupMessageSend(progress);
                }
            }
        }, new CurrentThreadScheduler());
    }

    /**
     * Resolves the data facade from the global container on each call using identifier and
     * "im_bc"; callers treat a null profile service as a reason to skip the lookup.
     */
    public IProfileServiceFacade getProfileService(){
        return GlobalContainer.getInstance().get(IDataSDKServiceFacade.class,identifier,type).getProfileService();
    }
}
