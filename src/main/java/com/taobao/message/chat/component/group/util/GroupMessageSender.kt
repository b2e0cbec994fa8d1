/*
 * Builds and sends group chat messages of several kinds (text, audio, file, image, video,
 * expression, card and system text) to the one group held in groupId. Each send method fills a
 * SendMessageParam with a content type, a JSON string made from a message body's origin data and
 * the group id, then hands it to the single GroupMessageService fetched at construction. Picked
 * media arrive as a JSON array, become ImageItem or VideoItem objects in parseMediaBeforeSend, and
 * are then sent one by one by a thread-pool task through sendImage or sendVideo. Failures come
 * back through DataCallback.onError, which logs them and, for all but card and system messages,
 * shows a toast.
 */
package com.taobao.message.chat.component.group.util

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.util.ToastUtil
import com.taobao.message.datasdk.facade.message.newmsgbody.NewAudioMsgBody
import com.taobao.message.datasdk.facade.message.newmsgbody.NewImageExMsgBody
import com.taobao.message.datasdk.facade.message.newmsgbody.NewImageMsgBody
import com.taobao.message.datasdk.facade.message.newmsgbody.NewVideoMsgBody
import com.taobao.message.datasdk.facade.message.newmsgbody.TextMsgBody
import com.taobao.message.datasdk.facade.message.param.AudioParam
import com.taobao.message.datasdk.facade.message.param.ImageParam
import com.taobao.message.datasdk.facade.message.param.VideoParam
import com.taobao.message.kit.threadpool.BaseRunnable
import com.taobao.message.kit.threadpool.ThreadPoolManager
import com.taobao.message.kit.util.FileMD5Util
import com.taobao.message.kit.util.MD5Util
import com.taobao.message.kit.util.MessageLog
import com.taobao.message.kit.util.MsgLog
import com.taobao.message.kit.util.ThumbnailUtils
import com.taobao.message.uikit.media.RequestBuilder
import com.taobao.message.uikit.media.audio.AudioInfo
import com.taobao.message.uikit.media.expression.ExpressionTable
import com.taobao.message.uikit.media.query.bean.ImageItem
import com.taobao.message.uikit.media.query.bean.VideoItem
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMgr
import com.taobao.messagesdkwrapper.messagesdk.group.model.ContentType
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendMessageParam
import com.taobao.messagesdkwrapper.messagesdk.model.Target
import java.io.File
import java.net.URLEncoder

/**
 * groupId is mutable and is read each time a send method runs, so changing it redirects later
 * sends without rebuilding the sender or its service.
 */
class GroupMessageSender(var groupId: Long) {
    /**
     * Resolved once per sender. The GroupMgr instance is keyed by the current user id with a fixed
     * suffix appended, plus "im_group", so the member service must already report a user when the
     * sender is constructed.
     */
    private val groupMessageService: GroupMessageService =
        GroupMgr.getInstance(AliMemberHelper.getService().userId + "#8", "im_group")
            .getGroupMessageService()

    /**
     * Serializes a TextMsgBody's origin data as the content and adds a "summary" ext entry made by
     * ExpressionTable.convertExpression. The onData and onComplete callbacks are empty, so success
     * is silent.
     */
    fun sendText(text: String?, targets: List<Target?>?, isAtAll: Boolean) {
        val param = SendMessageParam()
        param.contentType = ContentType.Text
        val textMsgBody = TextMsgBody(HashMap())
        textMsgBody.text = text
        textMsgBody.isAtAll = isAtAll
        // A null or empty targets list leaves the at-ids unset, while isAtAll is applied either
        // way, so an at-all message needs no targets.
        if (targets != null && !targets.isEmpty()) {
            textMsgBody.setAtIdsForGroupChat(targets)
        }
        param.content = JSON.toJSONString(textMsgBody.originData)
        // If the summary conversion throws, the error is logged and the message is still sent.
        // Because ext is assigned before the put, it then goes out as an empty map rather than
        // null.
        try {
            param.ext = HashMap()
            param.ext.put("summary", ExpressionTable.convertExpression(text))
        } catch (tr: Exception) {
            MsgLog.e(TAG, "sendText", tr)
        }
        param.groupId = groupId
        // The leading true and an empty HashMap are passed the same way by every send method in
        // this class.
        groupMessageService.sendMessage(true, param, HashMap(), object : DataCallback<GroupMessage?> {
            override fun onData(groupMessage: GroupMessage?) {}
            override fun onError(errorCode: String?, msg: String?, extra: Any?) {
                Log.e(TAG, errorCode + msg)
                // The fixed network-failure toast is shown for a null or empty msg. Any other msg
                // is handed to the toast as is.
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showToast("网络异常，发送失败")
                } else {
                    ToastUtil.showToast(msg)
                }
            }

            override fun onComplete() {}
        })
    }

    /**
     * Turns a recorded AudioInfo into an audio message. A null audioInfo, or one with no
     * localFile, returns without sending, logging or showing a toast.
     */
    fun sendAudio(audioInfo: AudioInfo?) {
        if (audioInfo == null) {
            return
        }
        val localFile = audioInfo.localFile
        if (localFile != null) {
            // The fifth argument is true only when audioText is non-empty, and it is derived from
            // the same text that is passed fourth.
            val audioParam = AudioParam(
                localFile.absolutePath,
                audioInfo.playTime,
                audioInfo.encodeType.mimeType,
                audioInfo.audioText,
                !TextUtils.isEmpty(audioInfo.audioText),
                audioInfo.soundWave
            )
            val sendMessageParam = SendMessageParam()
            sendMessageParam.contentType = ContentType.Audio
            val audioMsgBody = NewAudioMsgBody(HashMap(), HashMap())
            audioMsgBody.duration = audioParam.duration.toLong()
            // Guards against a body whose ext map is null before soundwave and audio_text are
            // written into it.
            if (audioMsgBody.ext == null) {
                audioMsgBody.ext = HashMap()
            }
            audioMsgBody.ext.put("soundwave", audioParam.soundWave)
            // Only a null text is skipped here, so an empty string is still stored under
            // audio_text.
            if (audioParam.audioText != null) {
                audioMsgBody.ext.put("audio_text", audioParam.audioText)
            }
            audioMsgBody.audioLocalPath = audioParam.path
            // Both the url and the local path carry the on-device file path when the content is
            // built.
            audioMsgBody.setUrl(audioParam.path)
            audioMsgBody.setSuffix(audioParam.mimeType)
            val path = audioParam.path
            // Size and fileId are set only for a non-empty path. The fileId is the file's fast MD5
            // plus "." and the mime type, or "amr" when the mime type is null, giving for example
            // "<md5>.amr".
            if (!TextUtils.isEmpty(path)) {
                val audioFile = File(path)
                audioMsgBody.setSize(audioFile.length())
                val mimeType = audioParam.mimeType
                audioMsgBody.setFileId(
                    "${FileMD5Util.fastMD5(audioFile)}" + "." + (mimeType ?: "amr")
                )
            }
            sendMessageParam.groupId = groupId
            sendMessageParam.content = JSON.toJSONString(audioMsgBody.getOriginData())
            // localExt keeps the local audio path next to the message, outside the serialized
            // content. It is written even when the path is empty.
            if (sendMessageParam.localExt == null) {
                sendMessageParam.localExt = HashMap()
            }
            sendMessageParam.localExt["audio_local_path"] = path
            groupMessageService.sendMessage(
                true,
                sendMessageParam,
                HashMap(),
                object : DataCallback<GroupMessage?> {
                    override fun onData(groupMessage: GroupMessage?) {
                        MsgLog.d(TAG, "sendAudio onData: $groupMessage")
                    }

                    override fun onComplete() {
                        MsgLog.d(TAG, "sendAudio onComplete")
                    }

                    override fun onError(errorCode: String?, msg: String?, extra: Any?) {
                        MsgLog.d(TAG, "sendAudio onError: $errorCode $msg")
                        if (msg.isNullOrEmpty()) {
                            ToastUtil.showToast("网络异常，语音发送失败")
                        } else {
                            ToastUtil.showToast(msg)
                        }
                    }
                })
        }
    }

    /**
     * Sends fileMeta serialized exactly as given, with no check of its fields, so the caller must
     * supply the full file body JSON.
     */
    fun sendFile(fileMeta: JSONObject) {
        val param = SendMessageParam()
        param.contentType = ContentType.File
        param.content = JSON.toJSONString(fileMeta)
        param.groupId = groupId
        groupMessageService.sendMessage(true, param, HashMap(), object : DataCallback<GroupMessage?> {
            override fun onData(groupMessage: GroupMessage?) {
                MsgLog.d(TAG, "sendFile onData: $groupMessage")
            }

            override fun onComplete() {
                MsgLog.d(TAG, "sendFile onComplete")
            }

            override fun onError(errorCode: String?, msg: String?, extra: Any?) {
                MsgLog.d(TAG, "sendFile onError: $errorCode $msg")
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showToast("网络异常，文件发送失败")
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    /**
     * Non-JSONObject entries and entries whose mimeType is neither image nor video are dropped
     * silently. The surviving items keep the array's order.
     */
    fun sendImageAndVideo(mediaList: JSONArray?, isOriginal: Boolean?) {
        val imageList = ArrayList<ImageItem>()
        if (mediaList != null) {
            for (mediaItemE in mediaList) {
                val mediaItem = if (mediaItemE is JSONObject) mediaItemE else null
                if (mediaItem != null) {
                    val imageItem = parseMediaBeforeSend(mediaItem)
                    if (imageItem != null) {
                        imageList.add(imageItem)
                    }
                }
            }
        }
        // A null isOriginal sends nothing, even for a non-empty list. An empty list does reach
        // innerSendImageAndVideo, which logs an error and returns.
        if(isOriginal != null){
            innerSendImageAndVideo(imageList, isOriginal)
        }
    }

    /**
     * A missing mimeType becomes "" and matches neither prefix. Numeric fields that are absent or
     * unparsable fall back to 0, so "size":"abc" yields a size of 0.
     */
    private fun parseMediaBeforeSend(mediaItem: JSONObject?): ImageItem? {
        val mimeType = mediaItem?.getString("mimeType")?:""
        if (mimeType.startsWith("image")) {
            val imageItem = ImageItem()
            imageItem.setDateAdded(mediaItem?.getString("lastModifiedTime")?.toLongOrNull()?:0)
            imageItem.setImageId(mediaItem?.getString("id")?.toLongOrNull()?:0)
            imageItem.setImagePath(mediaItem?.getString("path")?:"")
            imageItem.setSize(mediaItem?.getString("size")?.toLongOrNull()?:0)
            return imageItem
        } else if (mimeType.startsWith("video")) {
            val videoItem = VideoItem()
            videoItem.setDuration(mediaItem?.getString("duration")?.toIntOrNull()?:0)
            videoItem.setVideoPath(mediaItem?.getString("path")?:"")
            videoItem.setDateAdded(mediaItem?.getString("lastModifiedTime")?.toLongOrNull()?:0)
            videoItem.setImageId(mediaItem?.getString("id")?.toLongOrNull()?:0)
            videoItem.setImagePath("video://?id=" + videoItem.getImageId() + "&path=" + URLEncoder.encode(videoItem.getVideoPath(), "UTF-8"))
            videoItem.setSize(mediaItem?.getString("size")?.toLongOrNull()?:0)
            return videoItem
        }
        // Any other media type yields null, which the caller skips.
        return null;
    }

    /**
     * Returns at once on a null or empty list. Otherwise all per-item work, including file copying
     * and bitmap decoding inside sendImage and sendVideo, runs on a ThreadPoolManager task rather
     * than the calling thread.
     */
    fun innerSendImageAndVideo(mediaPathList: List<ImageItem>?, isOriginal: Boolean) {
        if (mediaPathList == null || mediaPathList.isEmpty()) {
            MessageLog.e(TAG, "sendImageAndVideo mediaPathList为空")
            return
        }
        MessageLog.d(
            TAG,
            "sendImageAndVideo() called with: mediaPathList = [" + mediaPathList + "], isOriginal = ["
                    + isOriginal + "]"
        )
        ThreadPoolManager.getInstance().doAsyncRun(object : BaseRunnable() {
            override fun execute() {
                val imageResList: MutableList<ImageItem?> =
                    ArrayList()
                for (item in mediaPathList) {
                    // Type 0 items are sent as images and type 1 items are cast to VideoItem.
                    // Items of any other type are skipped without a log.
                    if (item.getType() == 0) {
                        val param: ImageParam
                        if (isOriginal) {
                            param = ImageParam(item.getImagePath(), 0, 0, null, item.getImagePath())
                        } else {
                            param = ImageParam(item.getImagePath(), 0, 0, null, item.getImagePath())
                        }
                        sendImage(param)
                    } else if (item.getType() == 1) {
                        val video = item as VideoItem
                        val imagePath = ThumbnailUtils.getThumbailByVideoPath(item.getImagePath())
                        val imageParam = ImageParam(imagePath, 0, 0, null, imagePath)
                        val videoParam = VideoParam(video.getVideoPath(), video.getDuration(), "mp4")
                        sendVideo(imageParam, videoParam)
                    }
                }
            }
        })
    }

    /**
     * Width, height and pic start from imageParam, which is 0, 0 and the thumbnail path when
     * called from innerSendImageAndVideo. They are overwritten only if the thumbnail decodes
     * successfully below.
     */
    fun sendVideo(imageParam: ImageParam, videoParam: VideoParam) {
        val param = SendMessageParam()
        param.contentType = ContentType.Video
        val videoMsgBody = NewVideoMsgBody(HashMap(), HashMap())
        videoMsgBody.duration = videoParam.duration.toLong()
        videoMsgBody.setUrl(videoParam.path)
        videoMsgBody.setWidth(imageParam.width.toLong())
        videoMsgBody.setHeight(imageParam.height.toLong())
        videoMsgBody.setPic(imageParam.path)
        val inputPath = videoParam.path
        val file = File(inputPath)
        // When the video file is missing or unreadable, the url is switched to the path returned
        // by ThumbnailUtils.copyVideo. Otherwise the original path stays.
        if (!file.exists() || !file.canRead()) {
            val videoPath = ThumbnailUtils.copyVideo(inputPath)
            videoMsgBody.setUrl(videoPath)
        }
        var picturePath = ThumbnailUtils.getThumbailByVideoPath(imageParam.path)
        val outOptions = BitmapFactory.Options()
        // decodePath fills outOptions with the decoded size, capped by MAX_VIDEO_SIZE, and returns
        // the path to use.
        picturePath = ThumbnailUtils.decodePath(picturePath, outOptions, true, RequestBuilder.MAX_VIDEO_SIZE)
        val width = outOptions.outWidth
        val height = outOptions.outHeight
        // The decoded size and path replace the initial values only when the path is non-empty and
        // both dimensions are positive. Otherwise the values from imageParam are sent as they are.
        if (!TextUtils.isEmpty(picturePath) && width > 0 && height > 0) {
            videoMsgBody.setWidth(width.toLong())
            videoMsgBody.setHeight(height.toLong())
            videoMsgBody.setPic(picturePath)
        }
        param.content = JSON.toJSONString(videoMsgBody.getOriginData())
        param.groupId = (groupId)

        groupMessageService.sendMessage(
            true,
            param,
            HashMap(),
            object : DataCallback<GroupMessage?> {
                override fun onData(d: GroupMessage?) {
                    Log.e(TAG, d.toString())
                }

                override fun onError(errorCode: String?, msg: String?, extra: Any?) {
                    Log.e(TAG, errorCode + msg)
                    if (msg.isNullOrEmpty()) {
                        ToastUtil.showToast("网络异常，视频发送失败")
                    } else {
                        ToastUtil.showToast(msg)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Builds a NewImageMsgBody from imageParam and then refines its url and size by decoding the
     * file, which makes this a blocking call on the caller's thread.
     */
    fun sendImage(imageParam: ImageParam) {
        val param = SendMessageParam()
        param.contentType = ContentType.Image
        val imageMsgBody = NewImageMsgBody(HashMap(), HashMap())
        imageMsgBody.width = (imageParam.width)
        imageMsgBody.height = (imageParam.height)
        imageMsgBody.suffix = (imageParam.mimeType)
        imageMsgBody.isHideMessageBubble = (true)
        imageMsgBody.url = (imageParam.path)
        // isOriginal is always true here, and the same value is passed to decodePath below.
        imageMsgBody.isOriginal = (true)
        var picturePath = imageParam.path
        val file = File(picturePath)
        // An unreadable or missing source is first replaced by the path ThumbnailUtils.copyImage
        // returns, and that path is the one decoded.
        if (!file.exists() || !file.canRead()) {
            picturePath = ThumbnailUtils.copyImage(picturePath)
        }
        val outOptions = BitmapFactory.Options()
        picturePath = ThumbnailUtils.decodePath(
            picturePath,
            outOptions,
            imageMsgBody.isOriginal,
            RequestBuilder.MAX_IMAGE_SIZE
        )
        val width = outOptions.outWidth
        val height = outOptions.outHeight
        // As in sendVideo, the url and dimensions from imageParam survive unless decoding gives a
        // non-empty path and positive width and height.
        if (!TextUtils.isEmpty(picturePath) && width > 0 && height > 0) {
            imageMsgBody.width = (width)
            imageMsgBody.height = (height)
            imageMsgBody.url = (picturePath)
        }
        param.content = JSON.toJSONString(imageMsgBody.getOriginData())
        param.groupId = (groupId)
        groupMessageService.sendMessage(
            true,
            param,
            HashMap(),
            object : DataCallback<GroupMessage?> {
                override fun onData(d: GroupMessage?) {}

                override fun onError(
                    errorCode: String?,
                    msg: String?,
                    extra: Any?,
                ) {
                    Log.e(TAG, errorCode + msg)
                    if (msg.isNullOrEmpty()) {
                        ToastUtil.showToast("网络异常，图片发送失败")
                    } else {
                        ToastUtil.showToast(msg)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Takes no arguments and always sends the same hard-coded card JSON with a fixed templateId to
     * the current group. Errors are only logged, with no toast.
     */
    fun sendDXCard() {
        val param = SendMessageParam()
        param.contentType = ContentType.DXCard
        param.content = "{\n" +
                "        \"templateData\": {\n" +
                "            \"imgUrl\": \"https://cdn.example/img/ibank/O1CN01uoaknz1XF2uJ2OHxF_!!6000000002893-0-cib.jpg?_copy_by_ibank_\",\n" +
                "            \"productTitle\": \"新款儿童纯棉家具股套装宝宝棉纱透气空调服A类薄款韩版睡衣睡裤 等多件\",\n" +
                "            \"refundTitle\": \"买家提醒您退款\",\n" +
                "            \"linkUrl\": \"https://trade.example/order/refund/assure_refund_detail.htm?refundId=TQ357216698403641351\",\n" +
                "            \"refundContent\": \"您的订单4810005288508645113退款，买家已退货并上传凭证 ，请及时查收退货。若确认已签收请及时处理退款。\",\n" +
                "            \"refundAmt\": \"退款金额：￥36.30\"\n" +
                "        },\n" +
                "        \"templateId\": \"1622529928266\"\n" +
                "    }"
        param.groupId = (groupId)
        groupMessageService.sendMessage(
            true,
            param,
            HashMap(),
            object : DataCallback<GroupMessage?> {
                override fun onData(d: GroupMessage?) {}

                override fun onError(
                    errorCode: String?,
                    msg: String?,
                    extra: Any?,
                ) {
                    Log.e(TAG, errorCode + msg)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends an animated expression as an Image-type message whose body carries both a gifUrl and a
     * url set to imageParam.path.
     */
    fun sendExpression(imageParam: ImageParam) {
        val param = SendMessageParam()
        param.contentType = ContentType.Image

        val imageMsgBody = NewImageExMsgBody(HashMap(), HashMap())
        imageMsgBody.gifUrl = (imageParam.path)
        imageMsgBody.setUrl(imageParam.path)
        imageMsgBody.height = (imageParam.height)
        imageMsgBody.width = (imageParam.width)
        imageMsgBody.mimeType = (imageParam.mimeType)
        var fileId: String? = null
        try {
            // A parse failure is logged and leaves fileId null, which falls through to the MD5
            // branch.
            fileId = Uri.parse(imageParam.path).getQueryParameter("fileId")
        } catch (e: Exception) {
            MsgLog.e(TAG, "sendExpression", e)
        }
        // A path whose query contains fileId=abc sends "abc" as the fileId. Without that
        // parameter, the fileId is the MD5 of the whole path plus "." and the mime type.
        if (!TextUtils.isEmpty(fileId)) {
            imageMsgBody.setFileId(fileId)
        } else {
            imageMsgBody.setFileId("${MD5Util.getInstance().getMD5String(imageParam.path)}" + "." + imageParam.mimeType)
        }
        param.content = JSON.toJSONString(imageMsgBody.getOriginData())
        param.ext = HashMap()
        // The conversation summary is a fixed label instead of being derived from the image.
        param.ext["summary"] = "[动画表情]"
        param.groupId = (groupId)
        groupMessageService.sendMessage(
            true,
            param,
            HashMap(),
            object : DataCallback<GroupMessage?> {
                override fun onData(d: GroupMessage?) {}

                override fun onError(
                    errorCode: String?,
                    msg: String?,
                    extra: Any?,
                ) {
                    Log.e(TAG, errorCode + msg)
                    if (msg.isNullOrEmpty()) {
                        ToastUtil.showToast("网络异常，表情发送失败")
                    } else {
                        ToastUtil.showToast(msg)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Wraps the text in a JSON object under the key "text" and sends it as SystemText. Errors are
     * only logged, with no toast shown.
     */
    fun sendSystemMessage(text: String?) {
        val param = SendMessageParam()
        param.contentType = ContentType.SystemText
        val textMsgBody = JSONObject()
        textMsgBody["text"] = text
        param.content =textMsgBody.toJSONString()
        param.groupId = groupId
        groupMessageService.sendMessage(true, param, HashMap(), object : DataCallback<GroupMessage?> {
            override fun onData(d: GroupMessage?) {}
            override fun onError(errorCode: String?, msg: String?, extra: Any?) {
                Log.e(TAG, errorCode + msg)
            }

            override fun onComplete() {}
        })
    }

    companion object {
        private const val TAG = "GroupMessageSender"
    }
}
