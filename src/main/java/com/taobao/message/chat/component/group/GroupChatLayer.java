/*
 * Builds a full-screen group chat layer. On mount it reads the group and target from the runtime
 * params, inflates its layout, and waits for the runtime context to emit the group message-flow
 * component. When that component arrives, its view is recoloured and added to the message
 * container, and a bottom-bar request for the group id may render a server protocol as a header
 * above the input. EventBus events update the title and the in-group flag; if the user is no
 * longer in the group, the settings button and the bottom bar are removed. Unmounting unregisters
 * from EventBus, drops the subscriptions and leaves the group conversation.
 */
package com.taobao.message.chat.component.group;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.cyber.v2.container.ContainerRenderer;
import com.alibaba.wireless.cyber.v2.container.IContainerRenderer;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.model.Protocol;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatConstants;
import com.taobao.message.chat.component.composeinput.config.ChatInputProvider;
import com.taobao.message.chat.component.composeinput.dynamic.ChatConfigManager;
import com.taobao.message.chat.component.group.event.GroupNameChangeEvent;
import com.taobao.message.chat.component.group.event.IsInGroupEvent;
import com.taobao.message.chat.component.group.feature.input.ChatInputProviderImpl;
import com.taobao.message.chat.page.chat.chatparser.ParseParamTransformer;
import com.taobao.message.chat.request.MtopAliWwCbuWwImChatPageDataResponse;
import com.taobao.message.chat.request.RequestService;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.layer.BaseLayer;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.uikit.popup.LayerAnim;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Objects;

/**
 * Registered under NAME. getChildProps supplies props to the group message-flow child, and the
 * injected IChat field is the handle used to add and remove the input header.
 */
public class GroupChatLayer extends BaseLayer {
	/**
	 * Set by the binder and by the subscription in initView. The header methods post calls on it,
	 * and they only run after the subscription has assigned it: addInputHeader is called from
	 * inside that subscription, and removal needs mBottomBar, which only addInputHeader sets.
	 */
	public ChatContract.IChat mMessageFlowWithInputOpenComponent;

	public static final String KEY_GUIDE_SHOW = "hasShownGuide";
	private Activity mActivity;

	public static final String NAME = "layer.message.chat.grouplayer";
	public static final String DEFAULT_ID = "mpm_chat_page_gfzschat";
	private static final String TAG = "GroupChatLayer";
	View superView;
	/**
	 * Stays null until addInputHeader renders a bottom bar. The IsInGroupEvent handler uses it to
	 * remove that same view from the input.
	 */
	View mBottomBar;
	private ImageView icon;
	protected Target mTarget;
	protected String mTargetNick;
	protected String mEntityType;
	protected int mBizType;
	protected String mDataSource;
	private boolean hasShownTools;
	boolean hasStartedAnim;
	private LayerAnim mAnim;
	private TextView mTitleView;
	private LinearLayout mChatLayer;
	private ViewGroup mViewContainer;
	private ViewGroup messageContainer;
	private TUrlImageView mBkImageView;
	private ImageService imageService;
	private View mRootView;
	private ImageView more;
	private AlibabaImageView headView;
	private ImageView headerViewSmall;
	private ImageView closeView;
	ChatInputProvider dynamicChatInputProvider;
	private FrameLayout mMsgHead;
	/**
	 * Becomes true the first time a qualifying input event arrives; nothing in this class resets
	 * it.
	 */
	private boolean isExpanded = false;
	private GroupChatComponent chat;
	ChatContract.IChat mMessageFlowWithInput;
	/**
	 * Holds the component subscriptions, so their callbacks stop once componentWillUnmount clears
	 * them.
	 */
	private CompositeDisposable mDisposables = new CompositeDisposable();
	/**
	 * Starts true. An IsInGroupEvent for this group overwrites it, and addInputHeader returns
	 * early when it is false, so a bottom-bar response that arrives after leaving is not shown.
	 */
	boolean mIsInGroup = true;

	private String mGroupName;
	/**
	 * Read from the group_id param, and 0 when that key is absent. It is used for the bottom-bar
	 * request, the settings link, event matching and leaving the conversation.
	 */
	private long mGroupId = 0;

	@Override
	public void componentWillMount(Object props) {
		super.componentWillMount(props);
		imageService = ServiceManager.get(ImageService.class);
		mActivity = getRuntimeContext().getContext();
		registerInputProvider();
		initData();
		initView();
		// Subscribes to the DefaultChatComponent emission with an empty consumer; the disposable
		// is kept so unmount releases it.
		mDisposables.add(getRuntimeContext().getComponent("component.message.group.MessageFlowWithInput", "DefaultChatComponent").ofType(ChatContract.IChat.class).subscribe(new Consumer<ChatContract.IChat>() {
			@Override
			public void accept(ChatContract.IChat o) {
			}
		}));

		// Registered after initView, so the event handlers, which touch views such as more, only
		// run once those views exist.
		EventBus.getDefault().register(this);
	}

	@Override
	public void componentWillUnmount() {
		super.componentWillUnmount();
		// Guarded by isRegistered, so unregister is only called for a layer that is currently
		// registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		mDisposables.clear();
		leaveGroup();
	}

	private void initView() {
		// Inflated without a parent; the container obtains this view through getUIView.
		mRootView = LayoutInflater.from(mActivity).inflate(R.layout.layer_group_chat, null, false);
		mViewContainer = (ViewGroup) mRootView.findViewById(R.id.msg_container);
		mTitleView = (TextView) mRootView.findViewById(R.id.groupchat_title);
		mMsgHead = (FrameLayout) mRootView.findViewById(R.id.msgHead);
		closeView = (ImageView) mRootView.findViewById(R.id.close_btn);
		headerViewSmall = (ImageView) mRootView.findViewById(R.id.header_mini);
		icon = (ImageView) mRootView.findViewById(R.id.icon);
		more = (ImageView) mRootView.findViewById(R.id.more);
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens group settings for the current mGroupId, which is 0 when the group_id
				// param was missing.
				Navn.from().to(Uri.parse("http://im.example/synergia/GroupSetting?groupId=" + mGroupId));
			}
		});
		mChatLayer = (LinearLayout) mRootView.findViewById(R.id.chatLayer);

		headView = (AlibabaImageView) mRootView.findViewById(R.id.header);
		mRootView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				close();
			}
		});

		messageContainer = (ViewGroup) mRootView.findViewById(R.id.messageflow_container);

		// A null name leaves the title view as inflated, while an empty name makes setTitle hide
		// it.
		if (mGroupName != null) {
			setTitle(mGroupName);
		}

		// Each emitted IChat becomes the active component: it is assembled as a child, its view is
		// forced to a light background and added full-size, aligned to the bottom of the
		// container, and then the bottom bar for this group is fetched. The error consumer logs
		// the failure and rethrows only in debug builds.
		mDisposables.add(
				getRuntimeContext().getComponent("component.message.group.MessageFlowWithInput", "GroupChatComponent").ofType(ChatContract.IChat.class).subscribe(new Consumer<ChatContract.IChat>() {
					@Override
					public void accept(ChatContract.IChat chat) {
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						mMessageFlowWithInputOpenComponent = chat;
						beforeComponentLoaded();
						assembleComponent(mMessageFlowWithInputOpenComponent);
						View view = mMessageFlowWithInputOpenComponent.getUIView();

						forceCloseDarkModeInMessageFlow(view);

						messageContainer.addView(view, params);
						onComponentLoaded();

						// The header is added only for a non-null, successful result that carries
						// data; any other result is ignored silently.
						RequestService.requestBottomBar(mGroupId, new NetDataListener() {
							@Override
							public void onDataArrive(NetResult netResult) {
								if (netResult != null && netResult.getData() != null) {
									if (netResult.isSuccess()) {
										MtopAliWwCbuWwImChatPageDataResponse response = (MtopAliWwCbuWwImChatPageDataResponse) netResult.getData();
										if (response.getData() != null && response.getData() != null) {
											addInputHeader(response.getData());
										}
									}
								}
							}

							@Override
							public void onProgress(String s, int i, int i1) {

							}
						});
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) {
						MsgLog.e(TAG, e.toString());
						if (Env.isDebug()) {
							throw new RuntimeException(e);
						}
					}
				}));
	}

	private void initData() {
		// Missing keys give null strings and a bizType of -1. Target.obtain receives the raw
		// targetType and targetId even when they are null.
		Bundle params = getRuntimeContext().getParam();
		mDataSource = ChatConstants.getDataSourceType(getRuntimeContext().getParam());
		mEntityType = params.getString("entityType");
		mBizType = params.getInt("bizType", -1);
		mTargetNick = params.getString("targetNick");
		String targetId = params.getString("targetId");
		mTarget = Target.obtain(params.getString("targetType"), targetId);

		mGroupId = params.getLong("group_id");
		// The group name comes from the activity intent rather than the runtime params.
		// requireNonNull throws a NullPointerException when the intent has no extras, which stops
		// componentWillMount before initView runs.
		mGroupName = Objects.requireNonNull(mActivity.getIntent().getExtras()).getString("group_name");
	}

	private void bindData() {
		headView.setVisibility(View.GONE);
		headerViewSmall.setVisibility(View.VISIBLE);
	}

	/**
	 * Renders the server protocol through the registered Column renderer into a root view and
	 * keeps it as mBottomBar for later removal. The insertion is posted through Handler_ instead
	 * of running inline. If no Column renderer exists, nothing is rendered and mBottomBar stays
	 * null.
	 */
	private void addInputHeader(Protocol protocol) {
		if (!mIsInGroup) {
			return;
		}
		CyberContext context = new CyberContext("IM");
		context.setProtocol(protocol);
		IContainerRenderer renderer = ContainerRenderer.INSTANCE.get("Column");
		if (renderer != null) {
			View instance = (View) renderer.buildAndRender("root", AppUtil.getApplication(), context).getView();
			context.setCyberRoot(instance);
			mBottomBar = instance;
			Handler_.getInstance().post(() -> mMessageFlowWithInputOpenComponent.addInputHeader(instance, true));
		}
	}

	/**
	 * Removal is posted through the same Handler_ that addInputHeader uses, passing the view that
	 * was previously added.
	 */
	private void removeInputHeader(View view) {
		Handler_.getInstance().post(() -> mMessageFlowWithInputOpenComponent.removeInputHeader(view, true));
	}

	/**
	 * Runs first in componentWillMount, so the provider is already installed on the
	 * ChatConfigManager singleton when initView requests the chat component.
	 */
	private void registerInputProvider() {
		dynamicChatInputProvider = new ChatInputProviderImpl();
		ChatConfigManager.getInstance().setChatInputProvider(dynamicChatInputProvider);
	}

	@Override
	protected Object getChildProps(String name, Object props) {
		if ("component.message.group.MessageFlowWithInput".equals(name)) {
			MessageFlowContract.Props chatProps = new MessageFlowContract.Props();
			chatProps.setTarget(mTarget);
			chatProps.setEntityType(mEntityType);
			chatProps.setBizType(mBizType);
			chatProps.setChannelType(mDataSource);
			//设置是否显示顶部动画
			chatProps.setShowLoadMoreAnimation(true);
			//设置是否显示分割线
			chatProps.setShowHeaderDivide(true);
			chatProps.enableImmersiveSendTime(true);
			chatProps.setInitMsgCode(ParseParamTransformer.getInitMessageCode(getRuntimeContext().getParam()));
			if ("im_bc".equals(mDataSource)) {
				chatProps.setSkipMerge(true);
			}

			return chatProps;
		}

		return props;
	}

	@Override
	public boolean fullScreen() {
		return true;
	}

	@Override
	public View getUIView() {
		return mRootView;
	}

	protected void beforeComponentLoaded() {

	}

	protected void onComponentLoaded() {

	}

	@Override
	public void onReceive(NotifyEvent notifyEvent) {
		if ("event.base.container.onBackPress".equals(notifyEvent.name)) {
			// Stop to back pressed
			this.close();
			notifyEvent.boolArg0 = true;
		}

		super.onReceive(notifyEvent);
	}

	@Override
	public boolean handleEvent(BubbleEvent bubbleEvent) {
		if ((TextUtils.equals(bubbleEvent.name, "event.message.input.focus") && bubbleEvent.boolArg0
				|| TextUtils.equals(bubbleEvent.name, "event.message.input.contentVisible") && bubbleEvent.boolArg0)
				&& !isExpanded && getRuntimeContext().getParam().containsKey("inputShowMax")) {
			isExpanded = true;
		}

		return super.handleEvent(bubbleEvent);
	}

	/**
	 * Clears the transition animation and then triggers the activity's back handling. Both steps
	 * are skipped when the activity is null or already finishing.
	 */
	private void close() {
		if (mActivity != null && !mActivity.isFinishing()) {
			mActivity.overridePendingTransition(0, 0);
		}

		if (mActivity != null && !mActivity.isFinishing()) {
			mActivity.onBackPressed();
		}

	}

	/**
	 * Does nothing before initView creates the title view. Otherwise the text is set first, and
	 * the view is hidden for a null or empty name so a blank title takes no space.
	 */
	private void setTitle(String displayName) {
		if (mTitleView != null) {
			mTitleView.setText(displayName);
			if (!TextUtils.isEmpty(displayName)) {
				mTitleView.setVisibility(View.VISIBLE);
			} else {
				mTitleView.setVisibility(View.GONE);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(GroupNameChangeEvent event) {
		String groupName = event.getGroupName();
		setTitle(groupName);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(IsInGroupEvent event) {
		long groupId = event.getGroupId();
		boolean isInGroup = event.isInGroup();
		if (groupId == mGroupId) {
			mIsInGroup = isInGroup;
		}
		if (groupId == mGroupId && !isInGroup) {
			MsgLog.d(TAG, "not in group, hide more, hide bottom bar, hide input panel");
			// 不在群内，不能再点更多设置
			more.setVisibility(View.GONE);

			// 不在群内，移除底部tab
			if (mBottomBar != null) {
				removeInputHeader(mBottomBar);
			}
		}
	}

	/**
	 * Walks the tree depth-first and paints every descendant that is not a TextView. The starting
	 * view itself is not painted here, and recursing into a TextView returns at once because it is
	 * not a ViewGroup.
	 */
	private void setAllChildrenBackground(View view, int color) {
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			int len = viewGroup.getChildCount();
			for (int i = 0; i < len; i++) {
				View temp = viewGroup.getChildAt(i);
				if (temp != null) {
					if (!(temp instanceof TextView)) {
						temp.setBackgroundColor(color);
					}
					setAllChildrenBackground(temp, color);
				}
			}
		}
	}

	/**
	 * Applies a fixed light colour to the component view, to the chat_message_flow view inside it,
	 * and to that view's non-text descendants, whatever theme is active. Any exception is logged,
	 * so loading the component continues.
	 */
	private void forceCloseDarkModeInMessageFlow(View view) {
		try {
			if (view != null) {
				view.setBackgroundColor(Color.parseColor("#ffF8F8F8"));

				View messageFlowRootView = view.findViewById(R.id.chat_message_flow);
				if (messageFlowRootView != null) {
					messageFlowRootView.setBackgroundColor(Color.parseColor("#ffF8F8F8"));
					setAllChildrenBackground(messageFlowRootView, Color.parseColor("#ffF8F8F8"));
				}
			}
		} catch (Exception e) {
			MsgLog.e(TAG, e.toString());
		}
	}

	/**
	 * Looks up the group service for the current user under the im_bc data source, then asks to
	 * leave the conversation for mGroupId with empty options. Only errors are logged, and an
	 * exception during the lookup is caught so unmount still completes.
	 */
	private void leaveGroup() {
		try {
			IGroupServiceFacade groupServiceFacade = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc").getGroupService();
			if (groupServiceFacade != null) {
				groupServiceFacade.leaveGroupConversation(mGroupId, new HashMap<>(), new DataCallback<Boolean>() {
					@Override
					public void onError(String code, String message, Object extra) {
						MsgLog.e(TAG, "leaveGroup error:" + code + message + extra);
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onData(Boolean success) {

					}
				});
			}
		} catch (Exception e) {
			MsgLog.e(TAG, e.toString());
		}
	}

	@Override
	public int getVersion() {
		return 1;
	}

	@Override
	public String getName() {
		return NAME;
	}

}
