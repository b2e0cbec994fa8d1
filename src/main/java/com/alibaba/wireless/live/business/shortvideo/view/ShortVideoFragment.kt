/*
 * Plays one short video, taken from the activity-scoped ViewModel's URL list at adapterPosition,
 * with an error view and a component overlay on top. onCreateView parses that URL into the
 * ViewModel's args and play URL, builds the AliVideoFrame and ComponentFrameManager, and observes
 * the ViewModel; when the query has no liveURL, loadData is called and its result starts playback
 * through shortVideoObserver. Between onStart and onStop the fragment is registered with
 * LiveEventCenter, where event 5018 seeks and event 5048 switches to another offer's video.
 * mLastPlayProgress, saved in onStop, carries the playback position into the next refreshVideo.
 */
package com.alibaba.wireless.live.business.shortvideo.view

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.wireless.image.fresco.view.AlibabaImageView
import com.alibaba.wireless.live.business.shortvideo.mtop.ShortVideoData
import com.alibaba.wireless.live.common.UTTypes
import com.alibaba.wireless.live.view.LiveBlurImageView
import com.alibaba.wireless.livecore.event.InteractiveEvent
import com.alibaba.wireless.livecore.event.LiveEventCenter
import com.alibaba.wireless.livecore.mtop.LiveOfferData
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferData
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.UrlQueryStorage
import com.alibaba.wireless.video.core.BaseMediaFragment
import com.alibaba.wireless.widget.dialog.CustomDialog
import com.taobao.taolive.sdk.ui.component.AliVideoFrame
import com.taobao.taolive.sdk.ui.component.VideoFrame
import com.taobao.taolive.sdk.ui.view.VideoStatusImpl
import tv.danmaku.ijk.media.player.IMediaPlayer

class ShortVideoFragment : BaseMediaFragment<ShortVideoData>(), LiveEventCenter.IEventObserver {

    private var mErrorViewStub: ViewStub? = null

    private var mVideoCoverImage: LiveBlurImageView? = null

    private var mComponentFrame: ViewGroup? = null

    var mVideoFrame: AliVideoFrame? = null

    private var mFrameManager: ComponentFrameManager? = null

    /**
     * 错误
     */
    private var mErrorView: View? = null

    /**
     * 状态监听器
     */
    private var mVideoStatusListener: VideoStatusImpl? = null

    private var mRootView: View? = null

    private var viewModel: ShortVideoViewModel? = null

    /**
     * Offer shown now; onStart compares it with the args offerId to tell whether event 5048
     * switched the video.
     */
    private var currOfferId: String? = null

    private var trackInfo: String? = null
    private var liveUrl: String? = null
    /**
     * Position in milliseconds, read from the video view in onStop, reset to 0 when event 5048
     * switches offer.
     */
    var mLastPlayProgress = 0

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; returns null
     * until the fragment is attached.
     */
    private fun getViewModel(): ShortVideoViewModel? {
        if (viewModel == null && activity != null) {
            viewModel =
                ViewModelProvider(activity!!, ViewModelProvider.NewInstanceFactory()).get(
                    ShortVideoViewModel::class.java)
        }

        return viewModel
    }

    private var linkUrl: String? = null

    /**
     * Cached on first non-null read; the value comes from the args that initArgs stores.
     */
    private fun getLinkUrl(): String? {
        if (linkUrl == null) {
            linkUrl = getViewModel()?.args?.value?.get("urlFromIntent")
        }
        return linkUrl
    }

    private fun <T : View> findViewById(resId: Int): T? {
        return mRootView?.findViewById(resId)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.short_video_fragment, container, false)

        // Order matters: initArgs fills the args that getLinkUrl in initVideoFrame and setParams
        // in initFrameManager read, and initFrameManager asserts mVideoFrame is non-null.
        initView()
        initArgs()
        initVideoFrame()
        initFrameManager()
        initViewModelObserver()

        val playUrl = getViewModel()?.shortVideoPlayUrl?.value
        // A non-empty play URL means the query supplied liveURL and onStart will play it; only
        // without one is data loaded over the network.
        if (TextUtils.isEmpty(playUrl)) {
            getViewModel()?.loadData()
        }

        return mRootView
    }

    private fun initView() {
        mErrorView = null
        mErrorViewStub = findViewById(R.id.error_status_stub)
        mVideoCoverImage = findViewById(R.id.video_cover_image)
        mComponentFrame = findViewById(R.id.component_frame_container)
        showVideoCoverImage()
    }

    private fun initArgs() {
        // A URL must exist for adapterPosition, because it is asserted non-null when stored under
        // urlFromIntent.
        val url = getViewModel()?.urlMaps?.value?.get(adapterPosition)
        UrlQueryStorage.getInstance().setUrlQuery(url)

        val uri = Uri.parse(url)

        val liveUrl = uri.getQueryParameter("liveURL")
        this.liveUrl = liveUrl
        if (!liveUrl.isNullOrEmpty()) {
            getViewModel()?.shortVideoPlayUrl?.setValue(liveUrl)

        }
        if (!TextUtils.isEmpty(uri.query)) {
            // Static and shared, so the fragment initialized most recently wins.
            UTTypes.mUriQuery = uri.query

        }
        trackInfo = uri.getQueryParameter("trackInfo")

        // Absent parameters are left out rather than stored as null; for a query
        // offerId=7&shortVideoId=9 the map holds urlFromIntent, offerId=7 and shortVideoId=9, and
        // currOfferId becomes 7.
        val args = HashMap<String, String>()
        args["urlFromIntent"] = url!!
        uri.getQueryParameter("streamerUserId")?.let {
            args["streamerUserId"] = it
        }
        uri.getQueryParameter("offerId")?.let {
            args["offerId"] = it
            currOfferId = it
        }
        uri.getQueryParameter("shortVideoId")?.let {
            args["shortVideoId"] = it
        }
        getViewModel()?.args?.setValue(args)
    }

    private fun initFrameManager() {
        this.mFrameManager =
            ComponentFrameManager(context!!, mComponentFrame!!, mVideoFrame!!)
        this.mFrameManager!!.setParams(getViewModel()?.args?.value)
    }

    private fun initVideoFrame() {
        this.mVideoFrame = AliVideoFrame(context)

        // Registered on the frame in onStart and unregistered in onStop.
        mVideoStatusListener = object : VideoStatusImpl() {
            override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
                return super.onError(iMediaPlayer, what, extra)
            }

            override fun onInfo(iMediaPlayer: IMediaPlayer?, what: Long, extra: Long,
                                msg: Any?): Boolean {
                // Only info code 3 hides the cover image; every info code is reported as handled.
                if (what.toInt() == 3) {
                    hideVideoCoverImage()
                }
                return true
            }

            override fun onCompletion(mediaPlayer: IMediaPlayer?) {
                super.onCompletion(mediaPlayer)
                // CompletionDelayTask runs 150 ms after playback completes.
                Handler_.getInstance().postDelayed(CompletionDelayTask(this@ShortVideoFragment),
                    150)
            }
        }

        mVideoFrame?.let {
            it.setCoverImg(context?.getDrawable(R.drawable.live_backage), true)
            it.onCreateView(findViewById(R.id.video_view_stub), "ShortVideoRoom", -2)
            it.setOnVideoErrorClickListener { VideoErrorClickAction(this) }
            // Needs the args from initArgs, since the linkUrl comes from them.
            it.videoViewManager.setSmallModeOptions(
                mapOf("scene" to "DemandVideo", "linkUrl" to getLinkUrl()))
        }
    }

    /**
     * 用于点击错误重新播放
     */
    internal fun reloadVideo() {
        // The loaded data's play URL is preferred over the one from the query; if neither is
        // present, nothing happens.
        var playUrl = mData?.playUrl
        if (playUrl == null) {
            playUrl = getViewModel()?.shortVideoPlayUrl?.value
        }
        if (!playUrl.isNullOrEmpty()) {
            refreshVideo(playUrl)
        }
    }

    /**
     * Keeps the loaded data in mData so reloadVideo can reuse its play URL.
     */
    private val shortVideoObserver = Observer<ShortVideoData> {
        mData = it
        refreshVideo(it.playUrl)
    }

    /**
     * Both error observers share one error view, so a false from either source hides it.
     */
    private val dataLoadErrorObserver = Observer<Boolean> {
        if (it) {
            setVideoErrorInfo("网络错误", null)
            showError()
        } else {
            hideError()
        }
    }

    private val videoStreamErrorObserver = Observer<Boolean> {
        if (it) {
            setVideoErrorInfo("视频加载错误", null)
            showError()
        } else {
            hideError()
        }
    }

    private fun initViewModelObserver() {
        getViewModel()?.also { vm ->
            vm.shortVideoData.observe(this, shortVideoObserver)

            vm.onDataLoadError.observe(this, dataLoadErrorObserver)

            vm.onVideoStreamError.observe(this, videoStreamErrorObserver)
        }
    }

    override fun onStart() {
        super.onStart()

        this.mFrameManager?.show()
        LiveEventCenter.getDefault().register(this)
        this.mFrameManager?.resume()

        // Three cases: an already playing frame is left alone; the offer from the args replays the
        // ViewModel play URL; an offer switched by event 5048 replays liveUrl, which that event
        // set.
        if (mVideoFrame?.isPlaying == true) {

        } else if (currOfferId == getViewModel()?.args?.value?.get("offerId")) {
            if (!getViewModel()?.shortVideoPlayUrl?.value.isNullOrEmpty()) {
                refreshVideo(getViewModel()?.shortVideoPlayUrl?.value)
            }
        } else {
            refreshVideo(liveUrl)
        }

        mVideoFrame?.let {
            it.videoViewManager.registerListener(mVideoStatusListener)
            // Starts muted; onResume unmutes.
            it.setMute(true)
            it.disableSmallWindow(false)
        }

        // After a switch, event 5018 is posted 200 ms later with the position in whole seconds;
        // 12500 ms gives offsetTime 12, which onEvent turns back into a seek to 12000 ms.
        if (this.currOfferId != getViewModel()?.args?.value?.get("offerId")) {

            var offer = TimeShiftOfferData.Offer()
            offer.offerId = currOfferId
            offer.offsetTime = mLastPlayProgress / 1000
            Handler_.getInstance().postDelayed({
                LiveEventCenter.getDefault()
                    .post(InteractiveEvent(5018, offer))
            }, 200)


        }
    }

    override fun onResume() {
        super.onResume()
        this.mFrameManager?.resume()
        mVideoFrame?.let {
            it.resume()
            it.setMute(false)
        }
    }

    override fun onPause() {
        super.onPause()
        this.mFrameManager?.pause()
        mVideoFrame?.pause()
        mVideoFrame?.videoViewManager?.pause()
    }

    override fun onStop() {
        super.onStop()

        this.mFrameManager?.stop()
        mVideoFrame?.stop("")

        val playing = mVideoFrame?.isPlaying ?: false
        // The position is saved only when the frame reports it is not playing; otherwise the
        // previous value stays.
        if (!playing) {
            mLastPlayProgress = mVideoFrame?.videoViewManager?.taoVideoView?.currentPosition ?: 0
        }

        this.mVideoFrame?.videoViewManager?.unRegisterListener(mVideoStatusListener)
        LiveEventCenter.getDefault().unregister(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()

        mVideoFrame?.destroy()
        this.mFrameManager?.destroy()
        this.mFrameManager = null

        mVideoStatusListener = null
    }

    /**
     * Every playback start goes through here and seeks to mLastPlayProgress, which is 0 for a
     * freshly switched offer.
     */
    private fun refreshVideo(videoUrl: String?) {
        this.mVideoFrame?.let {
            // Touching the video posts event 5028 with false.
            it.setIOnVideoViewTouchListener(VideoFrame.IOnVideoViewTouchListener {
                LiveEventCenter.getDefault()
                    .post(InteractiveEvent(5028, false))
            })
            val errorInfoText = getString(R.string.taolive_anchor_leave_hint)
            // The anchor-leave text is preset so that errors raised during this playback show it.
            setVideoErrorInfo(errorInfoText, null)
            it.changeStatus(2)
            it.playStreamUrl(videoUrl, false, true)
            it.seekTo(mLastPlayProgress, trackInfo, liveUrl)
            hideError()
        }
    }

    /**
     * 错误 --- 显示
     */
    private fun showError() {
        // ViewStub.inflate works only once, so the inflated view is kept in mErrorView and the
        // stub is used only on the first call.
        mErrorView = mErrorView ?: mErrorViewStub?.inflate()
        mErrorView?.also {
            val errorTitle = it.findViewById<TextView>(R.id.taolive_error_title)
            if (errorTitle != null) {
                errorTitle.text = "亲，您的手机网络不太顺畅喔~"
            }
            val reloadButton = it.findViewById<View>(R.id.taolive_error_button)
            reloadButton.setOnClickListener {
                reloadVideo()
            }
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        }

        // The exit dialog opens on each call, even when the error view is already visible.
        activity?.also {
            CustomDialog.showSingleButtonDialog(it, "亲，您的手机网络不太顺畅喔~", "退出",
                ExitDialogCallback(it))
        }
    }

    private fun hideError() {
        mErrorView?.visibility = View.GONE
    }

    private fun setVideoErrorInfo(errorText: String, errorImageUrl: String?) {
        if (mVideoFrame != null) {
            var errorImage: AlibabaImageView? = null
            // An image is built only for a non-empty URL; the callers here pass null, so only the
            // text is set.
            if (!errorImageUrl.isNullOrEmpty()) {
                errorImage = AlibabaImageView(context)
                errorImage.scaleType = ImageView.ScaleType.CENTER_CROP
                errorImage.setImageUrl(errorImageUrl)
            }
            mVideoFrame?.setVideoErrorInfo(errorText, errorImage)
        }
    }

    private fun showVideoCoverImage() {
        mVideoCoverImage?.visibility = View.VISIBLE
    }

    private fun hideVideoCoverImage() {
        mVideoCoverImage?.visibility = View.GONE
    }

    override fun onEvent(event: InteractiveEvent<*>?) {
        val eventId = event?.type
        val data = event?.data
        when (eventId) {
            5018 -> {
                if (data is TimeShiftOfferData.Offer) {
                    handleTimeShiftAction(data.offsetTime)
                }
            }
            // Updates liveUrl and currOfferId and resets the position, so a later onStart replays
            // this video and announces the switch with event 5018.
            5048 -> {
                if (data is LiveOfferData.Offer) {
                    liveUrl = data.videoModel.playUrl
                    mLastPlayProgress = 0
                    currOfferId = data.offerId
                    refreshVideo(data.videoModel.playUrl)
                }
            }
            else -> {
            }
        }
    }

    /**
     * offsetTime is in seconds; a paused frame resumes first and then seeks, so 12 becomes 12000
     * ms.
     */
    private fun handleTimeShiftAction(offsetTime: Int) {
        if (mVideoFrame?.isPlaying != true) {
            mVideoFrame?.resumePlay()
        }
        mVideoFrame?.seekTo(offsetTime * 1000)
    }

    override fun getPageName(): String {
        return "LiveShortVideo"
    }

}
