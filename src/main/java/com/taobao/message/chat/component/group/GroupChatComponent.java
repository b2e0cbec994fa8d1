/*
 * Builds a group-chat screen from a message-flow child and an input child, plus audio recording,
 * audio float, recent-image, expression and more-options children. It routes calls and events
 * between these children and one shared view and presenter. The constructor creates the two core
 * children and the view. componentWillMount creates the other children and stores the conversation
 * in the runtime params. After the base mount it sets child ids, gives the presenter its props,
 * assembles the input and flow children and adds subviews. getChildProps builds per-child props
 * from those same params, and most IChat methods pass straight through to the view.
 */
package com.taobao.message.chat.component.group;

import android.text.TextUtils;
import android.view.View;

import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.api.component.chat.FloatViewHolder;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.expression.ExpressionContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.api.component.recentimage.RecentImageViewContract;
import com.taobao.message.chat.component.audiofloat.AudioFloatOpenComponent;
import com.taobao.message.chat.component.audioinput.AudioRecordComponent;
import com.taobao.message.chat.component.chatinput.feature.draft.DraftFeature;
import com.taobao.message.chat.component.composeinput.ExpressionFeature;
import com.taobao.message.chat.component.composeinput.MessageFlowWithInputOpenView;
import com.taobao.message.chat.component.composeinput.base.AbMessageFlowWithInputOpenPresenter;
import com.taobao.message.chat.component.expression.ExpressionComponent;
import com.taobao.message.chat.component.group.component.GroupMessageFlowComponent;
import com.taobao.message.chat.component.group.feature.input.GroupInputComponent;
import com.taobao.message.chat.component.group.present.GroupMessageFlowWithInputOpenPresenter;
import com.taobao.message.chat.component.pluginpanel.MPMessageMoreOptionsComponent;
import com.taobao.message.chat.component.recentimage.RecentImageComponent;
import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.container.common.component.BaseComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.mvp.BaseReactView;

import java.util.List;

/**
 * 群聊处理component
 */
public class GroupChatComponent extends BaseComponentGroup implements ChatContract.IChat {
    //component的名称
    public static final String NAME = "component.message.group.MessageFlowWithInput";
    //component的id
    public static final String ID = "GroupChatComponent";
    //语音录制的component
    private AudioRecordComponent audioRecordComponent;
    //语音录制浮层component
    private AudioFloatOpenComponent audioFloatOpenComponent;
    /**
     * Recent-image child, created at mount and placed into the view by addRecentImage.
     */
    private RecentImageComponent recentImageComponent;
    //表情component
    private ExpressionComponent expressionComponent;

    /**
     * More-options child, created at mount, placed by addMessageMoreOptionMenu and shown or hidden
     * through setMessageMoreOptionMenuVisibility.
     */
    private MPMessageMoreOptionsComponent messageMoreOptionsComponent;
    //群聊的消息流component
    private MessageFlowContract.IMessageFlow messageFlowOpenComponent;
    //群聊界面的输入框component
    private InputContract.IInput chatInputOpenComponent;
    //presenter
    private AbMessageFlowWithInputOpenPresenter messageFlowWithInputOpenPresenter;
    //view
    private MessageFlowWithInputOpenView messageFlowWithInputOpenView;

    /**
     * Both core children must be assigned before getViewImpl runs. The view is built from them,
     * and getViewImpl keeps the first instance it makes, so a view created earlier would be built
     * from null children for good.
     */
    public GroupChatComponent() {
        messageFlowOpenComponent = new GroupMessageFlowComponent();
        chatInputOpenComponent = new GroupInputComponent();
        //提前创建view
        getViewImpl();
    }

    /**
     * 生命周期
     */
    @Override
    public void componentWillMount(Object o) {
        // getPresenterImpl passes the audio, audio-float, recent-image and options fields to the
        // presenter when it first builds it. The presenter therefore gets whatever these fields
        // hold at that moment.
        audioRecordComponent = new AudioRecordComponent();
        audioFloatOpenComponent = new AudioFloatOpenComponent();
        recentImageComponent = new RecentImageComponent();
        expressionComponent = new ExpressionComponent(getRuntimeContext().getIdentifier(), "im_bc", getRuntimeContext().getContext(), null);
        messageMoreOptionsComponent = new MPMessageMoreOptionsComponent();
        // The conversation and its code are stored only when the props are
        // MessageFlowContract.Props with a non-null conversation. getChildProps later reads
        // "conversation_code" back from these params for the recent-image and input children.
        if (o instanceof MessageFlowContract.Props) {
            MessageFlowContract.Props props = (MessageFlowContract.Props) o;
            if (props.getConversation() != null) {
                getRuntimeContext().getParam().putSerializable("conversation", props.getConversation());
                getRuntimeContext().getParam().putString("conversation_code", props.getConversation().getConversationCode());
            }
        }

        addExtension(new DraftFeature());//草稿
        addExtension(new ExpressionFeature()); //表情

        // The fixed ids for the input, flow and expression children are set after the base mount
        // and before those children are assembled.
        super.componentWillMount(o);
        if (chatInputOpenComponent instanceof AbsComponent) {
            ((AbsComponent) chatInputOpenComponent).setId("DefaultChatInputComponent");
        }
        if (messageFlowOpenComponent instanceof AbsComponent) {
            ((AbsComponent) messageFlowOpenComponent).setId("DefaultMessageFlowComponent");
        }
        expressionComponent.setId("DefaultExpressionComponent");
        // Nothing else in this class sets the presenter field except getPresenterImpl, so this
        // call relies on that method having already run.
        messageFlowWithInputOpenPresenter.setProps();
        // The input and message-flow children are assembled before the view adds its subviews.
        assembleComponent(chatInputOpenComponent);
        assembleComponent(messageFlowOpenComponent);
        messageFlowWithInputOpenView.addSubViews();
    }

    /**
     * 生成子component的入参
     */
    @Override
    protected Object getChildProps(String id, Object o) {
        // The cast assumes every caller passes MessageFlowContract.Props. Another type throws
        // ClassCastException, and null fails on getBizType for the two ids matched below. Any
        // other id gets o back unchanged.
        MessageFlowContract.Props props = (MessageFlowContract.Props) o;
        if ("component.message.chat.recentImage".equals(id)) {
            // The recent-image child gets the biz type plus the conversation code saved at mount.
            return new RecentImageViewContract.Props(props.getBizType(), getRuntimeContext().getParam().getString("conversation_code"));
        }
        // For the input child, biz type, entity type and target are copied from the parent props,
        // and the panel is always enabled. The code and the initial text come from runtime params,
        // and this class never writes the "inputText" key.
        if ("component.message.group.input".equals(id)) {
            InputContract.Props inputProps = new InputContract.Props();
            inputProps.setBizType(props.getBizType());
            inputProps.setEntityType(props.getEntityType());
            inputProps.setTarget(props.getTarget());
            inputProps.setEnablePanel(true);
            inputProps.setCcode(getRuntimeContext().getParam().getString("conversation_code"));
            inputProps.setInitText(getRuntimeContext().getParam().getString("inputText"));
            return inputProps;
        }
        return o;

    }

    public void addRecentImage() {
        messageFlowWithInputOpenView.addRecentImage(recentImageComponent);
    }

    public void addAudioFloat() {
        messageFlowWithInputOpenView.addAudioFloat(audioFloatOpenComponent);
    }

    public void addMessageMoreOptionMenu() {
        messageFlowWithInputOpenView.addMessageMoreOptionMenu(messageMoreOptionsComponent);
    }

    @Override
    public void addInputHeader(View headerView, boolean influenceHeight) {
        messageFlowWithInputOpenView.addChatInputHeader(headerView, influenceHeight);
    }

    @Override
    public void addInputHeader(View headerView, boolean influenceHeight, int index, int weight) {
        messageFlowWithInputOpenView.addChatInputHeader(headerView, influenceHeight,index,weight, false);

    }

    //动画移动
    @Override
    public void addInputHeaderWithAnimation(View headerView, boolean influenceHeight) {
        messageFlowWithInputOpenView.addChatInputHeaderWithAnimation(headerView, influenceHeight);
    }

    @Override
    public void removeInputHeader(View headerView, boolean influenceHeight) {
        messageFlowWithInputOpenView.removeChatInputHeader(headerView, influenceHeight);
    }

    @Override
    public List<FloatViewHolder> getInputHeaders() {
        return messageFlowWithInputOpenView.getInputHeaders();
    }

    @Override
    public boolean containInputHeader(String name) {
        return messageFlowWithInputOpenView.containInputHeader(name);
    }

    @Override
    public void onReceive(NotifyEvent event) {
        // The base class handles the event first. Header add and remove events then always pass
        // influenceHeight true. Objects that are not Views are ignored, which also covers null.
        super.onReceive(event);
        switch (event.name) {
            case "event.input.header.remove":
                if (event.object != null && event.object instanceof View) {
                    removeInputHeader((View) event.object, true);
                }
                break;
            case "event.input.header.add":
                if (event.object != null && event.object instanceof View) {
                    addInputHeader((View) event.object, true);
                }
                break;
            default:
        }
    }

    /**
     * 获取view实例
     */
    @Override
    protected BaseReactView getViewImpl() {
        // The constructor already creates the view, so every later call returns that same
        // instance.
        if (messageFlowWithInputOpenView == null) {
            messageFlowWithInputOpenView = new MessageFlowWithInputOpenView(chatInputOpenComponent, messageFlowOpenComponent);
        }
        return messageFlowWithInputOpenView;
    }

    /**
     * 获取presenter实例
     */
    @Override
    protected AbMessageFlowWithInputOpenPresenter getPresenterImpl() {
        // The presenter is built once and captures the child fields as they stand at first call,
        // including any that are still null.
        if (messageFlowWithInputOpenPresenter == null) {
            messageFlowWithInputOpenPresenter = new GroupMessageFlowWithInputOpenPresenter(this, chatInputOpenComponent, messageFlowOpenComponent,
                    audioRecordComponent, audioFloatOpenComponent, recentImageComponent, messageMoreOptionsComponent);
        }
        return messageFlowWithInputOpenPresenter;
    }

    @Override
    protected Object getModelImpl() {
        // No model is used by this component.
        return null;
    }

    /**
     * 在语音录制模式下
     */
    @Override
    public boolean isAudioMode() {
        // Audio mode is a reference check: the recorder's UI view is the very object the input
        // uses as its edit input. The result is false while either component is null, such as
        // before mount for the recorder.
        return (audioRecordComponent != null && chatInputOpenComponent != null && audioRecordComponent.getUIView() == chatInputOpenComponent
                .getEditInput());
    }

    @Override
    public void setChatInputVisibility(boolean isVisible) {
        messageFlowWithInputOpenView.setChatInputVisibility(isVisible);
    }

    public void setMessageMoreOptionMenuVisibility(boolean isMessageMoreOptionMenuVisibile) {
        messageFlowWithInputOpenView.setMessageMoreOptionMenuVisibility(isMessageMoreOptionMenuVisibile);
    }

    @Override
    public MessageFlowContract.IMessageFlow getMessageFlowInterface() {
        return messageFlowOpenComponent;
    }

    @Override
    public ExpressionContract.IExpression getExpressionInterface() {
        // The expression child is created in componentWillMount, so this must only be called after
        // mount. It is assembled on first request only, and a non-null parent means it is already
        // attached.
        if (expressionComponent.getParent() == null) {
            //使用时尚未添加，则执行添加
            assembleComponent(expressionComponent);
        }
        return expressionComponent;
    }

    /**
     * 将事件交给语音录制或语音浮层component处理
     */
    @Override
    public boolean handleEvent(BubbleEvent event) {
        // The base handler runs first, and a child only sees the event when the base returns
        // false. For example, an unhandled "voice_state_changed" goes to the recorder, and any
        // other unhandled event goes to the audio-float child. Before mount, both children are
        // null and only the base handles the event.
        if (TextUtils.equals(event.name, "voice_state_changed")
                && audioRecordComponent != null) {
            return super.handleEvent(event) || audioRecordComponent.handleEvent(event);

        } else if (audioFloatOpenComponent != null) {

            return super.handleEvent(event) || audioFloatOpenComponent.handleEvent(event);
        }
        return super.handleEvent(event);
    }

    @Override
    public InputContract.IInput getInputInterface() {
        return chatInputOpenComponent;
    }

    @Override
    public void componentWillUnmount() {
        // The null check covers unmounting before any presenter was built. end runs only after the
        // base unmount finishes.
        super.componentWillUnmount();
        if(messageFlowWithInputOpenPresenter != null) {
            messageFlowWithInputOpenPresenter.end();
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
