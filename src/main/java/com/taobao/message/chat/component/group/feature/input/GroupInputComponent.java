/*
 * Runs the group chat input area by pairing a lazily built view, presenter and model and passing
 * every input call on to one of them. On mount, when the panel is enabled, it loads toolbar items
 * either from the per-role item config in the props or asynchronously from the shared
 * ChatInputProvider. It saves the resulting config under the runtime identifier and pushes it into
 * model, view and presenter. It also registers on EventBus and checks group membership: a
 * disbanded group or a user who is not a member hides the panel and posts IsInGroupEvent(false),
 * while a member gets the group name broadcast and an @-candidate list filled with profile
 * avatars. Notify events replace panel items or the text, and item-click bubble events clear
 * new-tip marks.
 */
package com.taobao.message.chat.component.group.feature.input;

import android.text.Editable;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.component.chatinput.ChatInputConfig;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.component.chatinput.model.ChatInputModel;
import com.taobao.message.chat.component.chatinput.presenter.ChatInputPresenter;
import com.taobao.message.chat.component.chatinput.view.IChatInputView;
import com.taobao.message.chat.component.composeinput.config.ChatInputConfigManager;
import com.taobao.message.chat.component.composeinput.config.ChatInputConfigUtil;
import com.taobao.message.chat.component.composeinput.config.ChatInputProvider;
import com.taobao.message.chat.component.group.event.GroupInfoChangeEvent;
import com.taobao.message.chat.component.group.event.GroupNameChangeEvent;
import com.taobao.message.chat.component.group.event.IsInGroupEvent;
import com.taobao.message.chat.component.group.feature.input.at.model.GroupChatMember;
import com.taobao.message.chat.component.group.feature.input.view.GroupChatInputView;
import com.taobao.message.chat.component.group.util.GroupMemberService;
import com.taobao.message.container.common.component.BaseComponent;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.mvp.BaseState;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.ThreadPoolManager;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupDetailInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupStatus;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * function：群聊输入组件
 **/
public class GroupInputComponent extends BaseComponent<InputContract.Props, BaseState, GroupChatInputView, ChatInputPresenter, ChatInputModel> implements InputContract.IInput {
    public static final String ID = "GroupChatInputComponent";
    /**
     * Returned by getName as this component's name.
     */
    public static final String NAME = "component.message.group.input";

    /**
     * 事件名称
     */
    public static final String EVENT_INPUT_PANEL_UPDATE = "event.input.panel.update";
    /**
     * Notify event whose strArg0 becomes the input text; onReceive matches it and the panel-update
     * name above.
     */
    public static final String EVENT_SET_INPUT_TEXT = "event.input.text.set";

    /**
     * Only getViewImpl assigns this, and the constructor calls it, so the field is non-null once
     * an instance exists.
     */
    private GroupChatInputView groupChatInputView;
    /**
     * Built over the same view and model instances that the component hands out, so all three
     * share state.
     */
    private ChatInputPresenter chatInputPresenter;
    private ChatInputModel chatInputModel;

    /**
     * Creates the view eagerly so enableSoftKeyBoardForSendMsg, which reads the field directly,
     * can run before any other accessor.
     */
    public GroupInputComponent() {
        getViewImpl();
    }

    @Override
    public void componentWillMount(InputContract.Props props) {
        super.componentWillMount(props);
        // Items load only for an enabled panel: a non-empty items config is resolved by role in
        // loadItems, otherwise the provider is queried on a background thread.
        if (props.isEnablePanel()) {
            if (!CollectionUtil.isEmpty(mProps.getItemsConfig())) {
                loadItems();
            } else {
                preLoadChatInputConfig();
            }
        }
        // Initial text is applied only when non-empty, so a null or empty value leaves whatever
        // the view already holds.
        if (!TextUtils.isEmpty(props.getInitText())) {
            getViewImpl().setInputText(props.getInitText());
        }

        // Registering before the first status query lets a later GroupInfoChangeEvent re-run the
        // membership check through onEvent.
        EventBus.getDefault().register(this);
        initGroupInputStatus();
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();

        // Checked first so an unmount without a matching register does not try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Additions and removals go through the presenter, while lookups such as containsChatInputItem
     * query the model directly.
     */
    @Override
    public void addChatInputTool(ChatInputItemVO tool) {
        getPresenterImpl().addChatInputItem(tool);
    }

    @Override
    public boolean containsChatInputItem(String actionName) {
        return getModelImpl().containsChatInputItem(actionName);
    }

    @Override
    public ChatInputItemVO removeChatInputTool(String actionName) {
        return getPresenterImpl().removeChatInputItem(actionName);
    }

    @Override
    public CharSequence getInputText() {
        return getViewImpl().getInputText();
    }

    @Override
    public Editable getInputEditableText() {
        return getViewImpl().getInputEditableText();
    }

    @Override
    public List<Target> getAtTargets() {
        // getViewImpl creates the view when absent, so this null check always passes here.
        return Objects.requireNonNull(getViewImpl()).getAtTargets();
    }

    @Override
    public boolean isAtAll() {
        return Objects.requireNonNull(getViewImpl()).isAtAll();
    }

    @Override
    public void clearAtTargets() {
        Objects.requireNonNull(getViewImpl()).clearAtTargets();
    }

    @Override
    public void setSelection(int index) {
        getViewImpl().setSelection(index);
    }

    @Override
    public int getInputSelectionStart() {
        return getViewImpl().getInputSelectionStart();
    }

    @Override
    public void deleteInputChar() {
        getViewImpl().deleteInputChar();
    }

    @Override
    public void setInputText(CharSequence text) {
        getViewImpl().setInputText(text);
    }

    @Override
    public void setInputTextHint(CharSequence text) {
        getViewImpl().setInputTextHint(text);
    }

    @Override
    public void cleanInputText() {
        getViewImpl().cleanInputText();
    }

    @Override
    public void replaceContent(View view) {
        getViewImpl().replaceContent(view);
    }

    @Override
    public void replaceEditInput(View view) {
        getViewImpl().replaceEditInput(view);
    }

    @Override
    public View getEditInput() {
        return getViewImpl().getEditInput();
    }

    @Override
    public void coverEditInput(View v) {
        getViewImpl().coverEditInput(v);
    }

    @Override
    public void showSoftInput() {
        getViewImpl().showSoftInput();
    }

    @Override
    public void showContent() {
        getViewImpl().showContent();
    }

    @Override
    public boolean hideContentAndSoftInput() {
        return getViewImpl().hideContentAndSoftInput();
    }

    @Override
    public void showExtendPanel() {
        getViewImpl().showExtendPanel();
    }

    @Override
    public void cleanSelect(View view) {
        getViewImpl().cleanSelect(view);
    }

    @Override
    public void requestFocus(boolean alwaysShow) {
        getViewImpl().requestFocus(alwaysShow);
    }

    @Override
    public void hideInputPanel() {
        getViewImpl().hideInputPanel();
    }

    @Override
    public List<ChatInputItemVO> loadInputData() {
        return getModelImpl().loadInputData();
    }

    @Override
    public List<ChatInputItemVO> loadPanelData() {
        return getModelImpl().loadPanelData();
    }

    @Override
    public boolean isExpanding() {
        return getViewImpl().isExpanding();
    }

    @Override
    public View getViewByPosition(IChatInputView.ChatInputPosition panel) {
        return getViewImpl().getViewByPosition(panel);
    }

    @Override
    public void updateConfig(ChatInputConfig config) {
        // The same config object goes to model, view and presenter, in that order.
        getModelImpl().updateConfig(config);
        getViewImpl().updateConfig(config);
        getPresenterImpl().updateConfig(config);
    }



    @Override
    public void enableSoftKeyBoardForSendMsg(boolean bEnable) {
        // Uses the field directly; the constructor has already created it.
        groupChatInputView.enableKeyboardForSendMsg(bEnable);
    }

    @Override
    protected GroupChatInputView getViewImpl() {
        // Lazy creation; repeated calls return the same instance.
        if (groupChatInputView == null) {
            groupChatInputView = new GroupChatInputView();
        }
        return groupChatInputView;
    }

    @Override
    protected ChatInputPresenter getPresenterImpl() {
        if (chatInputPresenter == null) {
            // Calling this also creates the view and model if they do not exist yet.
            chatInputPresenter = new ChatInputPresenter(getViewImpl(), getModelImpl());
        }
        return chatInputPresenter;
    }

    @Override
    protected ChatInputModel getModelImpl() {
        if (chatInputModel == null) {
            chatInputModel = new ChatInputModel();
        }
        return chatInputModel;
    }

    @Override
    public void onReceive(NotifyEvent<?> event) {
        super.onReceive(event);
        // Any other event name is left to the base class handling above.
        switch (event.name) {
            case EVENT_INPUT_PANEL_UPDATE:
                // The payload map is read under the "panel" key in updateInputButton.
                updateInputButton(event.data);
                break;
            case EVENT_SET_INPUT_TEXT:
                setInputText(event.strArg0);
                break;
            default:
                break;
        }
    }

    /**
     * 更新扩展item
     *
     * @param data
     */
    private void updateInputButton(Map<String, Object> data) {
        try {
            // Only a List under "panel" is applied; any other value leaves the items unchanged.
            if (data.get("panel") instanceof List) {
                // The cast is unchecked, so a null map or an element that is not a ChatInputItemVO
                // throws inside the loop; the catch below logs it and nothing is applied.
                List<ChatInputItemVO> items = (List<ChatInputItemVO>) data.get("panel");
                // A fresh config is built holding exactly the listed items, in list order.
                ChatInputConfig chatInputConfig = new ChatInputConfig();
                for (int i = 0; i < items.size(); i++) {
                    chatInputConfig.addChatInputTool(items.get(i));
                }

                // Saved under the runtime identifier before being applied locally, matching
                // loadItems and asyncLoadInputData.
                ChatInputConfigUtil.updateConfig(getRuntimeContext().getIdentifier(), chatInputConfig);
                updateConfig(chatInputConfig);
            }
        } catch (Exception e) {
            MsgLog.e("AbsComponent", e.toString());
        }
    }

    private void loadItems() {
        if (!CollectionUtil.isEmpty(mProps.getItemsConfig())) {
            ChatInputConfig config = new ChatInputConfig();
            // The role key indexes the props item config; a failure resolving it falls back to
            // "role_-1". If that key has no array, the map step yields an empty one, and subscribe
            // then falls back to the provider load. For example, an error gives "role_-1", which
            // has no entry, so preLoadChatInputConfig runs.
            ChatInputConfigUtil.parseRoleKey(getRuntimeContext().getIdentifier(), getProps().getEntityType(), getProps().getTarget())
                    .onErrorReturn(throwable -> "role_-1")
                    .map(role -> {
                        JSONArray jsonArray = mProps.getItemsConfig().getJSONArray(role);
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        return jsonArray;
                    })
                    .subscribe(array -> {
                        if (!CollectionUtil.isEmpty(array)) {
                            for (int i = 0; i < array.size(); i++) {
                                // Each JSON element is converted to a ChatInputItemVO and added in
                                // array order.
                                config.addChatInputTool(array.getObject(i, ChatInputItemVO.class));
                            }
                            ChatInputConfigUtil.updateConfig(getRuntimeContext().getIdentifier(), config);
                            updateConfig(config);
                        } else {
                            preLoadChatInputConfig();
                        }
                    }, throwable -> MessageLog.e("AbsComponent", throwable.toString()));
        }
    }

    /**
     * 事件处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatch(BubbleEvent<?> event) {
        // Only an item-click event carrying a ChatInputItemVO clears new-tip marks first; every
        // event, matched or not, is then passed to the base dispatch.
        if (event != null && event.object instanceof ChatInputItemVO && TextUtils.equals("event.message.input.itemClick",
                event.strArg0)) { //输入区域itemclick回调
            ChatInputItemVO chatInputItemVO = (ChatInputItemVO) event.object;
            chatInputItemMarkClicked(chatInputItemVO);//对应角标处理
        }
        return super.dispatch(event);
    }

    private void preLoadChatInputConfig() {
        // The provider call runs on a pool thread; its result is posted back to the main thread
        // before the config and view are touched.
        ThreadPoolManager.getInstance().doAsyncRun(new BaseRunnable() {
            @Override
            public void execute() {
                asyncLoadInputData();
            }
        });
    }

    private void asyncLoadInputData() {
        // Start time for the load-cost log written after the config is applied.
        final long start = System.currentTimeMillis();
        ChatInputProvider provider = ChatInputConfigManager.getInstance().getChatInputProvider();
        // With no provider registered, nothing is loaded and the async-mount event is never
        // dispatched.
        if (provider != null) {
            provider.getChatInputItemList(new ChatInputProvider.IChatInputProviderListener() {
                @Override
                public void onLoad(List<ChatInputItemVO> inputItemVOList, List<ChatInputItemVO> extendPanelItemVOList) {
                    UIHandler.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Input-bar items and then extend-panel items go into one config. An
                            // empty or null list is logged but the rest is still applied, so two
                            // empty lists produce an empty config.
                            ChatInputConfig chatInputConfig = new ChatInputConfig();
                            if (null != inputItemVOList && inputItemVOList.size() > 0) {
                                for (ChatInputItemVO item : inputItemVOList) {
                                    chatInputConfig.addChatInputTool(item);
                                }
                            } else {
                                MessageLog.e("AbsComponent", "inputItemVOList is empty!");
                            }

                            if (null != extendPanelItemVOList && extendPanelItemVOList.size() > 0) {
                                for (ChatInputItemVO item : extendPanelItemVOList) {
                                    chatInputConfig.addChatInputTool(item);
                                }
                            } else {
                                MessageLog.e("AbsComponent", "extendPanelItemVOList is empty!");
                            }

                            ChatInputConfigUtil.updateConfig(getRuntimeContext().getIdentifier(), chatInputConfig);
                            updateConfig(chatInputConfig);
                            // Logs elapsed milliseconds from the start of asyncLoadInputData to
                            // this point.
                            MessageLog.e("WeiYuOpt","loadChatInputConfigData cost:"+(System.currentTimeMillis() - start));
                            //输入区域数据加载完成后通知异步挂载
                            dispatch(new BubbleEvent<>("event.base.frame.asyncMount", this));
                        }
                    });
                }
            });
        }
    }

    /**
     * 输入区域 itemClick 回调方法
     * <p>
     * 角标消除处理
     *
     * @param chatInputItemVO
     */
    private void chatInputItemMarkClicked(ChatInputItemVO chatInputItemVO) {
        // Drops the stored new-tip URL for the clicked item under the runtime identifier.
        ChatInputConfigUtil.clearItemNewTipUrl(getRuntimeContext().getIdentifier(), chatInputItemVO);
        // The "plus" item keeps its flag here because it is recomputed below from the panel items.
        if (!"plus".equals(chatInputItemVO.actionName)) {
            chatInputItemVO.showNewTip = false;
        }

        //item 是more里边的、回调update我的数据角标
        List<ChatInputItemVO> extendPanelItemVOList = loadPanelData();
        ChatInputItemVO inputItemVO_more = null;
        List<ChatInputItemVO> inputItemVOList = loadInputData();

        // Finds the "plus" entry in the input bar; if several exist, the last one is used.
        for (ChatInputItemVO item : inputItemVOList) {
            if ("plus".equals(item.actionName)) {
                inputItemVO_more = item;
            }
        }

        // Sets the plus mark to whether any panel item still shows a new tip. For example, a panel
        // with one item still flagged keeps plus on, and a panel with none clears it. Nothing
        // changes if either list or the plus item is missing.
        if (extendPanelItemVOList != null && inputItemVO_more != null) {
            boolean isShowRedTip = false;
            for (ChatInputItemVO item : extendPanelItemVOList) {
                if (item.showNewTip) {
                    isShowRedTip = true;
                    break;
                }
            }
            inputItemVO_more.showNewTip = isShowRedTip;
        }


        // The persisted "new" state is cleared only when the clicked item's tip is now off. A
        // click on "plus" while a panel item is still flagged leaves it set.
        if (!chatInputItemVO.showNewTip) {
            ChatInputConfigUtil.clearItemNew(getRuntimeContext().getIdentifier(), chatInputItemVO);
        }
    }

    private void initGroupInputStatus() {
        // The group id comes from the runtime params and is reused in every IsInGroupEvent posted
        // below.
        final long groupId = getRuntimeContext().getParam().getLong("group_id");
        GroupMemberService.getInstance().queryGroupMemberInfo(groupId, new GroupMemberService.GroupMemberInfoCallback() {
            @Override
            public void onGroupMemberInfoGet(final GroupDetailInfo info) {
                List<GroupDetailInfo.UserInfo> members = info.userList;
                // A disbanded group or a current user missing from the member list hides the
                // input. It is posted with zero delay so it runs on a later turn of that handler,
                // not inline, and IsInGroupEvent(false) is posted straight away.
                if (info.status == GroupStatus.Disband || !checkInGroup(members)) {
                    Handler_.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(getViewImpl()).hideInputPanel();
                        }
                    }, 0);
                    EventBus.getDefault().post(new IsInGroupEvent(false, groupId));
                    return;
                }
                final String groupName = info.groupName;
                // Posted only for groups that passed the check above.
                EventBus.getDefault().post(new GroupNameChangeEvent(groupName));
                final List<GroupChatMember> groupChatMembers = new ArrayList<>();
                if (members != null && !members.isEmpty()) {
                    for (GroupDetailInfo.UserInfo member : members) {
                        // Each member starts with an empty avatar URL and its role value as a
                        // string; avatars are filled in once profiles arrive.
                        groupChatMembers.add(new GroupChatMember(member.loginId, "", member.role.getValue() + ""));
                    }
                    //拼接Params参数
                    List<ProfileTarget> profileParams = new ArrayList<>(groupChatMembers.size());
                    for (GroupChatMember member : groupChatMembers) {
                        profileParams.add(new ProfileTarget("cnalichn", member.getLoginId(), ""));
                    }
                    MsgLog.d("AbsComponent", "queryGroupMemberInfo onData profileParams: " + profileParams);
                    // REMOTE_WHILE_INVALID_LOCAL chooses how listProfile balances local and remote
                    // data.
                    getProfileService().listProfile(profileParams, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
                        @Override
                        public void onData(List<Profile> profiles) {
                            // Each profile is matched to members by login id in a nested loop,
                            // giving every matching member that avatar. Members without a profile
                            // keep "". The @ list is set up only when at least one profile came
                            // back.
                            if (profiles != null && !profiles.isEmpty()) {
                                for (Profile profile : profiles) {
                                    for (GroupChatMember groupChatMember : groupChatMembers) {
                                        if (groupChatMember.getLoginId().equals(profile.getProfileTarget().targetLoginId)) {
                                            groupChatMember.setAvatarUrl(profile.getAvatarURL());
                                        }
                                    }
                                }
                                MsgLog.d("AbsComponent", "queryGroupMemberInfo onData mGroupChatMembers: " + groupChatMembers);
                                //初始化@候选成员列表
                                Objects.requireNonNull(getViewImpl()).initAtMembers(groupChatMembers);
                            }

                        }

                        @Override
                        public void onComplete() {
                            MsgLog.d("AbsComponent", "queryGroupMemberInfo listProfile onComplete");
                        }

                        @Override
                        public void onError(String errorcode, String errorMsg, Object errorState) {
                            MsgLog.d("AbsComponent", "queryGroupMemberInfo listProfile onError");
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object errorData) {
                // Handles the failure case by error kind. FAIL_BIZ_CUSTOM_FAIL is treated like
                // leaving the group, ANDROID_SYS_NO_NETWORK only shows the message as a toast and
                // keeps the panel, and other ResultCode values do nothing.
                MsgLog.d("AbsComponent", "queryGroupMemberInfo onError");
                try {
                    // errorData that is not a ResultCode, including null, is handled like leaving
                    // the group.
                    if (errorData instanceof ResultCode) {
                        ResultCode resultCode = (ResultCode) errorData;
                        // A null passthroughErrorCode throws here, and the catch below only logs
                        // it.
                        if (resultCode.passthroughErrorCode.equals("FAIL_BIZ_CUSTOM_FAIL")) {
                            Handler_.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Objects.requireNonNull(getViewImpl()).hideInputPanel();
                                }
                            }, 0);
                            EventBus.getDefault().post(new IsInGroupEvent(false, groupId));
                        } else if (resultCode.passthroughErrorCode.equals("ANDROID_SYS_NO_NETWORK")) {
                            ToastUtil.showToast(errorMessage, true);
                        }
                    } else {
                        Handler_.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Objects.requireNonNull(getViewImpl()).hideInputPanel();
                            }
                        }, 0);
                        EventBus.getDefault().post(new IsInGroupEvent(false, groupId));
                    }
                } catch (Exception e) {
                    MsgLog.e("AbsComponent", e.toString());
                }
            }
        });
    }

    private boolean checkInGroup(List<GroupDetailInfo.UserInfo> members) {
        // True only when some member's loginId equals the signed-in user's login id; a null or
        // empty list gives false.
        String lid = AliMemberHelper.getService().getLoginId();
        if (members != null && !members.isEmpty()) {
            for (GroupDetailInfo.UserInfo member : members) {
                if (TextUtils.equals(member.loginId, lid)) {
                    return true;
                }
            }
        }

        return false;
    }

    private IProfileServiceFacade getProfileService() {
        // Resolved again on every call from the current user id, so it follows account changes
        // between queries.
        String accountId = AliMemberHelper.getService().getUserId();
        String identifier = TaoIdentifierProvider.getIdentifier(accountId);
        return MsgSdkAPI.getInstance().getDataService(identifier, "im_bc").getProfileService();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(GroupInfoChangeEvent event) {
        initGroupInputStatus();
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        // Returned as this component's version.
        return 0;
    }
}
