/*
 * Builds and launches sharing for the current live room from the state held by LiveDataManager.
 * The plain share path assembles a ShareModel, filling the URL, template, template URL, title,
 * content, cover picture and mini-app target, each preferring the caller's argument, then live
 * detail shared info, then extra data, then built-in defaults. It then starts the app's share
 * activity and logs a click event. shareWithGift instead appends shared-info fields as query
 * parameters to a given URL and shows it in a popup window. Nothing is cached; every call rereads
 * the singleton's current state.
 */
package com.alibaba.wireless.livecore.util.handler

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.cybertron.dialog.CTPopupWindow
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData
import com.alibaba.wireless.share.model.ShareModel
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.util.AppUtil
import java.io.Serializable
import java.net.URLEncoder

class LiveShareHandler {
    companion object {

        /**
         * No-argument form; every value comes from LiveDataManager or from defaults.
         */
        @JvmStatic
        fun share() {

            share(null, null, null)
        }

        /**
         * setupShareModel never returns null, so the share activity is always started before the
         * click is tracked.
         */
        @JvmStatic
        fun share(
            shareUrl: String?,
            shareTemplate: String?,
            templateUrl: String?
        ) {
            val shareModel = setupShareModel(shareUrl, shareTemplate, templateUrl)
            startShareActivity(shareModel)
            shareBtnClickTrack()
        }

        @JvmStatic
        fun shareWithGift(activity: Activity?, shareUrl: String?, sharedInfo: JSONObject?) {
            // A null activity or an empty URL ends the call with no popup.
            if (activity == null || TextUtils.isEmpty(shareUrl)) return


            // Caller-supplied sharedInfo wins; otherwise the detail shared info is converted
            // through fastjson and used only if that yields a JSON object.
            var detailSharedInfo =
                LiveDataManager.getInstance()?.getLiveNewDetailData()?.sharedInfo
            var paramJSONObject = sharedInfo

            if (paramJSONObject == null && detailSharedInfo != null && JSONObject.toJSON(detailSharedInfo) is JSONObject) {
                paramJSONObject = JSONObject.toJSON(detailSharedInfo) as JSONObject
            }

            val builder = StringBuilder()
            if (paramJSONObject != null) {
                for ((key, value) in paramJSONObject.entries) {
                    // Entries are appended as &key=value with URL-encoded values, in the map's iteration order.
                    builder.append("&" + key + "=" + URLEncoder.encode(value.toString(), "utf-8"))
                }
            }

            // Without entries the URL is shown unchanged; each entry starts with '&', so u?a=1
            // with {k: v} gives u?a=1&k=v.
            val shareUrlTemp: String = shareUrl + builder
            val shareWindow = CTPopupWindow.newInstance(activity, shareUrlTemp)
            shareWindow.startShow()
        }

        /**
         * Launches the share screen by an implicit action limited to this app's package; NEW_TASK
         * is required because the start comes from the Application context, not an Activity.
         * Returns false only for a null model.
         */
        private fun startShareActivity(shareModel: ShareModel?): Boolean {
            if (shareModel == null) {
                return false
            }
            val intent = Intent("com.alibaba.android.share.ShareActivity")
            intent.putExtra(
                "shareModel",
                shareModel as Serializable
            )
            intent.setPackage(AppUtil.getPackageName())
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppUtil.getApplication().startActivity(intent)
            return true
        }


        /**
         * Null arguments become empty strings, so the helpers below fall through to their data and
         * default sources.
         */
        private fun setupShareModel(
            pShareUrl: String?,
            pShareTemplates: String?,
            pTemplateUrl: String?
        ): ShareModel {
            val imgUrl = LiveDataManager.getInstance()?.getLiveDetailData()
                ?.liveVideoDO?.coverImg ?: ""

            val templateUrl = setupTemplateUrl(pTemplateUrl ?: "")

            val shareUrl = setupShareUrl(pShareUrl ?: "")

            val shareTemplate = setupShareTemplate(pShareTemplates ?: "")

            val shareModel = ShareModel()
            shareModel.setMiniAppId(getMiniAppId())
            shareModel.setPath(getMiniAppPagePath())
            shareModel.setShareContent(setupShareContent())
            shareModel.setShareTitle(setupShareTitle())
            shareModel.setSharePicUrl(imgUrl)
            shareModel.setTypeQr("imgtext")
            // The first %s in shareUrl receives the streamer login id and the second the feed id;
            // any other percent sign (an encoded character) is kept as it is. For example, the
            // default URL becomes userId=<loginId>&feedId=<feedId>.
            shareModel.setShareUrl(
                shareUrl.replaceFirst("%s", LiveDataManager.getInstance().getStreamerLoginId())
                    .replaceFirst("%s", LiveDataManager.getInstance().getFeedId())
            )
            // Live status 1 marks a replay, the same status that makes setupShareUrl add
            // living=false.
            shareModel.setFromWhere(if (LiveDataManager.getInstance().getLiveStatus() == 1) "1688live_replay" else "1688live_living")
            if (!TextUtils.isEmpty(shareTemplate)) {
                shareModel.setShareTemplate(shareTemplate)
            }
            // setupTemplateUrl always appends a sharedInfo query, so its result is never empty and
            // the template URL is always set.
            if (!TextUtils.isEmpty(templateUrl)) {
                shareModel.setTemplateUrl(templateUrl)
            }
            shareModel.setUseToken(true)
            shareModel.setCopyTokenEnable(true)

            return shareModel
        }


        private fun setupShareTitle() =
            LiveDataManager.getInstance()?.getLiveNewDetailData()?.sharedInfo?.feedTitle ?: ""

        /**
         * The company name followed by a fixed Chinese invitation sentence ending in the room's
         * house number.
         */
        private fun setupShareContent() = LiveDataManager.getInstance().getStreamerCompanyName() + "火热直播中，邀你快来领取直播限时专属优惠。房间号：${LiveDataManager.getInstance().getHouseNo()}"

        private fun shareBtnClickTrack() {
            // Copying into a new HashMap keeps the action entry out of the map returned by
            // getUtArgs.
            val args = HashMap(UTCoreTypes.getUtArgs())
            args["action"] = "share_live"
            UTLog.pageButtonClickExt("Live_LiveRoomShareClick", args)
        }

        /**
         * Uses the caller URL, else the detail's shareTemplateUrl, then appends the whole shared
         * info, with offerIds removed, as URL-encoded JSON in a sharedInfo parameter; missing
         * shared info falls back to an empty JSON object.
         */
        private fun setupTemplateUrl(url: String? = ""): String? {
            var templateUrl: String = url ?: ""
            val sharedInfo: AliLiveNewDetailData.SharedInfo? =
                LiveDataManager.getInstance()?.getLiveNewDetailData()?.sharedInfo

            if (TextUtils.isEmpty(templateUrl) && !TextUtils.isEmpty(sharedInfo?.shareTemplateUrl)) {
                templateUrl = sharedInfo?.shareTemplateUrl ?: ""
            }

            val sharedInfoJson = JSONObject.parseObject(JSONObject.toJSONString(sharedInfo)) ?: JSONObject()
            if (sharedInfoJson.containsKey("offerIds")) {
                sharedInfoJson.remove("offerIds")
            }
            val sharedInfoJsonString = sharedInfoJson.toJSONString()
            return "$templateUrl?sharedInfo=${URLEncoder.encode(sharedInfoJsonString, "utf-8")}"
        }

        /**
         * Picks the first non-empty URL from the argument, detail shared info, extra data, then a
         * default whose two %s slots setupShareModel fills; replays get &living=false appended to
         * whichever URL was chosen.
         */
        private fun setupShareUrl(url: String? = ""): String {
            var shareUrl: String? = url
            if (TextUtils.isEmpty(shareUrl)) {
                if (!TextUtils.isEmpty(LiveDataManager.getInstance()?.getLiveNewDetailData()?.sharedInfo?.shareUrl)) {
                    shareUrl = LiveDataManager.getInstance()?.getLiveNewDetailData()?.sharedInfo?.shareUrl
                }
            }

            val extraData = LiveDataManager.getInstance()?.getExtraData()

            if (TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(extraData?.shareUrl)) {
                shareUrl = extraData?.shareUrl ?: ""
            }

            if (TextUtils.isEmpty(shareUrl)) {
                shareUrl = "https://view.1688.com/cms/mobile/live.html?userId=%s&feedId=%s&rpg_link=sh_lv.${LiveDataManager.getInstance()?.getFeedId()}"
            }

            if (LiveDataManager.getInstance()?.getLiveStatus() == 1) {
                shareUrl += "&living=false"
            }

            // Not null here, because every empty case above ends in the default URL.
            return shareUrl!!
        }

        /**
         * A non-empty argument wins; otherwise the extra data template or an empty string, which
         * setupShareModel leaves unset.
         */
        private fun setupShareTemplate(template: String? = ""): String {
            if (!TextUtils.isEmpty(template)) {
                return template ?: ""
            } else {
                return LiveDataManager.getInstance()?.getExtraData()?.shareTemplate ?: ""
            }
        }

        private fun getMiniAppId(): String {
            return LiveDataManager.getInstance()?.getLiveNewDetailData()
                ?.sharedInfo?.miniappOriginalId ?: ""
        }

        private fun getMiniAppPagePath(): String {
            return LiveDataManager.getInstance()?.getLiveNewDetailData()?.sharedInfo?.miniappPagePath ?: ""
        }


    }
}
