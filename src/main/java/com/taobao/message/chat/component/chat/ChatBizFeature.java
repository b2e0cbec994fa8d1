/*
 * Gives each chat feature the page's context on mount and takes it back on unmount.
 * componentWillMount copies the runtime context and page params into protected fields, then
 * registers the feature for notify events and for activity lifecycle callbacks.
 * componentWillUnmount disposes the subscriptions in mDisposables and, if the feature was mounted,
 * undoes both registrations. The event and resume methods are empty hooks for subclasses.
 */
package com.taobao.message.chat.component.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.message.account.AccountContainer;
import com.taobao.message.account.IAccount;
import com.taobao.message.chat.track.ChatTBSUtil;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.layer.LayerManager;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the chat page's extensions (features). When mounted on the page's component group it
 * takes the conversation from the page params ("targetId", "targetType", "targetNick", "bizType",
 * "datasourceType", "conversation_code") and receives the page's notify events, and hears when its
 * page resumes, until unmounted. Bubble events reach intercept first and handleEvent after; true
 * stops the event.
 */
public abstract class ChatBizFeature implements LayerManager.Receiver {

    protected AbsComponentGroup mComponent;
    protected Activity mContext;
    protected Bundle mParam;
    protected String mIdentity;
    protected String mDataSource;
    protected int mBizType;
    protected String mTargetNick;
    protected Target mTarget;
    protected String mConversationCode;
    protected Conversation mConversation;
    protected IAccount mIAccount;
    /**
     * Holds the subscriptions that subclasses make while mounted, such as those on
     * observeComponentById; it is cleared on unmount, which still lets it take new ones.
     */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The application delivers every activity's lifecycle events here, not only this page's.
     */
    private final Application.ActivityLifecycleCallbacks pageCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only the resume of the activity this feature was mounted on reaches onPageResume.
            if (activity == mContext) {
                onPageResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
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
    };

    public abstract String getName();

    public void componentWillMount(AbsComponentGroup host) {
        mComponent = host;
        RuntimeContext runtimeContext = host.getRuntimeContext();
        mContext = runtimeContext.getContext();
        mIdentity = runtimeContext.getIdentifier();
        mParam = runtimeContext.getParam();
        mDataSource = mParam.getString("datasourceType");
        // This is -1 when the params hold no biz type.
        mBizType = mParam.getInt("bizType", -1);
        mTargetNick = mParam.getString("targetNick");
        mTarget = Target.obtain(mParam.getString("targetType"), mParam.getString("targetId"));
        mConversationCode = mParam.getString("conversation_code");
        // A fresh Conversation that carries only the conversation code from the params.
        mConversation = new Conversation();
        mConversation.setConversationCode(mConversationCode);
        mIAccount = AccountContainer.getInstance().getAccount(mIdentity);
        ChatTBSUtil.setChatInfo(mBizType, mTarget.getTargetId());
        // Both registrations come after all fields are set, and componentWillUnmount undoes each
        // of them.
        runtimeContext.getLayerManager().addReceiver(this);
        mContext.getApplication().registerActivityLifecycleCallbacks(pageCallbacks);
    }

    public void componentWillUnmount() {
        mDisposables.clear();
        // Without a prior mount, mComponent is null, so only the subscriptions are cleared.
        if (mComponent != null) {
            mComponent.getRuntimeContext().getLayerManager().removeReceiver(this);
            mContext.getApplication().unregisterActivityLifecycleCallbacks(pageCallbacks);
        }
    }

    /**
     * Emits the component with that id once the page has it.
     */
    protected <T> Observable<T> observeComponentById(String id, Class<T> type) {
        // This works only after componentWillMount has set mComponent, so subclasses call super
        // first, as ExpressionFeature does.
        return mComponent.getComponentById(id, type);
    }

    public boolean intercept(BubbleEvent<?> event) {
        // Both event hooks return false by default, so the event is not stopped.
        return false;
    }

    public boolean handleEvent(BubbleEvent<?> event) {
        return false;
    }

    /**
     * Whether the event is the one of that name.
     */
    protected boolean equalsEvent(BubbleEvent<?> event, String name) {
        // A null event never matches.
        return event != null && TextUtils.equals(event.name, name);
    }

    @Override
    public void onReceive(NotifyEvent<?> event) {
    }

    /**
     * Hook for subclasses, run each time the mounted page's activity resumes.
     */
    protected void onPageResume() {
    }
}
