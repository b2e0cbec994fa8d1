/*
 * Bridges web page calls to native code by action name. Several actions post EventBus events, two
 * read or write string preferences, and one finishes the host activity. streamSnapshot posts a
 * frame capture whose callback answers the page later. execute returns false only when the base
 * plugin rejects the call; every other call returns true, including one with an unknown action.
 * Only readLocalStorage and streamSnapshot answer through the callback context.
 */
package com.alibaba.wireless.anchor.event;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.publish.component.dxhandler.StartLiveHandler;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.anchor.view.pulishoffer.util.ImageUtil;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

public class LiveStartAdvancePlugin extends BaseAliWvApiPlugin {

	@Override
	public boolean execute(String action, String paramsJson, WVCallBackContext wvCallBackContext) {
		if (!super.execute(action, paramsJson, wvCallBackContext)) {
			return false;
		}
		if ("cumsumeLivePre".equals(action)) {
			JSONObject params = JSON.parseObject(paramsJson);
			Context activity = getContext();
			if (activity instanceof Activity) {
				Activity activity1 = (Activity) activity;
				if (activity1 != null) {
					// Parses the parameters into a LiveItem by serializing them again, then
					// records a custom tracking event; nothing is answered to the page.
					StartLiveHandler.LiveItem liveItem = JSON.parseObject(params.toJSONString(), StartLiveHandler.LiveItem.class);
					DataTrack.getInstance().customEvent("live_pre_consume", "LiveStartAdvancePluginCumsumeLivePre");
				}
			}
		} else if ("showAddOfferPage".equals(action)) {
			// 显示添加宝贝页面
			EventBus.getDefault().post(new ShowAddOfferEvent());
		} else if ("refreshWorkbenchExtraTaskCard".equals(action)) {
			EventBus.getDefault().post(new RefreshWorkbenchEvent());
		} else if ("refreshWorkbench".equals(action)) {
			// 刷新工作台
			EventBus.getDefault().post(new RefreshComponent());
		} else if ("popBackProtocolView".equals(action)) {
			Activity activity = (Activity) getContext();
			if (activity != null) {
				activity.finish();
			}
		} else if ("readLocalStorage".equals(action)) {
			JSONObject params = JSON.parseObject(paramsJson);
			// key holds the value stored under the KEY name. It stays empty when KEY is absent, so
			// that case answers error().
			String key = "";
			if (params.containsKey("KEY")) {
				key = SharedPreferencesHelper.getString(getContext(), params.get("KEY").toString());
			}
			if (!TextUtils.isEmpty(key)) {
				WVResult wvResult = new WVResult();
				org.json.JSONObject jsonObjectNew = new org.json.JSONObject();
				try {
					// The stored value must be JSON object text: a stored {"a":1} answers
					// {"data":{"a":1}}, while anything that fails to parse answers error() and
					// returns early.
					org.json.JSONObject jsonObject = new org.json.JSONObject(key);
					jsonObjectNew.put("data", jsonObject);
					wvResult.setData(jsonObjectNew);
				} catch (JSONException e) {
					e.printStackTrace();
					wvCallBackContext.error();
					return true;
				}
				wvCallBackContext.success(wvResult);
			} else {
				wvCallBackContext.error();
			}
		} else if ("writeLocalStorage".equals(action)) {
			JSONObject params = JSON.parseObject(paramsJson);
			// Writes only when both KEY and VALUE are present. The KEY string is the preference
			// name and the string form of VALUE is stored, with no answer to the page.
			if (params.containsKey("KEY") && params.get("VALUE") != null) {
				String value = params.get("KEY").toString();
				SharedPreferencesHelper.setString(getContext(), value, params.get("VALUE").toString());
			}
		} else if ("streamSnapshot".equals(action)) {
			// The page is answered only when a subscriber calls onFinish. On success the data is
			// {"data":{"snapshot":url},"success":"true"}, with success as a string; on failure
			// error() is sent.
			EventBus.getDefault().post(new CaptureFrameEvent(new ImageUtil.BitmapUploadCallback() {
				@Override
				public void onFinish(boolean succcess, String url) {
					if (succcess) {
						WVResult wvResult = new WVResult();
						org.json.JSONObject wvData = new org.json.JSONObject();
						try {
							org.json.JSONObject wvStreamShot = new org.json.JSONObject();
							wvStreamShot.put("snapshot", url);
							wvData.put("data", wvStreamShot);
							wvData.put("success", "true");
							wvResult.setData(wvData);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						wvCallBackContext.success(wvResult);
					} else {
						wvCallBackContext.error();
					}
				}
			}));
		} else if ("refreshPopFrame".equals(action)) {
			EventBus.getDefault().post(new ArtcLiveLayerRefreshEvent());
		} else if ("wakeUpLottery".equals(action) || "wakeUpOffer".equals(action) || "wakeUpCoupon".equals(action)) {
			// The action string itself becomes the event name, for example wakeUpCoupon.
			EventBus.getDefault().post(WakeUpEvent.build(action));

		}
		return true;
	}
}
