/*
 * Answers runtime-permission questions for a Context and records which permissions have already
 * been asked for. The permission check, the rationale query and the request call are looked up by
 * reflection on the context or activity class, then cached in static Method fields. Devices below
 * API 23 (unless the codename is MNC) are treated as granting everything. A per-permission
 * preference flag stays true until setPermissionFirstRequest clears it, and it is combined with
 * the system rationale answer to tell whether a denial can still be asked again; checkDesperate
 * and getGrantResult build on that.
 */
package com.alibaba.wireless.videoclip.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;

import java.lang.reflect.Method;

public class PermissionsUtil {
	static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
	private static final String METHOD_NAME_CHECK_SELF_PERMISSION = "checkSelfPermission";
	private static final String METHOD_NAME_REQUEST_PERMISSIONS = "requestPermissions";
	private static final String METHOD_NAME_SHOULDSHOW_REQUEST_PERMISSION_RATIONALE = "shouldShowRequestPermissionRationale";

	/**
	 * Set once by the static block below: true on API 23+ or on the MNC preview codename, where
	 * runtime permissions exist.
	 */
	private static boolean MNC_FLAG = false;

	/**
	 * Reflective handles are resolved lazily from the class of the first context or activity
	 * passed in, then reused by every later call.
	 */
	private static Method sCHECKSELFPERMISSION_METHOD = null;
	private static Method sREQUESTPERMISSIONS_METHOD = null;
	private static Method sSHOULDSHOWREQUESTPERMISSIONRATIONALE_METHOD = null;

	public static boolean isMNC()
	{
		return MNC_FLAG;
	}

	static
	{
		MNC_FLAG="MNC".equals(Build.VERSION.CODENAME) || Build.VERSION.SDK_INT >= 23;
	}

	/**
	 * Encodes one character per permission in input order: '1' for granted, '0' for not granted.
	 * For example, CAMERA granted and RECORD_AUDIO denied gives "10". Null or empty input yields
	 * the empty string.
	 */
	public static String getCheckResult(Context context, String[] permissions)
	{
		if(permissions == null || permissions.length <= 0)
		{
			return "";
		}
		StringBuilder stringBuilder = new StringBuilder();
		for(String permission : permissions)
		{
			if(checkPermission(context, permission))
			{
				stringBuilder.append("1");
			}
			else {
				stringBuilder.append("0");
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Like getCheckResult, but splits the not-granted case. It writes '2' when
	 * hasPermissionRationale is true (a rationale is due or the permission was never requested)
	 * and '3' otherwise, so "132" reads granted, no rationale and already asked, still askable.
	 */
	public static String getGrantResult(Context context, String[] permissions)
	{
		if(permissions == null || permissions.length <= 0)
		{
			return "";
		}
		StringBuffer sbRet = new StringBuffer();
		for(int i=0; i < permissions.length; i++)
		{
			if(checkPermission(context, permissions[i]))
			{
				sbRet.append("1");
			}
			else if(hasPermissionRationale(context, permissions[i]))
			{
				sbRet.append("2");
			}
			else
			{
				sbRet.append("3");
			}
		}
		return sbRet.toString();
	}

	/**
	 * Mirrors Context.checkSelfPermission. It returns 0 (PERMISSION_GRANTED) before runtime
	 * permissions exist, -1 (PERMISSION_DENIED) for a null context or any reflection failure, and
	 * otherwise the framework's value.
	 */
	static int checkSelfPermission(Context context, String permission)
	{
		if(!isMNC())
		{
			return 0;
		}
		if(context == null)
		{
			return -1;
		}
		try {
			if(sCHECKSELFPERMISSION_METHOD == null)
			{
				sCHECKSELFPERMISSION_METHOD = context.getClass().getMethod(METHOD_NAME_CHECK_SELF_PERMISSION, String.class);
				sCHECKSELFPERMISSION_METHOD.setAccessible(true);
			}
			Object result = sCHECKSELFPERMISSION_METHOD.invoke(context, new Object[]{permission});
			// Unboxes the framework int; a null result would throw and land in the catch, giving
			// -1.
			return (Integer) result;
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Synchronized on the class, so two threads never run the lazy Method lookup at once. A null
	 * activity is ignored; the grant outcome comes back through the activity's permission
	 * callback, not through this method.
	 */
	static synchronized void requestPermissions(Activity activity, String[] permissions, int requestCode)
	{
		if(activity == null)
		{
			return;
		}
		try {
			if(sREQUESTPERMISSIONS_METHOD == null)
			{
				sREQUESTPERMISSIONS_METHOD = activity.getClass().getMethod(METHOD_NAME_REQUEST_PERMISSIONS, new Class[]{String[].class, int.class});
				sREQUESTPERMISSIONS_METHOD.setAccessible(true);
			}
			sREQUESTPERMISSIONS_METHOD.invoke(activity, new Object[]{permissions, requestCode});
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * True when the permissions are not all granted and none of them has a rationale or
	 * first-request flag. Null or empty input also gives true, because checkPermissions and
	 * hasPermissionRationale both return false for it.
	 */
	public static boolean checkDesperate(Context context, String[] needPermissions)
	{
		boolean result = checkPermissions(context, needPermissions);
		boolean hasRationale = hasPermissionRationale(context, needPermissions);
		if(!result && !hasRationale)	//both Denied
		{
			return true;
		}
		return false;
	}

	public static boolean checkPermission(Context context, String permission)
	{
		return checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * All-or-nothing: the loop stops at the first permission that is not granted. Null or empty
	 * input counts as not granted.
	 */
	public static boolean checkPermissions(Context context, String[] needPermissions)
	{
		if(needPermissions == null || needPermissions.length <= 0)
		{
			return false;
		}
		int length = needPermissions.length;
		for(int index=0; index < length; index++)
		{
			if(!checkPermission(context, needPermissions[index]))
			{
				return false;
			}
		}
		return true;
	}

	public static boolean hasStoragePermission(final Context context) {
		return checkPermissions(context, PermissionConstants.PERMISSIONS_STORAGE);
	}

	public static boolean hasCalendarPermission(Context context) {
		return checkPermissions(context, PermissionConstants.PERMISSIONS_CALENDAR);
	}

	public static boolean hssSmsPermission(Context context) {
		return checkPermissions(context, PermissionConstants.PERMISSIONS_SMS_GROUP);
	}

	public static boolean hasPhonePermission(Context context) {
		return checkPermissions(context, PermissionConstants.PERMISSIONS_READ_PHONE_STATE);
	}

	/**
	 * Returns false before API 23, for a null context, or when the method can't be found or
	 * invoked. A plain application Context has no public shouldShowRequestPermissionRationale, so
	 * getMethod throws there and false comes back.
	 */
	public static boolean shouldShowRequestPermissionRationale(Context context, String permission)
	{
		if(!isMNC())
		{
			return false;
		}
		if(context == null)
		{
			return false;
		}
		try {
			if(sSHOULDSHOWREQUESTPERMISSIONRATIONALE_METHOD == null)
			{
				sSHOULDSHOWREQUESTPERMISSIONRATIONALE_METHOD = context.getClass().getMethod(METHOD_NAME_SHOULDSHOW_REQUEST_PERMISSION_RATIONALE, String.class);
				sSHOULDSHOWREQUESTPERMISSIONRATIONALE_METHOD.setAccessible(true);
			}
			Object result = sSHOULDSHOWREQUESTPERMISSIONRATIONALE_METHOD.invoke(context, new Object[]{permission});
			return (Boolean)result;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public final static String SYSTEM_SETTINGS = "com.android.settings";
	public final static String INSTALLED_APP_DETAILS = "com.android.settings.InstalledAppDetails";
	public static void jumpToAppDetailsSetting(Context context) {
		try {
			// API 9+ sends the public application-details action with a package: URI. Older
			// releases target the settings component directly and pass the package name as the
			// "pkg" extra.
			if (Build.VERSION.SDK_INT >= 9) {
				Intent localIntent = new Intent(
						"android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
				localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 如果在 Activity 外使用 Context
				localIntent.setData(uri);
                context.startActivity(localIntent);
            } else {
				final Intent intent = new Intent();
				intent.setClassName(SYSTEM_SETTINGS, INSTALLED_APP_DETAILS);
				intent.setAction(Intent.ACTION_VIEW);
				intent.putExtra("pkg", context.getPackageName());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 如果在 Activity 外使用 Context
				context.startActivity(intent);
            }
        } catch (Throwable e) {
        	// Any failure here, including no activity able to handle the intent, is only printed.
        	e.printStackTrace();
		}
	}
	static String PERMISSION_VALUES = "permission_values";

	/**
	 * 返回是否是初次申请权限
	 */
	public static boolean isPermissionFirstRequest(Context context, String permission) {
		// The permission string itself is the preference key. With nothing stored the value
		// defaults to true, so each permission counts as a first request until
		// setPermissionFirstRequest writes false.
		return PreferencesUtils.getBoolean(context, permission, true);
	}

	/**
	 * True if any permission in the array is due a rationale or has never been requested; null or
	 * empty input yields false.
	 */
	public static boolean hasPermissionRationale(Context context, String[] permissions)
	{
		boolean result=false;
		if(permissions != null && permissions.length > 0)
		{
			int length = permissions.length;
			for(int index=0; index < length; index++)
			{
				if(hasPermissionRationale( context,  permissions[index]))
				{
					return true;
				}
			}
		}
		return result;
	}
	public static boolean hasPermissionRationale(Context context, String permission)
	{
		// Short-circuits: the preference lookup runs only when the system reports that no
		// rationale is due.
		return shouldShowRequestPermissionRationale(context, permission) || isPermissionFirstRequest(context, permission);
	}

	static void setPermissionFirstRequest(Context context,String permission)
	{
		PreferencesUtils.putBoolean(context, permission,false);
	}

	/**
	 * Marks each permission as already requested; a null array does nothing.
	 */
	static void setPermissionFirstRequest(Context context,String[] permissions)
	{
		if(permissions == null)
		{
			return;
		}
		for(String permission : permissions)
		{
			setPermissionFirstRequest(context, permission);
		}
	}
}
