/*
 * Sets the chat header title for the current conversation. componentWillMount injects the profile
 * service, then waits for the header interface from the remote layer transactor before calling
 * refreshTitle. refreshTitle picks the first usable name: a String displayName in the view map,
 * then the conversation name, then (outside "G" conversations) the profile display name, then a
 * default text. Every title goes through setTitle, which ignores empty text and posts the change
 * to the UI thread. All subscriptions are kept in mDisposables.
 */
package com.taobao.message.chat.component.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.annotation.annotaion.RxService;
import com.taobao.message.container.annotation.model.InjectHelper;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.layer.LayerTransactor;
import com.taobao.message.container.common.model.Attr;
import com.taobao.message.container.ui.component.dynamic.DynamicViewVO;
import com.taobao.message.container.ui.component.header.HeaderContract;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.service.rx.service.RxProfileService;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.ProfileParam;

import java.util.Collections;

/**
 *
 *      取名取值逻辑：
 *      1. 名字取值顺序：
 *         a. 先取Conversation.viewMap.displayName  (如果value不为null 且 类型是string)
 *         b. 再取Conversation.content.conversationName (非空时)
 *         c. 最后再取名字服务profile的displayName （如果不是群会话，displayName取不到会降级取默认的名字，比如单聊显示“会话”）
 */
@ExportExtension
public class ConversationTitleFeature extends ChatBizFeature {

    @RxService(dataSource = "im_cc")
    public RxProfileService mProfileService;
    public static final String NAME = "extension.message.chat.conversationTitle";
    private static final String TAG = "ConversationTitleFeature";
    private HeaderContract.Interface mHeaderInterface;

    static {
        Dog.watch(71, "com.taobao.android:message_chat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup host) {
        super.componentWillMount(host);
        // Injection has to happen before refreshTitle runs, because refreshTitle checks
        // mProfileService to decide whether a profile lookup is possible.
        InjectHelper.injectService(this, mIdentity);
        // refreshTitle waits for the header interface because setTitle drops any text while
        // mHeaderInterface is null. If the transactor fails, the error is only logged and no title
        // is set.
        mDisposables.add(LayerTransactor.createRemoteTransactor("layer.key.base.common", mLayerManager).subscribe(transactor -> {
            mHeaderInterface = transactor.getRemoteInterface(HeaderContract.Interface.class);
            refreshTitle();
        }, error-> {
            MessageLog.e(TAG, error.toString());
        }));
    }

    private void refreshTitle() {
        // Without a conversation there is no source for a name, so the header keeps whatever it
        // already shows.
        if(mConversation == null){
            return;
        }
        // Only a String value is used. A missing or non-String displayName falls through to the
        // conversation name and the profile lookup.
        if (mConversation.getViewMap().get("displayName") instanceof String) {
            setTitle((String) mConversation.getViewMap().get("displayName"));
        } else {
            final String conversationName = mConversation.getConversationContent().getConversationName();
            // The conversation name is shown at once and may later be replaced. For example,
            // "Shop" is shown first; if the profile then returns "Alice", the title becomes
            // "Alice"; if the profile returns empty, "Shop" stays.
            if (!TextUtils.isEmpty(conversationName)) {
                setTitle(conversationName);
            }
            // 非群会话优先使用名字服务的displayName
            if (mProfileService == null || "G".equals(mEntityType)) {
                // The default title only replaces an empty conversation name, so a non-empty name
                // set above is kept.
                showDegradeTitle(conversationName);
            } else {
                // The profile is requested for mTarget with the numeric biz type passed as a
                // string.
                ProfileParam profileParam = new ProfileParam(mTarget);
                profileParam.setBizType(String.valueOf(mBizType));
                // Only the first returned profile is read. An empty list makes get(0) throw inside
                // map, so the error branch runs and falls back to the default title.
                mDisposables.add(mProfileService.listProfile(Collections.singletonList(profileParam), FetchStrategy.REMOTE_WHILE_INVALID_LOCAL)
                        .map(profiles -> profiles.get(0).getDisplayName())
                        .subscribe(text -> {
                            if (!TextUtils.isEmpty(text)) {
                                setTitle(text);
                            } else {
                                showDegradeTitle(conversationName);
                            }
                        }, error -> {
                            MessageLog.e(TAG, error.toString());
                            showDegradeTitle(conversationName);
                        }));
            }
        }
    }

    /**
     * Does nothing when conversationName is non-empty, since refreshTitle has already shown it. An
     * empty name in a "G" conversation gets 群聊.
     */
    private void showDegradeTitle(String conversationName){
        if(TextUtils.isEmpty(conversationName)) {
            // 没有会话名字时降级为默认名字：单聊显示“会话”，其他显示“群聊”
            if("U".equals(mEntityType)) {
                setTitle("会话");
            } else {
                setTitle("群聊");
            }
        }
    }

    private void setTitle(final String text) {
        // Empty text and a header that is not yet connected are ignored silently.
        if(mHeaderInterface != null && !TextUtils.isEmpty(text)) {
            DynamicViewVO vo = new DynamicViewVO();
            vo.attr = new Attr();
            vo.attr.viewType = "text";
            vo.attr.viewValue = text;
            // Posting through runOnUiThread lets setTitle be called from the profile subscription,
            // whatever thread that delivers on.
            mContext.runOnUiThread(() -> mHeaderInterface.setTitle(vo));
        }
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
