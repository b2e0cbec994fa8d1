/*
 * Drives the top bar of the anchor's live-streaming screen: viewer and like counts, room number,
 * elapsed live time, network signal state, and the close and "more" buttons. onCreateView inflates
 * the bar, registers with EventBus and creates the timer handler. A later InteractiveEvent of type
 * 40000 sets the start time and posts the first tick, after which handleMessage re-posts itself
 * every second until onDestroy clears the handler. Each tick also checks an enabled time limit
 * from LiveDataManager: it warns at 15 and 5 minutes left and opens the end view once the limit
 * passes. Counts and the room number arrive through InteractiveEvent, acceptMessage/handleMessage
 * and EventBus subscribers.
 */
package com.alibaba.wireless.anchor.frame;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.anchor.PushNetSignalEvent;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBean;
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBeforeLiveBean;
import com.alibaba.wireless.anchor.createlive.support.utils.LiveExtraUtil;
import com.alibaba.wireless.anchor.event.LiveExtraInfoUpdateEvent;
import com.alibaba.wireless.anchor.event.UpdateLiveRoomEvent;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.AnchorPreferences;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.anchor.util.ShareUtil;
import com.alibaba.wireless.anchor.view.AnchorSettingPopupWindow;
import com.alibaba.wireless.anchor.view.PushInfoPromptDialogHelper;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.util.HLog;
import com.alibaba.wireless.livecore.util.NumberUtils;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AnchorTopFrame extends AnchorBaseFrame
       implements Handler.Callback, View.OnClickListener {
	private ImageView netIcon;
	private ImageView more;
	private ImageView close;
	private TextView mLiveType;
	private TextView mRoomNumView;
	private TextView netStatus;
	private TextView mDurationTv;
	private TextView pushInfoTipTv;
	private TextView mCurrentCount;
	private TextView mFavorCount;
	/**
	 * Server-time millisecond that timing counts from; stays -1 until the type 40000 event sets
	 * it, and no tick is posted before then.
	 */
	private long mStartTime = -1;
	private SimpleDateFormat formatter;
	private Handler mTimerHandler;
	private AnchorSettingPopupWindow mSettingPopup;
	/**
	 * Last viewer count passed to updateCount.
	 */
	private long curCount;
	/**
	 * Shared by all instances; "#.##" keeps at most two decimals and drops trailing zeros.
	 */
	private static DecimalFormat ONLINE_FORMAT = new DecimalFormat("#.##");
	/**
	 * One-shot flags, so the 15-minute dialog, the 5-minute dialog and the end view each appear at
	 * most once per frame instance.
	 */
	private boolean hasNotify = false;
	private boolean hasNotify2 = false;
	private boolean hasShowEnd = false;

	// 推粉展示逻辑
	public interface PushInfoListener {
		public void onSendStatus(boolean success);
	}

	private boolean showedPushInfoTip5 = false;
	private boolean showedPushInfoTip15 = false;
	/**
	 * Set true by the push-info dialog callback after a successful send.
	 */
	private volatile boolean usedFanPushInfo = false; // 用户是否使用过推粉

	/**
	 * Defaults only; onCreateView replaces all three with values from LiveUtil.
	 */
	private long pushInfoFatigueTime1 = 5;
	private long pushInfoFatigueTime2 = 15;
	private long pushInfoFatigueNumOfViews = 100;

	public AnchorTopFrame(Context context, boolean isCameraSwitch) {
		super(context, isCameraSwitch);
	}

	@Override
	public void onCreateView(ViewGroup root) {
		super.onCreateView(root);
		RelativeLayout mRootView = (RelativeLayout) LayoutInflater.from(mContext)
		                                                          .inflate(R.layout.live_anchor_frame_top, null);
		root.addView(mRootView);
		mRootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                                                          ViewGroup.LayoutParams.WRAP_CONTENT));
		mCurrentCount = mRootView.findViewById(R.id.live_person_current_count);
		mFavorCount = mRootView.findViewById(R.id.live_fav_count);
		mRoomNumView = mRootView.findViewById(R.id.taolive_room_num);
		mLiveType = mRootView.findViewById(R.id.taolive_top_type);
		mDurationTv = mRootView.findViewById(R.id.tv_live_duration);
		netIcon = mRootView.findViewById(R.id.tv_net_icon);
		netStatus = mRootView.findViewById(R.id.tv_live_net_status);
		more = mRootView.findViewById(R.id.bt_more);
		more.setOnClickListener(this);
		close = mRootView.findViewById(R.id.bt_close);
		close.setOnClickListener(this);
		pushInfoTipTv = mRootView.findViewById(R.id.top_push_info_tip_tv);

		// The guard stops a second registration if onCreateView runs again on the same instance,
		// since EventBus rejects registering a subscriber twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// Uses this frame as the callback, bound to the looper of the thread running onCreateView,
		// so ticks reach handleMessage(Message).
		mTimerHandler = new Handler(this);
		formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		// GMT makes a Date built from elapsed milliseconds print the elapsed time instead of a
		// local wall-clock time; e.g. 3,725,000 ms shows 01:02:05. Because HH stops at 23,
		// durations of 24 hours or more wrap around.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		pushInfoFatigueTime1 = LiveUtil.pushInfoFatigueTime1();
		pushInfoFatigueTime2 = LiveUtil.pushInfoFatigueTime2();
		pushInfoFatigueNumOfViews = LiveUtil.pushInfoFatigueNumOfViews();
		// Room number from the launch params when present; updateRoomNum calls from later events
		// may replace it.
		if (!isLiveParamsNull()) {
			updateRoomNum(getArtcActivity().getLiveParams().houseNo);
		}
		AliLiveDetailExtraResponse.AliLiveDetailExtraData liveDetailExtraData = LiveDataManager.getInstance()
		                                                                                       .getExtraData();
		// Seeds the viewer count from extra data that LiveDataManager already holds, if any.
		if (liveDetailExtraData != null) {
			updateCount(liveDetailExtraData.viewNum);
		}
	}

	/**
	 * True when there is no ArtcLiveActivity or it has no live params; guards the params read in
	 * onCreateView.
	 */
	private boolean isLiveParamsNull() {
		ArtcLiveActivity artcLiveActivity = getArtcActivity();
		if (artcLiveActivity == null) {
			return true;
		}
		if (getArtcActivity().getLiveParams() == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// Elapsed milliseconds since mStartTime, measured on the server clock.
				final long diffTime = TimeStampManager.getServerTime() - mStartTime;
				Date dateTime = new Date(diffTime);
				mDurationTv.setText(formatter.format(dateTime));
				// Re-posting on each tick keeps a one-second loop running; only
				// removeCallbacksAndMessages in onDestroy ends it.
				mTimerHandler.sendEmptyMessageDelayed(0, 1000);
				// The limit applies only when live data, its limitTime and limitTime.isOpen are
				// all present and set.
				if (LiveDataManager.getInstance()
				                   .getLiveData() != null
				    && LiveDataManager.getInstance()
				                      .getLiveData().limitTime != null &&
				    LiveDataManager.getInstance()
				                   .getLiveData().limitTime.isOpen) {
					long total = LiveDataManager.getInstance()
					                            .getLiveData().limitTime.totalLiveTime;
					// totalLiveTime is compared with elapsed milliseconds. With total 3,600,000,
					// the 15-minute dialog shows once elapsed passes 2,700,000, the 5-minute
					// dialog after 3,300,000, and the end view after 3,600,000.
					if (diffTime > total && !hasShowEnd) {
						hasShowEnd = true;
						getArtcActivity().showEndView(true);
						LiveAnchorLogManager.getInstance()
						                    .activeTrackAction("6011",
						                                       "timeoutCloseLiveRoom");
						ToastUtil.showToast("您好，直播已超过时长限制，直播间将直接关闭");
						AnchorAnalytics.pageButtonClick("live_host_endCheckTimer");
						HLog.e("live_host_endCheckTimer", "超过最长播放时间");
					} else if (diffTime + 15 * 60 * 1000 > total &&
					           !hasNotify) {
						hasNotify = true;
						AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getArtcActivity());
						dialogBuilder.setPositiveButton("确定", (dialog, whichButton) -> dialog.dismiss());
						dialogBuilder.setMessage("您好，本次直播专场仅剩15分钟请注意劳逸结合，直播间将于15分钟后关闭。");
						final AlertDialog dialog = dialogBuilder.create();
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					} else if (diffTime + 5 * 60 * 1000 > total &&
					           !hasNotify2) {
						// Branches are checked in order, so a first tick already inside the last 5
						// minutes shows the 15-minute dialog and then the 5-minute one on the next
						// tick.
						hasNotify2 = true;
						AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getArtcActivity());
						dialogBuilder.setPositiveButton("确定", (dialog, whichButton) -> dialog.dismiss());
						dialogBuilder.setMessage("您好，本次直播专场仅剩5分钟请注意劳逸结合，直播间将于5分钟后关闭。");
						final AlertDialog dialog = dialogBuilder.create();
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				}
				break;
			case 1:
				// Message 1 only hides the push-info tip.
				pushInfoTipTv.setVisibility(View.GONE);
				break;
		}
		// Returning false lets Handler run its own handleMessage too, which does nothing for a
		// plain Handler.
		return false;
	}

	private void updateRoomNum(String roomNum) {
		// A null room number does not replace text already shown. An empty view still gets the
		// prefixed text.
		if (!TextUtils.isEmpty(mRoomNumView.getText()) && roomNum == null) {
			return;
		}
		String content = "房间号 " + roomNum;
		mRoomNumView.setText(content);
	}

	public void updateCount(long num) {
		this.curCount = num;
		mCurrentCount.setText(NumberUtils.formatOverTenMillionNumber(num));
	}

	private void updateFavorCount(long favorCount) {
		mFavorCount.setText("赞" + formatOnLineNumber(favorCount));
	}

	/**
	 * Below 100,000 the plain number is shown; otherwise it is divided by 10,000. For example,
	 * 99,999 gives "99999", 100,000 gives "10万" and 123,456 gives "12.35万".
	 */
	private String formatOnLineNumber(long onlineNum) {
		// "万" stands for ten thousand
		return onlineNum < 100000
		       ? String.valueOf(onlineNum)
		       : (ONLINE_FORMAT.format(onlineNum * 1.0 / 10000) + "万");
	}

	@Override
	public void onEvent(InteractiveEvent event) {
		// Sets the start time, starts the timer and fills the like count and room number from live
		// data, then marks the label as live even when that data is missing.
		if (event.getType() == 40000) {
			final AliLiveAnchorDetailData xstartDetailData = LiveDataManager.getInstance()
			                                                                .getLiveData();
			if (xstartDetailData != null && xstartDetailData.liveVideoDO != null) {
				// min keeps the start no later than the current server time, so the first elapsed
				// values are not negative.
				mStartTime = Math.min(TimeStampManager.getServerTime(), xstartDetailData.liveVideoDO.startTime);
				mTimerHandler.sendEmptyMessageDelayed(0, 1000);
				updateFavorCount(xstartDetailData.liveVideoDO.praiseCount);
				updateRoomNum(xstartDetailData.liveVideoDO.houseNo);
			}
			mLiveType.setBackgroundResource(R.drawable.anchor_live_top_type_start);
			mLiveType.setText("直播中");
		} else if (event.getType() == 50005) {
			// The event data is cast to int before updateCount, and the update is posted through
			// Handler_ rather than applied inline.
			Runnable r = () -> {
				int count = (int) event.getData();
				updateCount(count);
			};
			Handler_.getInstance()
			        .post(r);
		}

	}

	@Override
	public boolean acceptMessage(int message) {
		// Only these two types reach handleMessage(int, Object).
		if (message == 102 || message == 1002) {
			return true;
		}
		return false;
	}

	@Override
	public void handleMessage(int messageType, Object message) {
		if (messageType == 102) {
			TBLiveMessage.JoinNotify joinNotify = (TBLiveMessage.JoinNotify) message;
			// Type 102 writes the join total into the shared live data; no view changes here.
			LiveDataManager.getInstance()
			               .getLiveData().liveVideoDO.totalJoinCount = joinNotify.totalCount;
		} else if (messageType == 1002) {
			// Type 1002 carries a Long like count.
			updateFavorCount((Long) message);
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public void onDataArrive(int type) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTimerHandler != null) {
			// Clearing pending messages stops the one-second loop; nulling the field drops the
			// handler reference.
			mTimerHandler.removeCallbacksAndMessages(null);
			mTimerHandler = null;
		}
		EventBus.getDefault()
		        .unregister(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_close) {
			LiveAnchorLogManager.getInstance()
			                    .activeTrackAction("6000", "closeLiveRoom");
			// With live data, close opens the end view; without it the activity just finishes.
			if (LiveDataManager.getInstance()
			                   .getLiveData() != null) {
				AnchorAnalytics.pageButtonClick("LiveAnchorRoomCloseClick");
				getArtcActivity().showEndView(false);
			} else {
				// 直播未开始，直接退出
				getArtcActivity().finish();
			}
		} else if (v.getId() == R.id.bt_more) {
			LiveAnchorLogManager.getInstance()
			                    .activeTrackAction("5000", "moreOption");
			showOrHideSettingPopup();
		}
	}

	private void showOrHideSettingPopup() {
		// The popup is built once and reused on later clicks.
		if (mSettingPopup == null) {
			View contentView = LayoutInflater.from(mContext)
			                                 .inflate(R.layout.live_anchor_setting_popup, null, false);
			mSettingPopup = new AnchorSettingPopupWindow(mContext,
			                                             contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
			                                             ViewGroup.LayoutParams.WRAP_CONTENT);
			mSettingPopup.setListener(new AnchorSettingPopupWindow.SettingPopupListener() {
				@Override
				public void onMagicClicked(boolean enable) {
					getArtcActivity().getPushInstance()
					                 .enableBeauty(enable);
					AnchorAnalytics.pageButtonClick("LiveAnchorRoomBeautyClick");
				}

				@Override
				public void onCameraClicked() {
					getArtcActivity().getPushInstance()
					                 .switchCamera();
					AnchorAnalytics.pageButtonClick("LiveAnchorRoomCameraClick");
				}

				@Override
				public void onShareClicked() {
					sharePersonalAnchorNow();
				}

				@Override
				public void onPushInfoClicked() {
					// The push dialog needs an Activity, so nothing happens for other contexts.
					if (mContext instanceof Activity) {
						AnchorAnalytics.pageButtonClick("LiveRoomPushFans");
						PushInfoPromptDialogHelper.show((Activity) mContext,
						                                sendSuccess -> {
							if (sendSuccess) {
								// On success, marks push-info as used and stores the current
								// server time in preferences.
								usedFanPushInfo = true;
								AnchorPreferences.getInstance()
								                 .setPushInfoTime(TimeStampManager.getServerTime());
							}
						});
					}
				}

			});
			mSettingPopup.setOutsideTouchable(true);
			mSettingPopup.setFocusable(true);
			mSettingPopup.setTouchable(true);
			// Gives the popup a transparent background.
			mSettingPopup.setBackgroundDrawable(new ColorDrawable(0));
		}
		// The same button toggles the popup.
		if (mSettingPopup.isShowing()) {
			mSettingPopup.dismiss();
		} else {
			mSettingPopup.isMagicEnable(true);
			mSettingPopup.update();
			// Shifts the popup 54dp left and 5dp down from the "more" button.
			mSettingPopup.showAsDropDown(more, -DisplayUtil.dipToPixel(54), DisplayUtil.dipToPixel(5));
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEvent(PushNetSignalEvent event) {
		// Levels other than 0, 1 and 2 leave the current display unchanged.
		switch (event.level) {
			case 0:
				netStatus.setText("网络良好");
				netIcon.setBackgroundResource(R.drawable.anchor_live_net_good_status);
				break;
			case 1:
				netStatus.setText("网络一般");
				netIcon.setBackgroundResource(R.drawable.anchor_live_net_error_status);
				break;
			case 2:
				netStatus.setText("网络较差");
				netIcon.setBackgroundResource(R.drawable.anchor_live_net_bad_status);
				break;
		}

	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(LiveExtraInfoUpdateEvent event) {
		if (event == null) {
			return;
		}
		// digNum goes through Integer.valueOf and is then widened to long.
		updateFavorCount(Integer.valueOf(event.digNum));
	}

	/**
	 * Sticky delivery hands this subscriber the last posted UpdateLiveRoomEvent when it registers,
	 * so a room number sent earlier still shows.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
	public void onEvent(UpdateLiveRoomEvent event) {
		// Empty or null room numbers are ignored.
		if (event != null && !TextUtils.isEmpty(event.roomNo)) {
			updateRoomNum(event.roomNo);
		}
	}

	/**
	 * Does nothing without an ArtcLiveActivity.
	 */
	public void sharePersonalAnchorNow() {
		ArtcLiveActivity activity = getArtcActivity();
		if (activity == null) {
			return;
		}
		String liveId = LiveDataManager.getInstance()
		                               .getId();
		// Requests share info for the current live id with the "living" scene. The callback merges
		// it with the activity's product beans into a ShareBean and opens the share.
		ShareUtil.requestShareBeforeLiveInfo("living", liveId, shareInfoBean -> {
			ShareBean shareBean = LiveExtraUtil.translateToShareBean(activity.getProductSellBeans(),
			                                                                   shareInfoBean);
			ShareUtil.sharePersonalAnchorNewStyle(activity, shareBean);
		});
	}
}
