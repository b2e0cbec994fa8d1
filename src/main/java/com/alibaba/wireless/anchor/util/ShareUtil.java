/*
 * Builds share payloads for a live-streaming anchor and opens the in-app share screen with them.
 * Every share method fills a ShareModel and starts an intent whose action names the share
 * activity, limited to this app's package, with the model under the extra key "shareModel". The
 * older methods take every field as arguments. sharePersonalAnchorNewStyle reads the current live
 * and its extra config from the LiveDataManager singleton, and falls back to ShareBean and login
 * data when no live video is loaded. shareLiveDirect chains two network requests, products on sale
 * and then the pre-live share info, and shares only after both callbacks have run.
 */
package com.alibaba.wireless.anchor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.callbacks.IProductListInSellCallback;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.bean.ProductSellBean;
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBean;
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBeforeLiveBean;
import com.alibaba.wireless.anchor.createlive.support.interfaces.IShareInfoCallback;
import com.alibaba.wireless.anchor.createlive.support.utils.LiveExtraUtil;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class ShareUtil {
	private static final String TAG = "ShareUtil";
	public static final String SHARE_PRE_TYPE = "pre";
	public static final String SHARE_LIVE_TYPE = "live";
	/**
	 * Scene values for shareLiveDirect; the living value is used there when the caller passes an
	 * empty scene.
	 */
	public static final String SHARE_LIVING_TYPE = "living";

	private ShareUtil() { }

	@Deprecated
	public static void share(final Activity activity, final String anchorId, final String feedId, final String desc, final String userName, String coverImg, String liveTypeCode) {
		// feedId is appended raw after the template, and String.format later fills the two %s
		// slots with anchorId and then feedId, so the same feedId appears twice in the resulting
		// URL.
		String urlTemplate = "https://view.1688.com/cms/mobile/live.html?userId=%s&feedId=%s&rpg_link=sh_lv." + feedId;

		StringBuilder titleSb = new StringBuilder();
		titleSb.append("用手机阿里或支付宝观看,");

		if (!TextUtils.isEmpty(desc)) {
			titleSb.append(desc);
		}

		// Type code "3" marks a replay: the title gets the replay wording and the URL gets
		// living=false. Any other code, including null, is treated as a running live.
		if ("3".equals(liveTypeCode)) {
			titleSb.append("直播回放，");
			urlTemplate += "&living=false";
		} else {
			titleSb.append("正在直播，");
		}
		titleSb.append(userName).append("，快来围观");

		ShareModel shareModel = new ShareModel();
		if (!TextUtils.isEmpty(desc)) {
			shareModel.setShareContent(desc);
		}

		shareModel.setShareTitle(titleSb.toString());
		shareModel.setSharePicUrl(coverImg);
		shareModel.setTypeQr("imgtext");
		String shareUrl = String.format(urlTemplate, anchorId, feedId);
		shareModel.setShareUrl(shareUrl);

		// Uses the same "3" test as the title, so the source tag always matches the wording chosen
		// above.
		if ("3".equals(liveTypeCode)) {
			shareModel.setFromWhere("1688live_replay");
		} else {
			shareModel.setFromWhere("1688live_living");
		}

		shareModel.setUseToken(true);
		shareModel.setCopyTokenEnable(true);

		Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
		intent.putExtra("shareModel", shareModel);
		// Pinning the implicit intent to this app's package means only an activity inside this app
		// can resolve it.
		intent.setPackage(AppUtil.getApplication().getPackageName());
		activity.startActivity(intent);
	}

	@Deprecated
	public static void sharePersonalAnchor(final Activity activity, final String anchorId, final String desc, final String coverImg, String liveTypeCode) {
		String shareUrl;

		StringBuilder titleSb = new StringBuilder();
		if (!TextUtils.isEmpty(desc)) {
			titleSb.append(desc);
		}
		titleSb.append("在1688的直播，快来围观");
		// The template has a single %s slot, which String.format fills with anchorId below.
		String urlTemplate = "https://view.1688.com/cms/mobile/anchor.html?__showtitle__=列表编辑&userId=%s";

		ShareModel shareModel = new ShareModel();
		if (!TextUtils.isEmpty(desc)) {
			shareModel.setShareContent(desc);
		}

		shareModel.setShareTitle(titleSb.toString());
		shareModel.setSharePicUrl(coverImg);
		shareModel.setTypeQr("imgtext");
		shareUrl = String.format(urlTemplate, anchorId);
		shareModel.setShareUrl(shareUrl);

		// Only codes "3" and "1" set a source tag; any other code leaves fromWhere unset on the
		// model.
		if ("3".equals(liveTypeCode)) {
			shareModel.setFromWhere("1688live_replay");
		} else if ("1".equals(liveTypeCode)){
			shareModel.setFromWhere("1688live_advance");
		}

		shareModel.setUseToken(true);
		shareModel.setCopyTokenEnable(true);

		Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
		intent.putExtra("shareModel", shareModel);
		intent.setPackage(AppUtil.getApplication().getPackageName());
		activity.startActivity(intent);
	}


	/**
	 * Shares the current live, or the advance notice when no live is running, through the share activity.
	 */
	public static void sharePersonalAnchorNewStyle(Context context, ShareBean shareBean) {
		// Each piece starts as an empty string, so a branch that does not assign it passes an
		// empty value to the model.
		String shareUrl = "";
		String shareContent = "";
		String shareTemplate = "";
		String templateUrl = "";
		String fromWhere = "";
		String miniAppId = "";
		String miniAppPagePath = "";

		ShareModel shareModel = new ShareModel();
		/**
		 * 1.detail接口有数据时使用其下发的分享配置
		 */
		AliLiveDetailExtraResponse.AliLiveDetailExtraData extraData = LiveDataManager.getInstance().getExtraData();

		// Server-provided share URL, template and mini-program target are read first. The branches
		// below fill shareUrl only while it is still empty. The advance branch, however, always
		// replaces the mini-program target with the ShareBean's values.
		if (extraData != null) {
			shareUrl = extraData.shareUrl;
			shareTemplate = extraData.shareTemplate;

			if (extraData.miniAppConfig != null) {
				miniAppId = extraData.miniAppConfig.miniappOriginalId;
				miniAppPagePath = extraData.miniAppConfig.miniappPagePath;
			}
		}

		AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
		// A loaded live video selects the living path. Otherwise the advance-notice path builds
		// everything from the ShareBean and the login data.
		if (liveData != null && liveData.liveVideoDO != null) {
			JSONObject jsonObject = new JSONObject();
			// templateUrl is built only when the feed, the live video and the broadcaster are all
			// present; otherwise it stays empty.
			if (liveData != null && liveData.feedModel != null && liveData.liveVideoDO != null && liveData.liveVideoDO.broadCaster != null) {
				jsonObject.put("liveId", liveData.liveVideoDO.liveId);
				jsonObject.put("feedId", liveData.feedModel.feedId);
				jsonObject.put("streamerCompanyName", liveData.liveVideoDO.broadCaster.accountName);
				String sharedInfoJson = getShareInfoJson(jsonObject, shareBean);
				// The JSON text is URL-encoded as the sharedInfo query value.
				try {
					// Example: a templateUrl of "T" and the JSON {"a":1} give
					// T?sharedInfo=%7B%22a%22%3A1%7D. If encoding throws, templateUrl keeps its
					// empty value.
					templateUrl = shareBean.templateUrl + "?sharedInfo=" + URLEncoder.encode(sharedInfoJson, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			/**
			 * 2.没有下发分享链接时使用默认直播链接兜底
			 */
			if (TextUtils.isEmpty(shareUrl)) {
				// Fallback URL uses the manager's user id, and the live's liveId both as feedId
				// and in the rpg_link suffix.
				shareUrl = "https://view.1688.com/cms/mobile/live.html?userId=" + LiveDataManager.getInstance().getUserId() + "&feedId=" + liveData.liveVideoDO.liveId + "&rpg_link=sh_lv." + liveData.liveVideoDO.liveId;
			}
			if (liveData.liveVideoDO.broadCaster != null) {
				shareContent = liveData.liveVideoDO.broadCaster.accountName;
			}
			// Overwrites the caller's cover image with the live's cover, and the model's picture
			// URL is later read from this field.
			shareBean.coverImg = liveData.liveVideoDO.coverImg;

			fromWhere = "1688live_living";
		} else {
			try {
				URLEncoder.encode(LoginStorage.getInstance().getLoginId(), "UTF-8");
				if (TextUtils.isEmpty(shareUrl)) {
					shareUrl = shareBean.shareUrl;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				if (TextUtils.isEmpty(shareUrl)) {
					shareUrl = shareBean.shareUrl;
				}
			}

			// The company name is preferred as share content, and the login id is used when the
			// company name is empty.
			String loginId = LoginStorage.getInstance().getCompany();
			if (!TextUtils.isEmpty(loginId)) {
				shareContent = loginId;
			} else {
				shareContent = LoginStorage.getInstance().getLoginId();
			}

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("streamerCompanyName", shareBean.streamerCompanyName);
			String sharedInfoJson = getShareInfoJson(jsonObject, shareBean);
			try {
				templateUrl = shareBean.templateUrl + "?sharedInfo=" + URLEncoder.encode(sharedInfoJson, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// The mini-program target from the bean replaces any target taken from the extra data.
			miniAppId = shareBean.miniAppId;
			miniAppPagePath = shareBean.miniAppPagePath;

			fromWhere = "1688live_advance";
		}

		shareModel.setTemplateUrl(templateUrl);
		shareModel.setMiniAppId(miniAppId);
		shareModel.setPath(miniAppPagePath);
		shareModel.setShareContent(shareContent);
		shareModel.setShareTitle(shareBean.title);
		shareModel.setSharePicUrl(shareBean.coverImg);
		shareModel.setTypeQr("imgtext");
		shareModel.setShareUrl(shareUrl);
		shareModel.setFromWhere(fromWhere);
		// The template is set only when it is non-empty; otherwise the model's template is left
		// unset.
		if (!TextUtils.isEmpty(shareTemplate)) {
			shareModel.setShareTemplate(shareTemplate);
		}
		shareModel.setUseToken(true);
		shareModel.setCopyTokenEnable(true);

		Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
		intent.putExtra("shareModel", shareModel);
		// Takes the package from the given context, whereas the older methods read it from the
		// application.
		String pkg = context.getPackageName();
		intent.setPackage(pkg);
		context.startActivity(intent);
	}

	/**
	 * Adds the share bean's fields to the given object and returns it as JSON.
	 */
	private static String getShareInfoJson(JSONObject jsonObject, ShareBean shareBean) {
		// Adds to the caller's object and returns its JSON text, so callers put their
		// live-specific keys first and these shared keys join them.
		jsonObject.put("prdList", shareBean.prdList);
		jsonObject.put("startLiveTime", shareBean.startLiveTime);
		jsonObject.put("headPicture", shareBean.headPicture);
		jsonObject.put("liveStatus", shareBean.liveStatus);
		jsonObject.put("feedTitle", shareBean.title);
		jsonObject.put("houseNo", shareBean.houseNo);
		return jsonObject.toJSONString();
	}

	/**
	 * 预告分享
	 * @param shareLinkUrl format string for the share url, filled with livePreAdvanceId
	 */
	public static void shareNotice(final Activity activity, final String shareLinkUrl, final String livePreAdvanceId, final String liveTitle, final String livePicUrl) {


		StringBuilder titleSb = new StringBuilder("");
		if (!TextUtils.isEmpty(liveTitle)) {
			titleSb.append(liveTitle);
		}
		titleSb.append("在1688的预告，快来围观");

		ShareModel shareModel = new ShareModel();
		if (!TextUtils.isEmpty(liveTitle)) {
			shareModel.setShareContent(liveTitle);
		}

		shareModel.setShareTitle(titleSb.toString());
		shareModel.setSharePicUrl(livePicUrl);
		shareModel.setTypeQr("imgtext");
		// shareLinkUrl must carry a format slot. Example: a template ending in id=%s with
		// livePreAdvanceId "42" yields id=42. A null template makes String.format throw.
		String shareUrl = String.format(shareLinkUrl, livePreAdvanceId);
		shareModel.setShareUrl(shareUrl);

		shareModel.setFromWhere("1688live_advance");
		shareModel.setUseToken(true);
		shareModel.setCopyTokenEnable(true);

		Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
		intent.putExtra("shareModel", shareModel);
		intent.setPackage(AppUtil.getApplication().getPackageName());
		activity.startActivity(intent);
	}


	public static void requestShareBeforeLiveInfo(String anchorId, String roomId, final IShareInfoCallback callback) {
		AnchorBusiness.getShareInfoBeforeLive(anchorId, roomId, new NetDataListener() {
			@Override
			public void onProgress(String session, int idx, int size) {

			}

			@Override
			public void onDataArrive(NetResult netResult) {
				// The callback runs only for a successful result whose data is an
				// MtopResponseData; any other result is dropped without calling back.
				if (netResult != null && netResult.isSuccess() && netResult.data instanceof MtopResponseData) {
					MtopResponseData mtopResponseData = (MtopResponseData) netResult.data;
					// The response model's text form is parsed straight into the bean.
					ShareBeforeLiveBean shareBeforeLiveBean = JSON.parseObject(mtopResponseData.getModel().toString(), ShareBeforeLiveBean.class);
					callback.onShareInfo(shareBeforeLiveBean);
				}
			}
		});
	}

	public static void requestProductListInSell(String roomId, String anchorId, final IProductListInSellCallback callback) {
		AnchorBusiness.getProductListInSell(roomId, anchorId, new NetDataListener() {
			@Override
			public void onProgress(String session, int idx, int size) {

			}

			@Override
			public void onDataArrive(NetResult netResult) {
				if (netResult != null && netResult.isSuccess() && netResult.data instanceof MtopResponseData) {
					MtopResponseData mtopResponseData = (MtopResponseData) netResult.data;
					Object model = mtopResponseData.getModel();
					// A model that is not a JSONObject ends the request silently, with no
					// callback.
					if (!(model instanceof JSONObject)) {
						return;
					}
					JSONObject jsonObject = (JSONObject) model;
					// Expects an "items" array in the model; when it is missing, getJSONArray
					// returns null and toString throws.
					List<ProductSellBean> productSellBeanList = JSON.parseArray(jsonObject.getJSONArray("items").toString(), ProductSellBean.class);

					callback.onCallback(productSellBeanList);
				}
			}
		});
	}


	public static void shareLiveDirect(final Context context, String scene)	{
		// Convenience overload that shares using the anchor id and live id currently held by
		// LiveDataManager.
		shareLiveDirect(context, scene, LiveDataManager.getInstance().getId(),LiveDataManager.getInstance().getLiveId());
	}

	/**
	 * Loads the products on sale and the share info, then shares the live.
	 * @param scene share type, {@link #SHARE_LIVING_TYPE} when empty
	 */
	public static void shareLiveDirect(final Context context, String scene, String anchorUserId, String feedId)	{
		// Without a context the share intent cannot be started, so the call is logged and
		// abandoned.
		if (context == null) {
			TaoLog.Loge(TAG, "share context is null!");
			return;
		}

		if (TextUtils.isEmpty(scene)) {
			TaoLog.Loge(TAG, "share type is null.");
			scene = SHARE_LIVING_TYPE;
		}

		// scene is reassigned above, so it is not effectively final; this copy lets the anonymous
		// callbacks capture it.
		final String finalType = scene;

		String finalAnchorUserId = anchorUserId;
		// The two requests run in sequence: the share-info request starts only inside the
		// product-list callback, and the product list is captured for the final step.
		requestProductListInSell(anchorUserId, feedId, new IProductListInSellCallback() {
			@Override
			public void onCallback(List<ProductSellBean> productSellBeanList) {
				requestShareBeforeLiveInfo(finalType, finalAnchorUserId, new IShareInfoCallback() {
					@Override
					public void onShareInfo(ShareBeforeLiveBean shareBeforeLiveBean) {
						// Merges the product list and the share info into one ShareBean, which is
						// then shared on the living or advance path.
						ShareBean shareBean = LiveExtraUtil.translateToShareBean(productSellBeanList,shareBeforeLiveBean);
						sharePersonalAnchorNewStyle(context, shareBean);
					}
				});
			}
		});
	}

}
