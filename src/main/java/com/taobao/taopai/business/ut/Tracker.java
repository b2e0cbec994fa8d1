/*
 * Base for UT analytics and business error reports. Subclasses supply a page name and spm value,
 * build hits with onExposure or the onControlHit helpers, and send errors or messages to the error
 * reporter. Each public send method wraps a private guarded method in a catch of Throwable, so
 * exceptions raised while reporting are swallowed. All sendMessage overloads funnel into the
 * four-argument String form, which builds a CONTENT-aggregated module, while sendError builds a
 * STACK-aggregated one. The static biz_scene is shared by every instance and is stamped onto
 * control hits when they are built.
 */
package com.taobao.taopai.business.ut;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.ha.bizerrorreporter.BizErrorReporter;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;
import com.alibaba.motu.tbrest.SendService;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.statistic.CT;
import com.taobao.taopai.logging.Log;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTHitBuilders.UTControlHitBuilder;
import com.ut.mini.UTHitBuilders.UTCustomHitBuilder;
import com.ut.mini.UTHitBuilders.UTHitBuilder;
import com.ut.mini.UTTracker;

import java.util.Set;
import java.util.concurrent.Callable;

public abstract class Tracker {

	/**
	 * Null when the reporter lookup throws; guardedSendMessage then returns without sending.
	 */
	@Nullable
	private final BizErrorReporter reporter = getReporterInstanceSafe();

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	/**
	 * Read when a control hit is built, so a change affects only hits built afterward. It is
	 * shared across all tracker instances.
	 */
	public static String biz_scene = "";

	/**
	 * Catches any Throwable, errors included, so a failed lookup yields null instead of failing
	 * the construction of a tracker.
	 */
	private static BizErrorReporter getReporterInstanceSafe() {
		try {
			return BizErrorReporter.getInstance();
		} catch (Throwable ignore) {
			return null;
		}
	}

	protected static final String BIZ_ERROR_TYPE_TAOPAI = "TAOPAI_ERROR";

	/**
	 * Written as the _field_event_id property by both onExposure and guardedSendEvent.
	 */
	protected static final String EVENT_ID_EXPOSURE = "2201";

	protected static final String KEY_SPM_URL = "spm-url";

	protected static final String KEY_SPM_CNT = "spm-cnt";

	protected static final String KEY_BIZ_SCENE = "biz_scene";

	protected static final String KEY_ERROR_CODE = "errorCode";

	protected static final String KEY_ERROR_DESCRIPTION = "errorDescription";

	protected static final String KEY_DURATION_MILLIS = "duration_ms";

	private static final String TAG = "";

	/**
	 * Fetched once per instance at construction; guardedSendEvent sends through it.
	 */
	protected final UTTracker tracker = UTAnalytics.getInstance().getDefaultTracker();

	protected final String page;

	protected final String spm;

	private static final String MODULE_MONITOR_PAGE = "Page_TaoPai";

	public Tracker(String page, String spm) {
		this.page = page;
		this.spm = spm;
	}

	/**
	 * Builds a custom hit named name on this tracker's page, with the exposure event id and
	 * spm-cnt set. The caller adds properties and sends it. Unlike the control hits, it does not
	 * carry biz_scene.
	 */
	protected UTHitBuilder onExposure(String name) {
		return new UTCustomHitBuilder(name)
			.setEventPage(page)
			.setProperty("_field_event_id", EVENT_ID_EXPOSURE)
			.setProperty(KEY_SPM_CNT, spm);
	}

	protected UTHitBuilder onButtonHit(String name) {
		return onControlHit(CT.Button, name);
	}

	/**
	 * Uses name as given; the overload below builds the hit name from the control instead.
	 */
	protected final UTHitBuilder onControlHit(String name) {
		return new UTControlHitBuilder(page, name)
			.setProperty(KEY_SPM_CNT, spm)
			.setProperty(KEY_BIZ_SCENE, biz_scene);
	}

	/**
	 * Sets the same properties as the plain overload. Only the hit name differs: the control's
	 * name(), then a dash, then name.
	 */
	protected UTHitBuilder onControlHit(CT control, String name) {
		return new UTControlHitBuilder(page, control.name() + '-' + name)
			.setProperty(KEY_SPM_CNT, spm)
			.setProperty(KEY_BIZ_SCENE, biz_scene);
	}

	/**
	 * The module is fixed to Page_TaoPai, and the caller's four values follow it in order.
	 */
	protected void sendFailureAlarm(String monitorPage, String failCode, String failReason, String failType) {
		AppMonitor.Alarm.commitFail(MODULE_MONITOR_PAGE, monitorPage, failCode, failReason, failType);
	}

	/**
	 * Monotonic milliseconds since boot that ignore wall-clock changes, so the difference of two
	 * readings is a duration.
	 */
	protected static long now() {
		return SystemClock.elapsedRealtime();
	}

	/**
	 * Copies each query parameter of url into the hit. For "x?a=1&b=2" it sets a=1 and b=2. A
	 * repeated name contributes only its first value, and a null url leaves the hit untouched.
	 */
	protected static void addQueryParameters(final UTHitBuilder uth, final String url) {
		if (null == url) {
			return;
		}

		final Uri uri = Uri.parse(url);
		if (null == uri) {
			return;
		}

		final Set<String> names = uri.getQueryParameterNames();

		for (String name : names) {
			uth.setProperty(name, uri.getQueryParameter(name));
		}
	}
	
	private void guardedSendActionBegin(String name) throws Throwable {}

	private void guardedSendActionEnd(String name) throws Throwable {}

	private void guardedSendActionEnd(String name, Throwable error) throws Throwable {}

	/**
	 * A failure inside the guarded call is caught and dropped, so callers never need their own try
	 * block.
	 */
	public final void sendActionBegin(String name) {
		try {
		guardedSendActionBegin(name);
		} catch (Throwable ex) {
		}
	}

	public final void sendActionEnd(String name) {
		try {
		guardedSendActionEnd(name);
		} catch (Throwable ex) {
		}
	}

	public final void sendActionEnd(String name, Throwable error) {
		try {
		guardedSendActionEnd(name, error);
		} catch (Throwable ex) {
		}
	}

	/**
	 * The numeric code becomes the exception id in decimal text, so 42 is sent as "42".
	 * errorDetail goes to exceptionCode and errorData to exceptionDetail.
	 */
	private void guardedSendThrowable(int code, @NonNull Throwable error, @Nullable String errorDetail, @Nullable String errorData) throws Throwable {
		BizErrorModule module = new BizErrorModule();
		module.aggregationType = AggregationType.STACK;
		module.businessType = BIZ_ERROR_TYPE_TAOPAI;
		module.exceptionCode = errorDetail;
		module.exceptionId = code + "";
		module.exceptionDetail = errorData;
		module.thread = Thread.currentThread();
		module.throwable = error;
		module.exceptionArg1 = null;
		// The context comes from the SendService singleton, not from the caller.
		Context context = SendService.getInstance().context;
		reporter.send(context, module);
	}

	/**
	 * Any Throwable from building or sending the report is swallowed here.
	 */
	public final void sendError(int code, @NonNull Throwable error, @Nullable String errorDetail, @Nullable String errorData) {
		try {
		guardedSendThrowable(code, error, errorDetail, errorData);
		} catch (Throwable ex) {
		}
	}

	public final void sendError(int code, @NonNull Throwable error) {
		sendError(code, error, null, null);
	}

	/**
	 * Reports with code 0 and no detail or data.
	 */
	public final void sendError(@NonNull Throwable error) {
		sendError(0, error, null, null);
	}

	/**
	 * Returns without sending when no reporter could be obtained at construction.
	 */
	private void guardedSendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error, @Nullable String errorDetail) throws Throwable {
		if(reporter == null){
			return;
		}
		BizErrorModule module = new BizErrorModule();
		// errorCode maps to exceptionCode and errorArg1 to exceptionId. error may be null, which
		// gives a report with no throwable.
		module.aggregationType = AggregationType.CONTENT;
		module.businessType = BIZ_ERROR_TYPE_TAOPAI;
		module.exceptionCode = errorCode;
		module.exceptionId = errorArg1;
		module.exceptionDetail = errorDetail;
		module.thread = Thread.currentThread();
		module.throwable = error;
		Context context = SendService.getInstance().context;
		reporter.send(context, module);
	}

	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error, @Nullable String errorDetail) {
		try {
			guardedSendMessage(errorCode, errorArg1, error, errorDetail);
		} catch (Throwable ex) {
		}
	}

	/**
	 * Formats errorFormat with args, logs the text, then sends it. For example, "size %d" with 5
	 * gives "size 5". If formatting throws, that exception replaces error and the detail stays
	 * "ERROR_DETAIL_GEN".
	 */
	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error, @NonNull String errorFormat, Object... args) {
		String errorDetail = "ERROR_DETAIL_GEN";
		try {
		errorDetail = String.format(errorFormat, args);
		} catch (Throwable ex) {
			error = ex;
		}

		if (null == errorDetail) {
			errorDetail = "";
		}
		// Logged at error level before sending, even when the reporter is absent.
		Log.e(TAG, errorDetail, error);

		sendMessage(errorCode, errorArg1, error, errorDetail);
	}

	/**
	 * errorDetailGen runs on every call, whether or not a reporter exists. If it throws, its
	 * exception replaces error and the detail stays "ERROR_DETAIL_GEN".
	 */
	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error, @NonNull Callable<String> errorDetailGen) {
		String errorDetail = "ERROR_DETAIL_GEN";
		try {
		errorDetail = errorDetailGen.call();
		} catch (Throwable ex) {
			error = ex;
		}
		// A generator may return null, which is sent as an empty detail.
		if (null == errorDetail) {
			errorDetail = "";
		}
		Log.e(TAG, errorDetail, error);

		sendMessage(errorCode, errorArg1, error, errorDetail);
	}

	public final void sendMessage(@NonNull @ErrorCode String errorCode) {
		// The cast selects the String overload; a bare null would match both the String and the
		// Callable four-argument forms and be ambiguous.
		sendMessage(errorCode, null, null, (String) null);
	}

	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable String errorDetail) {
		sendMessage(errorCode, errorArg1, null, errorDetail);
	}

	/**
	 * Forwards args as an array, which reaches the format overload with a null throwable.
	 */
	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @NonNull String errorDetail, Object... args) {
		sendMessage(errorCode, errorArg1, null, errorDetail, args);
	}

	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @NonNull Callable<String> errorDetailGen) {
		sendMessage(errorCode, errorArg1, null, errorDetailGen);
	}

	public final void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error) {
		sendMessage(errorCode, errorArg1, error, (String) null);
	}

	/**
	 * Builds an unnamed custom hit whose event page is eventName; this tracker's page and spm are
	 * not used. keyValuePairs is read two at a time as key and value, so ("k1","v1","k2","v2")
	 * sets k1=v1 and k2=v2. With an odd count, the last read throws, sendEvent swallows the
	 * exception, and nothing is sent.
	 */
	private void guardedSendEvent(String eventName, String... keyValuePairs) throws Throwable {
		UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(null)
				.setEventPage(eventName)
				.setProperty("_field_event_id", EVENT_ID_EXPOSURE);

		int view = 0;
		while (keyValuePairs.length > view) {
			String key = keyValuePairs[view++];
			String value = keyValuePairs[view++];
			builder.setProperty(key, value);
		}

		UTHitBuilders.UTHitBuilder eventHit = builder;

		tracker.send(eventHit.build());
	}

	public final void sendEvent(String eventName, String... keyValuePairs)  {
		try {
			guardedSendEvent(eventName, keyValuePairs);
		} catch (Throwable ex) {
		}
	}

}
