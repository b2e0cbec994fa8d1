/*
 * Runs runtime permission requests through PermissionRequestTask objects, each kept in a static
 * map under a generated key so results coming back later can be routed to it by that key. A caller
 * builds a task with buildPermissionTask, sets texts, callbacks and optionally an activity through
 * chained setters, then calls execute. On API 23 and later, execute reports permissions already
 * granted, then either posts a PermissionDlg on the activity or starts PermissionAskActivity with
 * the DialogConfig and key. Results come back through permissionRequestCallback or
 * onActivityResult, and the task sorts each permission into success, fail or disable, runs its
 * Runnable and calls destroy.
 */
package com.alibaba.wireless.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 权限辅助类
 */
public final class PermissionHelper {

	/**
	 * Live tasks by key, added by buildPermissionTask and the overlay branch of execute, removed
	 * by removeTask, removeAllTask or destroy; only the two build methods hold the class lock
	 * while touching it.
	 */
	private static Map<String, PermissionRequestTask> taskMap = new HashMap<>();
	/**
	 * Appended to each key so two tasks created in the same millisecond still get different keys.
	 */
	private static final AtomicInteger keySeq = new AtomicInteger();
	public static final int PERMISSION_DIALOG_CANCEL = -111;

	/**
	 * Request code given to ActivityCompat.requestPermissions and to the activity's
	 * onRequestPermissionsResult when a permission is already granted.
	 */
	public static final int PERMISSION_REQUEST = 0;
	public static final int PERMISSION_RESULT = 123;
	/**
	 * Same value as PERMISSION_RESULT; the settings screen launch below passes the literal 123,
	 * which matches both.
	 */
	public static final int OVERLAY_PERMISSION_REQ_CODE = 123;
	/**
	 * Set when the go-to-settings dialog is shown; while set, execute drops its task instead of
	 * prompting. The cancel button, back key and settings button each reset it.
	 */
	private static boolean isPermissionDenied = false;

	/**
	 * 如果有此权限,返回true,否则返回 false
 	 * @param context
	 * @param permission
	 * @return
	 */
	public static boolean checkPermission(Context context, String permission) {
		// An empty or null name counts as not granted instead of being passed to the platform
		// check.
		if (TextUtils.isEmpty(permission)) {
			return false;
		} else {
			return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
		}
	}

	/**
	 * 检查是否有这几个权限
	 * @param context
	 * @param permissions
	 * @return
	 */
	public static Map<String, Boolean> checkPermissions(Context context, String[] permissions) {
		Map<String, Boolean> res = new HashMap<>();

		// A null or empty array gives an empty map; repeated names collapse into one entry.
		if (permissions != null && permissions.length > 0) {
			for (String permission : permissions) {
				boolean result = ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
				res.put(permission, result);
			}
		}
		return res;
	}

	/**
	 * 请求权限回调
	 * @param key
	 * @param permissions
	 */
	public static void permissionRequestCallback(String key, String[] permissions) {
		permissionRequestCallback(key, permissions, false);
	}

	/**
	 * Looks the task up by key and hands it the results; an unknown or already removed key is
	 * ignored.
	 */
	public static void permissionRequestCallback(String key, String[] permissions, boolean userCancel) {
		if (taskMap.containsKey(key)) {
			PermissionRequestTask task = taskMap.get(key);
			if (task != null) {
				task.onPermissionGranted(permissions, userCancel);
			}

		}
	}

	/**
	 * 权限弹框确认之后回调
	 * @param key
	 */
	public static void onActivityResult(String key, int requestCode, int resultCode, Intent data) {
		// requestCode, resultCode and data are not used: the task re-checks overlay permission
		// itself.
		if (taskMap.containsKey(key)) {
			PermissionRequestTask task = taskMap.get(key);
			if (task != null) {
				task.onPermissionGrantedForWindow();
			}
		}

	}


	public static void removeTask(String key) {
		if (!TextUtils.isEmpty(key)) {
			taskMap.remove(key);
		}
	}

	public static void removeAllTask() {
		taskMap.clear();
	}

	public synchronized static PermissionRequestTask buildPermissionTask(Context context, String[] permissions) {
		if (context == null) {
			throw new NullPointerException("context can not be null");
		}
		// Fails with NullPointerException for a null context or a null or empty list, so execute
		// can rely on at least one entry.
		if (permissions == null || permissions.length == 0) {
			throw new NullPointerException("permissions can not be null");
		}
		PermissionRequestTask task = new PermissionRequestTask(context);
		task.dialogConfig.setPermissions(permissions);
		// Registered at once so a result carrying this key can find the task; setDialogMode takes
		// it out again.
		taskMap.put(task.getKey(), task);
		return task;
	}

	public synchronized static PermissionRequestTask buildSystemAlertPermissionTask(Activity activity) {
		return buildPermissionTask(activity, new String[]{"android.permission.SYSTEM_ALERT_WINDOW"});
	}

	@Deprecated
	public static void onRequestPermissionsResult(int requestCode,
												  String[] permissions,  int[] grantResults) {}

	/**
	 * True as soon as the platform would show a rationale for any one of the permissions.
	 */
	public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
		for (String permission : permissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Check the permission requirement for API 23+
	 * @param context android context
	 * @param permissions the permissions you want
	 * @return true if all the request permissions have been granted, and false otherwise
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		// Below API 23 permissions are granted at install, so this reports true; an empty list
		// also gives true.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
		for (String permission : permissions) {
			if (!(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
				return false;
			}
		}
		return true;
	}


	/**
	 * 加入此方法可不用传标志,
	 * @param activity
	 * @param desc
	 * @param cancellable
	 */
	public static void requestPermissionViaSettingScreen(final Activity activity, final String desc, final boolean cancellable) {
		// Defaults to finishing the activity when the dialog is left.
		requestPermissionViaSettingScreen(activity, desc, cancellable, true);
	}

	/**
	 * 提示去设置页面打开权限
	 * @param activity
	 * @param desc          描述文字
	 * @param cancellable   dialog是否可关闭
	 * @param finishActivity finish调用处的activity
	 * @return void
	 */
	public static void requestPermissionViaSettingScreen(final Activity activity, final String desc, final boolean cancellable, final boolean finishActivity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.permission_dialog);
		// The key listener below dismisses on back whatever this flag says, so it mainly decides
		// whether an outside touch closes the dialog.
		builder.setCancelable(cancellable);
		View view = View.inflate(activity, R.layout.permission_dialog2, null);
		builder.setView(view);
		((TextView) view.findViewById(R.id.per_desc)).setText(desc);
		View cancelBtn = view.findViewById(R.id.negtive_btn);
		cancelBtn.setVisibility(View.VISIBLE);

		final AlertDialog dialog = builder.create();
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (finishActivity) {
					activity.finish();
				}
				isPermissionDenied = false;
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					dialog.dismiss(); // 关闭dialog
					if (finishActivity) {
						activity.finish();
					}
					isPermissionDenied = false;
				}
				// Returning false lets the dialog's own key handling run as well.
				return false;
			}
		});

		View okBtn = view.findViewById(R.id.positive_btn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
				// The settings result returns to the activity with request code 123.
				activity.startActivityForResult(intent, 123);
				dialog.dismiss();
				isPermissionDenied = false;
			}
		});

		// isPermissionDenied becomes true only when the dialog is actually shown.
		if (activity != null && !activity.isFinishing()) {
			dialog.show();
			isPermissionDenied = true;
		}
	}


	/**
	 * One permission request: its DialogConfig, callbacks, optional activity for dialog mode and
	 * the key tying it to taskMap. Setters return this for chaining; destroy clears the references
	 * it holds.
	 */
	public static class PermissionRequestTask {
		private DialogConfig dialogConfig;
		private Context context;
		private Activity activity; // 请求权限,是否可以不传啊。
		private PermissionDialogCallback dialogCallback;
		private Runnable permissionGrantedRunnable; // 全部同意,执行 run
		private Runnable permissionDeniedRunnable; // 拒绝, 执行 run
		private AcePermissionRequestCallback acePermissionRequestCallback;
		private String key;
		private Dialog dialog;


		public PermissionRequestTask(){
			dialogConfig = new DialogConfig();
			// context is still null here, so the key gets no context suffix.
			key = createTaskKey(context);
		}

		public PermissionRequestTask(Context context) {
			this.context = context;
			dialogConfig = new DialogConfig();
			key = createTaskKey(context);
		}

		public String getKey() {
			return key;
		}

		private String createTaskKey(Context context) {
			// With millis 5000, sequence 3 and no context the key is "5000_3"; with a context its
			// toString() is appended.
			String key = String.valueOf(System.currentTimeMillis()) + "_" + keySeq.incrementAndGet();
			if (context != null) {
				key += context.toString();
			}
			return key;
		}

		public Context getContext() {
			return context;
		}

		/**
		 * 权限rational字段
		 * @param s
		 * @return
		 */
		public PermissionRequestTask setRationalStr(String explain) {
			dialogConfig.setExplain(explain);
			return this;
		}

		/**
		 * 自定义权限提示
		 * @param desc
		 * @return
		 */
		public PermissionRequestTask setDescStr(String desc) {
			dialogConfig.setDesc(desc);
			return this;
		}

		public PermissionRequestTask setDescStr2(String desc2) {
			dialogConfig.setDesc2(desc2);
			return this;
		}

		/**
		 * 需要在 onRequestPermissionsResult 中获取授权结果
		 * @param activity activity
		 * @return
		 */
		public PermissionRequestTask setDialogMode(final Activity activity) {
			// With a null activity nothing changes and execute later uses PermissionAskActivity.
			if (activity != null) {
				this.activity = activity;
				// In dialog mode the task leaves taskMap, so results reach the activity's
				// onRequestPermissionsResult directly instead of permissionRequestCallback.
				PermissionHelper.removeTask(key);
				dialogCallback = new PermissionDialogCallback() {
					@Override
					public void cancel(String[] permissions) {
						// On API 23 and later a cancel reaches the activity as a result with
						// request code 0 and grant value PERMISSION_DIALOG_CANCEL, -111.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							PermissionRequestTask.this.activity.onRequestPermissionsResult(0,
									permissions, new int[]{PERMISSION_DIALOG_CANCEL});
						} else {
							onPermissionGranted(permissions, true);
						}
					}
				};
			}
			return this;
		}

		/**
		 * 授权弹框是否显示取消按钮
		 * @param cancellable
		 * @return
		 */
		public PermissionRequestTask setCancellable(boolean cancellable) {
			dialogConfig.setCancelAble(cancellable);
			return this;
		}

		public PermissionRequestTask setButtonColor(int color) {
			dialogConfig.setButtonColor(color);
			return this;
		}

		@Deprecated
		public PermissionRequestTask setTaskOnPermissionGranted(Runnable permissionGrantedRunnable) {
			this.permissionGrantedRunnable = permissionGrantedRunnable;
			return this;
		}

		@Deprecated
		public PermissionRequestTask setTaskOnPermissionDenied(Runnable permissionDeniedRunnable) {
			this.permissionDeniedRunnable = permissionDeniedRunnable;
			return this;
		}

		public PermissionRequestTask setAcePermissionRequestCallback(AcePermissionRequestCallback callback) {
			this.acePermissionRequestCallback = callback;
			return this;
		}

		public void execute() {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// The overlay permission gets this path only as the sole entry; mixed with others
				// it goes through the normal runtime check.
				if (dialogConfig.getPermissions().length == 1 && dialogConfig.getPermissions()[0].equals("android.permission.SYSTEM_ALERT_WINDOW")) {
					if (!Settings.canDrawOverlays(context)) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putParcelable("dialogConfig", dialogConfig);
						bundle.putString("key", key);
						intent.setClass(context, PermissionAskActivity.class);
						intent.putExtras(bundle);
						if (!(context instanceof Activity)) {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						// Stored again by key so onActivityResult for this key can reach the task.
						taskMap.put(key, this);
						context.startActivity(intent);
					} else {
						removeTask(key);
						if (permissionGrantedRunnable != null) {
							permissionGrantedRunnable.run();
						}
						// The success callback fires here only when no activity is set.
						if (activity == null) {
							if (acePermissionRequestCallback != null) {
								acePermissionRequestCallback.onPermissionSuccess("android.permission.SYSTEM_ALERT_WINDOW");
							}
						}
					}

				} else {
					List<String> needNotifyList = new ArrayList<>(); // 尚未授予的权限
					for (String permission : dialogConfig.getPermissions()) {
						// Each granted permission is reported at once, one at a time: to the
						// callback without an activity, or as a single granted result to the
						// activity.
						if (PermissionHelper.checkPermission(context, permission)) {
							if (activity == null) {
								if (acePermissionRequestCallback != null) {
									acePermissionRequestCallback.onPermissionSuccess(permission);
								}
							} else  {
								activity.onRequestPermissionsResult(PERMISSION_REQUEST, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
							}
						} else {
							needNotifyList.add(permission);
						}
					}

					// Nothing left to ask: run the granted Runnable and stop without showing a
					// dialog.
					if (needNotifyList.size() == 0) {
						if (permissionGrantedRunnable != null) {
							permissionGrantedRunnable.run();
						}
						if (activity == null) {
							removeTask(key);
						}
						return;
					}
					// While the go-to-settings dialog is up no new prompt is stacked on it; the
					// task is dropped with no callback for the missing permissions.
					if (isPermissionDenied) {
						removeTask(key);
						return;
					}

					String[] permissions = (needNotifyList.toArray(new String[needNotifyList.size()]));
					PermissionTransfer permissionTransfer = new PermissionTransfer();

					// PermissionTransfer's result replaces the explanation text, and the config is
					// narrowed to only the missing permissions so the prompt asks just for those.
					String desc = permissionTransfer.transfer(context, permissions, dialogConfig.getExplain());
					dialogConfig.setPermissions(permissions);
					dialogConfig.setExplain(desc);

					if (activity != null) {
						// Posted through Handler_ rather than built inline; the returned dialog is
						// kept so onPermissionGranted and destroy can dismiss it.
						Handler_.getInstance().post(new Runnable() {
							@Override
							public void run() {
								PermissionDlg permissionDlg = new PermissionDlg();
								dialog = permissionDlg.requestCustomPermission(activity, dialogConfig, dialogCallback);
							}
						});
					} else {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putParcelable("dialogConfig", dialogConfig);
						bundle.putString("key", key);
						intent.putExtras(bundle);
						intent.setClass(context, PermissionAskActivity.class);
						if (!(context instanceof Activity)) {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						// The task stays in taskMap under key, which is the lookup
						// permissionRequestCallback uses.
						context.startActivity(intent);
					}
				}
			} else {

				// Before API 23 there is no prompt: the task is dropped, one Runnable runs for the
				// whole set, then each permission gets its own success or fail.
				removeTask(key);
				if (Manifest.Permission.isPermissionGranted(context, dialogConfig.getPermissions())) {
					if (permissionGrantedRunnable != null) {
						permissionGrantedRunnable.run();
					}
				} else {
					if (permissionDeniedRunnable != null) {
						permissionDeniedRunnable.run();
					}
				}
				if (acePermissionRequestCallback != null) {
					for (String permission : dialogConfig.getPermissions()) {
						if (Manifest.Permission.isPermissionGranted(context, new String[]{permission})) {
							acePermissionRequestCallback.onPermissionSuccess(permission);
						} else {
							acePermissionRequestCallback.onPermissionFail(permission);
						}
					}
				}
			}
		}

		/**
		 * Reads the overlay result from Settings.canDrawOverlays rather than the activity result,
		 * then runs the matching Runnable and tears the task down.
		 */
		void onPermissionGrantedForWindow() {
			boolean result = Settings.canDrawOverlays(context);
			if (acePermissionRequestCallback != null) {
				if (result) {
					acePermissionRequestCallback.onPermissionSuccess("android.permission.SYSTEM_ALERT_WINDOW");
				} else {
					acePermissionRequestCallback.onPermissionFail("android.permission.SYSTEM_ALERT_WINDOW");
				}
			}
			onPermissionGranted(result);
			removeTask(key);
			destroy();
		}

		/**
		 * @param permissions 权限列表
		 * @param userCancel 标志用户点击取消授权
		 */
		void onPermissionGranted(String[] permissions, boolean userCancel) {
			boolean result = true;
			for (String permission : permissions) {
				if (PermissionHelper.checkPermission(context, permission)) {
					if (acePermissionRequestCallback != null) {
						acePermissionRequestCallback.onPermissionSuccess(permission);
					}
				} else {
					// A refused permission with an Activity context is a fail when a rationale
					// would be shown or the user pressed cancel, and otherwise a disable, the case
					// the callback interface documents as no longer prompted; a non-Activity
					// context always gets fail.
					if (context instanceof Activity) {
						if (PermissionHelper.shouldShowRequestPermissionRationale((Activity) context, new String[]{permission}) || userCancel) {
							if (acePermissionRequestCallback != null) {
								acePermissionRequestCallback.onPermissionFail(permission);
							}
						} else {
							if (acePermissionRequestCallback != null) {
								acePermissionRequestCallback.onPermissionDisable(permission);
							}
						}
					} else {
						if (acePermissionRequestCallback != null) {
							acePermissionRequestCallback.onPermissionFail(permission);
						}
					}
					// One refused permission makes the whole request count as denied for the
					// Runnables.
					result = false;
				}
			}
			onPermissionGranted(result);
			// Dismissal is posted; destroy clears context and callbacks but not dialog, so the
			// posted dismiss still reaches it.
			Handler_.getInstance().post(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			});
			destroy();
		}

		void onPermissionGranted(boolean granted) {
			if (granted) {
				if (permissionGrantedRunnable != null) {
					permissionGrantedRunnable.run();
				}
			} else {
				if (permissionDeniedRunnable != null) {
					permissionDeniedRunnable.run();
				}
			}
		}

		/**
		 * Called at the end of both result paths; afterwards the task delivers no more callbacks
		 * because its context, Runnables and callback are null.
		 */
		private void destroy() {
			if (activity != null && !activity.isFinishing()) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			// Dialog-mode tasks already left taskMap in setDialogMode, so only the other kind
			// needs removing here.
			if (activity == null) {
				PermissionHelper.removeTask(key);
			}

			activity = null;
			context = null;
			permissionGrantedRunnable = null;
			permissionDeniedRunnable = null;
			acePermissionRequestCallback = null;
		}
	}
}
