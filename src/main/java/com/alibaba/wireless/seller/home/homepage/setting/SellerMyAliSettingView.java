/*
 * Builds the seller settings screen as a view that routes every settings row through one click
 * handler and reacts to login, logout, update-check and payment-binding events. onCreate registers
 * a broadcast receiver, looks up the rows, creates the binding manager, and then starts the
 * binding lookup and the cache-size count. onDestroy removes the receiver, the two login listeners
 * and the update callback. Background work (cache size, cache clearing, network replies, update
 * results) posts its UI changes back through the shared Handler_. The fields bindAccount and
 * checkLAipayAccountSuccess carry the binding lookup result to checkStatus, which decides whether
 * to open the binding screen directly or ask first.
 */
package com.alibaba.wireless.seller.home.homepage.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.cache.CacheService;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.im.feature.setting.MessageSettingActivity;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.image.fresco.AlibabaFresco;
import com.alibaba.wireless.library.omni.BaseView;
import com.alibaba.wireless.mx.plugin.PluginMgr;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.pay.support.BindAlipayManager;
import com.alibaba.wireless.pay.support.bind.response.FindMemberByUserIdResponse;
import com.alibaba.wireless.pay.support.bind.response.FindMemberByUserIdResponseData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.launch.LandingActivity;
import com.alibaba.wireless.update.updateversion.InitUpdateVersion;
import com.alibaba.wireless.update.updateversion.UpdateService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.DefaultLoginListener;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.FileCache;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.utils.ResLogger;
import com.alibaba.wireless.v5.myali.MyAliTools;
import com.alibaba.wireless.widget.dialog.AlibabaAlertDialog;
import com.alibaba.wireless.workbench.myali.AlipayBindActivity;
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingItemView;
import com.taobao.login4android.Login;

import java.text.DecimalFormat;

public class SellerMyAliSettingView extends BaseView implements View.OnClickListener {

	public static final int HOME_BAR_HOME = 0;
	public static final int HOME_BAR_WW = 2;
	public static final int HOME_BAR_MYALI = 4;
	public static final int HOME_BAR_INDUSTRY = 6;

	private Handler_         handler                    = Handler_.getInstance();
	/**
	 * Total cache size in bytes as a decimal string. It starts at "0", is written on a pool thread
	 * by getCachedSize and is parsed back on the main thread to fill the cache row.
	 */
	private String           cachedSize                 = "0";

	private BindAlipayManager bindAlipayManager;
	/**
	 * Alipay account from the binding state. It is null until a lookup reply arrives. It is an
	 * empty string when not bound or when logged out at creation, and otherwise holds the bound
	 * account. It is passed to the binding screen as the account extra.
	 */
	private String bindAccount = null;
	/**
	 * Set to true once a lookup returns a non-null response. Together with a null bindAccount, a
	 * false value tells checkStatus that no binding info was obtained.
	 */
	private boolean checkLAipayAccountSuccess;

	/**
	 * Runs the binding lookup again each time a broadcast with the binding-status action arrives.
	 * It is registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver bindStatusReceiver =new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkAlipayBind();
		}
	};

	
	/**
	 * Update-check callback created in findView and kept so onDestroy can unregister it. It stays
	 * null if findView never ran.
	 */
	private UpdateService.Callback updateCallback;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Must pair with the registration in onCreate, because Android throws
		// IllegalArgumentException when unregistering a receiver that was never registered.
		mContext.unregisterReceiver(bindStatusReceiver);
		AliMemberHelper.getService().removeLoginListener(alipayLoginListener);
		AliMemberHelper.getService().removeLoginListener(logoutListner);
		if(updateCallback != null){
			InitUpdateVersion.getInitUpdateVersion().unRegisterUpdateCallback(updateCallback);
		}
	}

	/**
	 * Handles the logout result (weedout): it hides the logout text, dismisses the loading view
	 * shown by the exit overlay, and replaces this screen with the landing activity.
	 */
	private LoginListener logoutListner = new DefaultLoginListener() {
		public void weedout() {
			Log.i("myalilog", "退出登录成功");
			ToastUtil.showToast("退出登录成功");
			mLogout.setVisibility(View.GONE);
			dismiss("com.alibaba.wireless.widget.view.AlibabaLoadingView");
			mActivity.startActivity(new Intent(mActivity, LandingActivity.class));	
			mActivity.finish();
		};
		public boolean isOnlyCallback() {
			return true;
		}
	};
	// 个人信息
	private MyAliSettingItemView mSellerCenter;

	// 账户与安全
	private MyAliSettingItemView	mSettingSecurity;
	// 收货地址管理
	private MyAliSettingItemView mSettingAddressManage;
	// 支付宝
	private MyAliSettingItemView mSettingAlipay;
	// 运费模板
	private MyAliSettingItemView mSettingFreight;

	// 网络设置
	private MyAliSettingItemView mSettingNet;
	// 清理缓存
	private MyAliSettingItemView	mSettingCache;
	// 意见反馈
	private MyAliSettingItemView	mSettingFeedback;
	// 关于我的
	private MyAliSettingItemView	mSettingAbout;
	// 版本
	private MyAliSettingItemView	mSettingUpdate;
	// 退出
	private TextView				mLogout;
	
	public SellerMyAliSettingView(Activity activity) {
		super(activity);
		showCommonView();
	}

	public SellerMyAliSettingView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		showCommonView();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Registered before any lookup, so a binding-status broadcast during this view's life
		// refreshes the Alipay row.
		mContext.registerReceiver(bindStatusReceiver,new IntentFilter("android.alibaba.wireless.action.alipay.bind_status_changed"));
		// findView must run before the binding lookup and the cache-size count, because both write
		// to rows that findView assigns.
		findView();
		// The manager must exist before checkAlipayBind, which calls through it.
		bindAlipayManager = new BindAlipayManager(mActivity);
		// When logged out, no lookup is made. The row shows the not-bound label and bindAccount
		// becomes an empty string, so checkStatus will later go straight to the binding screen.
		if(AliMemberHelper.getService().isLogin()) {
			checkAlipayBind();
		} else {
			mSettingAlipay.setDescription("未绑定");
			mSettingAlipay.setDescriptionColor(mContext.getResources().getColor(R.color.setting_item_color));
			bindAccount ="";
		}
		getCachedSize();
	}

	/**
	 * @category 初始化要显示的设置项
	 */
	public void findView() {
		// 账户与安全
		mSettingSecurity = findSettingItemView(R.id.myali_setting_security);

		// 收货地址管理
		mSettingAddressManage = findSettingItemView(R.id.myali_setting_address_manage);
		// The address row is looked up and wired for clicks but hidden from the start;
		// setItemVisible can show it again.
		mSettingAddressManage.setVisibility(View.GONE);

		// 我的子账户
		findSettingItemView(R.id.multi_account);
		// 卖家中心
		mSellerCenter = findSettingItemView(R.id.myali_setting_seller_manage);
		findSettingItemView(R.id.privacy);
		// 旺信
		findSettingItemView(R.id.myali_setting_wangwang);
		// 支付宝
		mSettingAlipay = findSettingItemView(R.id.myali_setting_alipay);
		// 运费模板
		mSettingFreight = findSettingItemView(R.id.myali_setting_freight);

		// 网络设置
		mSettingNet = findSettingItemView(R.id.myali_setting_net);
		// 清理缓存
		mSettingCache = findSettingItemView(R.id.myali_setting_cached);
		// 意见反馈
		mSettingFeedback = findSettingItemView(R.id.myali_setting_feedback);
		// 关于我的
		mSettingAbout = findSettingItemView(R.id.myali_setting_about);
		// 版本
		mSettingUpdate = findSettingItemView(R.id.myali_setting_update);
		// Appends an environment tag to the version text. Key 0 adds nothing, 1 adds " PRE" and
		// any other value adds " TEST", so version 1.2 under key 1 ends in "1.2版 PRE".
		int env = AliConfig.getENV_KEY();
		String envString = "";
		switch (env) {
		case 0:
			envString = "";
			break;
		case 1:
			envString = " PRE";
			break;
		default:
			envString = " TEST";
			break;
		}
		mSettingUpdate
				.setDescription("当前" + AppUtil.getVersionName() + "版"+envString);

		//版本更新 检查版本更新
		updateCallback = new UpdateService.Callback() {
			@Override
			public void hasUpdate(final String text) {
				Log.d("SellerSettingView",text);
				Handler_ handler = Handler_.getInstance();
				handler.post(() -> {
					JSONObject jsonObject = JSON.parseObject(text);

					if(jsonObject != null && jsonObject.containsKey("hasUpdate") && jsonObject.getBooleanValue("hasUpdate")){
						mSettingUpdate.setDescription("有新版本");
						mSettingUpdate.setDescriptionColor(Color.parseColor("#FF7300"));
						TextView description = (TextView) mSettingUpdate.findViewById(R.id.setting_item_description);

						description.setBackgroundResource(R.drawable.bg_setting_view_has_update);

						ViewGroup.LayoutParams params = description.getLayoutParams();
						params.height = DisplayUtil.dipToPixel(24f);
						params.width =  DisplayUtil.dipToPixel(74f);

					}

				});
			}

			@Override
			public void noUpdate() {
				Log.d("SellerSettingView","noUpdate");
			}
		};
		// Starts the check immediately. The callback can fire later, which is why onDestroy
		// unregisters it.
		InitUpdateVersion.getInitUpdateVersion().checkVersion(updateCallback);

		// 退出
		mLogout = findTextView(R.id.setting_logout);

		// The logout text stays hidden for logged-out users; alipayLoginListener shows it again
		// after a login.
		if (!AppUtils.hasLogin(mContext))
			mLogout.setVisibility(View.GONE);
		
		// The multi-account tip shows while the stored value is 1, which is also the default when
		// the key is absent. A tap on the multi-account row stores 0 and hides the tip from then
		// on.
		if(getInt("multiaccount_tip",1) == 1){
			findViewByID(R.id.multi_account_tip).setVisibility(View.VISIBLE);
		} else {
			findViewByID(R.id.multi_account_tip).setVisibility(View.GONE);
		}
	}

	/**
	 * Reads from the private "alibaba_settings" preferences. It returns defInt when the key is
	 * absent or when any Throwable is raised.
	 */
	private static int getInt(String key, int defInt) {
		try {
			SharedPreferences sharedPreferences = AppUtil.getApplication().getSharedPreferences("alibaba_settings",Context.MODE_PRIVATE);
			return sharedPreferences.getInt(key, defInt);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return defInt;
	}

	/**
	 * apply() updates the in-memory value at once and writes to disk asynchronously. Any Throwable
	 * is printed and dropped.
	 */
	private static void putInt(String key, int value) {
		try {
			SharedPreferences sharedPreferences = AppUtil.getApplication().getSharedPreferences("alibaba_settings", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt(key, value);
			editor.apply();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * With pay support, the freight row is hidden and the Alipay row follows showlay. Without it,
	 * the freight row shows and the Alipay row is hidden.
	 */
	public void setPayVisible(boolean isSuppory, boolean showlay) {
		if (isSuppory) {
			mSettingFreight.setVisibility(View.GONE);
			mSettingAlipay.setVisibility(showlay ? View.VISIBLE : View.GONE);
		} else {
			mSettingFreight.setVisibility(View.VISIBLE);
			mSettingAlipay.setVisibility(View.GONE);
		}
	}

	/**
	 * Only ids that resolve to a MyAliSettingItemView are handled; other ids are ignored.
	 */
	public void setItemVisible(int settingItemId, boolean bVisible) {
		View view = findViewByID(settingItemId);
		if (view instanceof MyAliSettingItemView) {
			// 我的子账号隐藏其父布局
			if (settingItemId == R.id.multi_account) {
				((View) view.getParent()).setVisibility(View.GONE);
			} else {
				// For the multi-account id the branch above hides the parent whatever bVisible is,
				// so this method only ever shows other rows.
				view.setVisibility(bVisible ? View.VISIBLE : View.GONE);
			}
		}
	}

	
	
	/**
	 * Makes this view the click listener of the found text view, so taps are dispatched through
	 * onClick.
	 */
	public TextView findTextView(int paramInt) {
		TextView localTextView = (TextView) findViewByID(paramInt);
		localTextView.setOnClickListener(this);
		return localTextView;
	}

	/**
	 * Every row found through this method gets this view as its click listener, so each row's
	 * action is chosen by id in onClick.
	 */
	public MyAliSettingItemView findSettingItemView(int paramInt) {
		MyAliSettingItemView localSettingItemView = (MyAliSettingItemView) findViewByID(paramInt);
		localSettingItemView.setOnClickListener(this);
		return localSettingItemView;
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id to the row's action: an in-app activity, a web page opened through
		// Nav, the cache or exit prompt, an update check, or the multi-account login.
		if (v.getId() == R.id.myali_setting_wangwang) {
			
			UTLog.pageButtonClick("setting_btn_wangwang_click");
			Intent intent = new Intent(getContext(),MessageSettingActivity.class);
			getContext().startActivity(intent);
			
		} else if(v.getId() == R.id.myali_setting_alipay) {
			// When logged in, the binding state is checked first. When logged out, the listener is
			// removed before it is added so repeated taps do not register it twice, and then a
			// login starts; its success callback runs the binding lookup.
			if(AppUtils.hasLogin(mContext)) {
				checkStatus();
			} else {
				AliMemberHelper.getService().removeLoginListener(alipayLoginListener);
				AliMemberHelper.getService().addLoginListener(alipayLoginListener);
				AliMemberHelper.getService().login(true);
			}
		} else if(v.getId() == R.id.myali_setting_freight) {
			Nav.from(null).to(Uri.parse("http://lift.m.marketplace.example/page/freightTemplateList.html"));
		}else if (v.getId() == R.id.myali_setting_seller_manage) {//卖家中心
			Nav.from(null).to(Uri.parse("https://air.marketplace.example/apps/member/member-info.html"));
		}else if (v.getId() == R.id.myali_setting_cached) {
			UTLog.pageButtonClick("setting_btn_clearcache_click");
			showClearCachedDialog();
		}else if (v.getId() == R.id.myali_setting_feedback) {
			// 意见反馈
			Nav.from(null).to(Uri.parse("https://market.m.shopping.example/app/feedback/html/index.html"));
		} else if (v.getId() == R.id.myali_setting_about) {
			UTLog.pageButtonClick("setting_btn_about_click");
			mContext.startActivity(new Intent(mContext,MyAliAboutActivity.class));
		} else if (v.getId() == R.id.myali_setting_update) {
			UTLog.pageButtonClick("setting_btn_update_click");
			// Runs the update service directly on tap, separately from the callback-based check
			// that findView starts.
			UpdateService updateService = ServiceManager.get(UpdateService.class);
			updateService.initSilent();
			updateService.initExecute(mContext, true, false, false);
		} else if (v.getId() == R.id.setting_logout) {
			showExitDialog();
		} else if (v.getId() == R.id.myali_setting_security) {
			// startActivityForResult needs an Activity, so with any other context the tap does
			// nothing. The request code is 1001.
			if (mContext instanceof Activity) {
				Intent intent = new Intent(mContext,ProxyAccountListActivity.class);
				Activity activity = (Activity) mContext;
				activity.startActivityForResult(intent, 1001);
			}
		} else if (v.getId() == R.id.multi_account) {
			// Storing 0 hides the tip permanently, because findView shows it only when the stored
			// value is 1.
			putInt("multiaccount_tip",0);
			findViewByID(R.id.multi_account_tip).setVisibility(View.GONE);
			// 打开多账号登录
			AliMemberHelper.getService().openMultiLogin((Activity) mContext);
		} else if (v.getId() == R.id.privacy) {
			// 隐私主页
			Nav.from(AppUtil.getApplication()).to(Uri.parse("https://market.m.shopping.example/app/msd/m-privacy-center/index.html"));
		} else if (v.getId() == R.id.myali_setting_address_manage) {
			// 管理收货地址
			Navn.from().to(Uri.parse("http://meta.m.marketplace.example/page/receiveAddressList.html"));
		} else if (v.getId() == R.id.myali_setting_net) {
			// 网络设置
			Intent intent = new Intent(mContext,MyAliNetworkSettingActivity.class);
			mContext.startActivity(intent);
		}

	}

	/**
	 * 获取缓存的大小
	 */
	public void getCachedSize() {
		// Summing the cache sizes reads from disk, so it runs on a pool thread. The total is
		// stored as text, and the main thread formats it into the cache row.
		AliThreadPool.runNow(new Runnable() {

			@Override
			public void run() {
				long coreCacheSize = FileCache.instance().size();
				long fotoCacheSize = AlibabaFresco.getCacheManager().getFileCacheSize();
				CacheService service = ServiceManager.get(CacheService.class);
				final long pluginSize = PluginMgr.getInstance().cacheSize();
				ResLogger.v("插件缓存 : " + (pluginSize * 1.0f / 1024 / 1024) + " M");

				// Byte total of the plugin cache, the deletable service cache, the core file cache
				// and the image file cache.
				cachedSize = String.valueOf(pluginSize + service.getDeletableCache().getCacheSize() + coreCacheSize + fotoCacheSize);

				handler.post(new Runnable() {

					@Override
					public void run() {
						// Formatted by size2string; for example, 3,145,728 bytes is shown as
						// 3.00M.
						mSettingCache.setDescription(size2string(Long.parseLong(cachedSize)));
					}
				});
			}
		});
	}

	/**
	 * Formats bytes with two decimals: above 1 MiB in M, above 100 KiB in K, and otherwise a fixed
	 * less-than-100K label. The bounds are exclusive, so exactly 1,048,576 bytes gives 1024.00K,
	 * 204,800 gives 200.00K, and exactly 102,400 gives the fixed label.
	 */
	private String size2string(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size > 1024 * 1024) {
			return df.format(size / 1024f / 1024f) + "M";

		} else if (size > 100 * 1024) {
			return df.format(size / 1024f) + "K";
		} else {
			return "小于100K";
		}
	}

	/**
	 * 清除缓存
	 */
	public void clearCached() {
		// Clears the same four caches that getCachedSize counts, on a pool thread. It then
		// recounts from the main thread so the row shows what remains.
		AliThreadPool.runNow(new Runnable() {

			@Override
			public void run() {
				ServiceManager.get(CacheService.class).getDeletableCache().clean();
				FileCache.instance().clear();
				PluginMgr.getInstance().cacheClear();
				AlibabaFresco.getCacheManager().clearFileCache();

				handler.post(new Runnable() {

					@Override
					public void run() {
						getCachedSize();
					}
				});
			}
		});
	}

	/**
	 * 显示Alibaba风格的退出确认对话框
	 */
	public void showExitDialog() {
		// Uses an overlay that is already in the activity layout instead of a dialog. Each call
		// makes the overlay visible and sets fresh handlers on its three buttons, replacing
		// earlier ones; each button first hides the overlay.
		mActivity.findViewById(R.id.exit_bg_lay).setVisibility(View.VISIBLE);
		(mActivity.findViewById(R.id.exit_phone_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mActivity.findViewById(R.id.exit_bg_lay).setVisibility(View.GONE);
				// The loading view shown here is dismissed by logoutListner.weedout once the
				// logout result arrives.
				show("com.alibaba.wireless.widget.view.AlibabaLoadingView").handler("正在退出...");
				AliMemberHelper.getService().addLoginListener(logoutListner);
				((AliMemberServiceSupport) AliMemberHelper.getService()).setHasAllLogout(true);
				MultiAccountManager.getInstance().reset();
				Login.logout(null, Login.getLoginSite(), Login.getSid(), Login.getLoginToken(), Login.getUserId(),
						true);
			}
		});
		(mActivity.findViewById(R.id.exit_all_phone)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mActivity.findViewById(R.id.exit_bg_lay).setVisibility(View.GONE);
				show("com.alibaba.wireless.widget.view.AlibabaLoadingView").handler("正在退出...");
				AliMemberHelper.getService().addLoginListener(logoutListner);
				// Logs out through the member service and then logs out the main account in the
				// multi-account manager; logoutListner handles the result.
				AliMemberHelper.getService().logout();

				MultiAccountManager.getInstance().logoutMainAccount();
			}
		});
		(mActivity.findViewById(R.id.exit_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mActivity.findViewById(R.id.exit_bg_lay).setVisibility(View.GONE);
			}
		});

	}

	/**
	 * 显示清除缓存对话框
	 */
	public void showClearCachedDialog() {
		// The prompt needs a live activity window; without one the tap is ignored.
		if(mActivity == null || mActivity.isFinishing()) {
			return;
		}
		
		new AlibabaAlertDialog(mActivity)
		.setOutsideTouchable(false)
		.setTitle(R.string.dialog_title_default).setMessage(R.string.alibaba_qrcode_clearcached)
		.setPositiveButton(R.string.alibaba_qrcode_ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The clear time is recorded only when the user confirms, just before the clearing
				// starts.
				MyAliTools.writeClearCacheTime(System.currentTimeMillis());
				clearCached();
			}
		}).show();

	}

	/**
	 * Shows the logout text again after a successful login.
	 */
	private LoginListener loginListener = new DefaultLoginListener(){

		public boolean isOnlyCallback() {
			return true;
		}
		
		@Override
		public void success() {
			mLogout.setVisibility(View.VISIBLE);
		}
	};
	/**
	 * Added only from the Alipay tap while logged out. On login success it runs the binding
	 * lookup, removes itself so it fires once, and shows the logout text.
	 */
	private LoginListener alipayLoginListener = new DefaultLoginListener(){

		public boolean isOnlyCallback() {
			return true;
		}
		
		@Override
		public void success() {
			checkAlipayBind();
			AliMemberHelper.getService().removeLoginListener(alipayLoginListener);
			mLogout.setVisibility(View.VISIBLE);
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected int onCreateView() {
		return R.layout.setting_view_layout;
	}
	
	/**
	 * Requests the member record through the binding manager and handles the reply on the main
	 * thread. A null response leaves both state fields unchanged. Any other response sets the
	 * success flag, then either keeps the bound account or sets bindAccount to an empty string.
	 */
	public void checkAlipayBind() {
		bindAlipayManager.findMemberByUserId(new NetDataListener(){

			@Override
			public void onDataArrive(final NetResult data) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						FindMemberByUserIdResponse response = (FindMemberByUserIdResponse) data.getData();
						if(response == null) {
							return;
						}
						checkLAipayAccountSuccess = true;
						FindMemberByUserIdResponseData dataRes = response.getData();
						if(dataRes != null && dataRes.hasBindAlipayAccount()) {
							// When bound, the row text is cleared and the account is kept for the
							// binding screen.
							mSettingAlipay.setDescription("");
							bindAccount = dataRes.getAlipayAccount();
						} else {
							mSettingAlipay.setDescription("未绑定");
							mSettingAlipay.setDescriptionColor(mContext.getResources().getColor(R.color.setting_item_color));
							bindAccount ="";
						}
					}
				});
			}

			@Override
			public void onProgress(String progress, int done, int total) {
				
			}
			
		});
	}
	
	public void checkStatus() {
		// The prompt appears only while no lookup has produced a response and bindAccount was
		// never set. The user can then retry the lookup or open the binding screen with a null
		// account. Any other state opens the screen directly; for example, after a not-bound reply
		// bindAccount is "" and is passed as is.
		if(bindAccount == null && checkLAipayAccountSuccess == false) {
			if(mActivity == null || mActivity.isFinishing()) {
				return;
			}
			new AlibabaAlertDialog(mActivity)
			.setTitle(R.string.dialog_title_default).setMessage("亲，没有获取到您的支付宝绑定信息!")
			.setPositiveButton("重新获取", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					checkAlipayBind();
				}
			}).setNegativeButton("进入绑定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goToBindActivity();
				}
			}).show();
		} else {
			goToBindActivity();
		}
	}

	private void goToBindActivity() {
		Intent intent = new Intent(mContext,AlipayBindActivity.class);
		// The account extra carries bindAccount unchanged: the bound account, an empty string, or
		// null.
		intent.putExtra("account", bindAccount);
		mContext.startActivity(intent);
	}
	
}
