/*
 * Runs one camera live push session for an Activity. The constructor builds a LivePushInstance and
 * wires camera, EGL surface and push status listeners into it, and the lifecycle methods then
 * start the preview, start or stop the stream and tear everything down. getView supplies the
 * RelativeLayout that holds the preview and trims it to a 9:16 frame after its first layout. Push
 * status events are logged, tracked and passed to an outer IPushStatusListener on the UI thread.
 * mHasStarted, mHasStopped, mRoomId and mStreamUrl are shared so that moveToStartState can restart
 * a stopped stream with the room and URL that realStartLive recorded.
 */
package com.alibaba.wireless.anchor.media

import android.app.Activity
import android.opengl.EGLSurface
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.alibaba.wireless.anchor.IPushStatusListener
import com.alibaba.wireless.anchor.core.LiveDataManager
import com.alibaba.wireless.anchor.media.decorate.BeautyInitManager
import com.alibaba.wireless.anchor.media.decorate.DecorateProcessEngine
import com.alibaba.wireless.anchor.media.decorate.data.DecorateData
import com.alibaba.wireless.anchor.media.decorate.data.TouchPasterData
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller
import com.alibaba.wireless.core.util.Log
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager
import com.alibaba.wireless.user.LoginStorage
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.AliConfig
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.Handler_
import com.taobao.living.api.TBConstants
import com.taobao.living.api.TBLSConfig
import com.taobao.living.api.TBLiveMediaPlugin
import com.taobao.living.api.TBLiveMediaSDKEngine
import com.taobao.living.api.TBPushConfig
import com.taobao.taolive.sdk.utils.TaoLog
import com.taobao.tblive_push.live.LivePushInstance
import com.taobao.mira.core.context.modle.ItemInfo
import com.taobao.tixel.api.android.camera.CameraClient

/**
 * Also acts as its own OnGlobalLayoutListener, so changeParentSize can register this object on the
 * preview parent's view tree.
 */
class AliLivePushCenter constructor(private val mContext: Activity) : IAliLivePushCenter, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set in eglSurfaceCreated and passed to the push instance there; it stays null until the SDK
     * reports a surface.
     */
    private var mEglSurface: EGLSurface? = null
    /**
     * Created lazily by getView. setSurfaceSize reads its first child, and moveToStartState
     * previews into it, so it is null until getView has run.
     */
    private var mParent: RelativeLayout? = null

    private var mPushInstance: LivePushInstance? = null
    private var mPlugin: TBLiveMediaPlugin? = null
    /**
     * Set by startById and cleared by stopLive and moveToDestroyState. stopLive does nothing while
     * this is false.
     */
    private var mHasStarted = false
    /**
     * Set by stopLive and moveToStopState. While it is true, moveToStartState restarts the stream.
     */
    private var mHasStopped = false
    private var mOuterPushStatusListener : IPushStatusListener? = null
    private var mRoomId: String? = null
    private var mStreamUrl: String? = null

    /**
     * These four getters return fixed values, and initTBLiveMediaSDK reads them once to configure
     * the push instance.
     */
    private val mCameraMirror: Boolean
        get() = true
    private val mMusicModeEnable: Boolean
        get() = false
    private val mPushMirror: Boolean
        get() = true
    private val mMixRender: Boolean
        get() = true

    private var mDecorateProcessEngine: DecorateProcessEngine? = null
    private var mDecorateData: DecorateData? = null

    /**
     * Compares the main Looper with the current thread's Looper. The result is false on a thread
     * without a Looper, where myLooper returns null.
     */
    private val isMainThread: Boolean
        get() = Looper.getMainLooper() === Looper.myLooper()

    private val mCameraEventListener = object : TBLiveMediaSDKEngine.OnCameraEventListener {

        override fun onOpen(cameraClient: CameraClient?) {
            TaoLog.Logi(TAG, "onOpen")
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("31000", "cameraOnOpen")
        }

        override fun onPreviewStart(cameraClient: CameraClient?) {
            TaoLog.Logi(TAG, "onPreviewStart")
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("31001", "cameraOnPreviewStart")
        }


        // Runs when the camera is configured. It sizes the preview surface to the camera's display
        // dimensions before logging.
        override fun onConfigure(cameraClient: CameraClient?) {
            TaoLog.Logi(TAG, "onConfigure")
            setSurfaceSize(cameraClient)
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("31003", "cameraOnConfigure")
        }

        override fun onStop(cameraClient: CameraClient?) {
            TaoLog.Logi(TAG, "onStop")
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("31002", "cameraOnStop")
        }

        override fun onError(cameraClient: CameraClient?, errorCode: Int, e: Exception) {
            TaoLog.Loge(TAG, "openCameraError:" + e)
            LiveAnchorLogManager.getInstance()
                    .activeErrorTrackAction("31004", "cameraOnError")
        }

        override fun onSwitchCamera() {
            TaoLog.Logi(TAG, "onSwitchCamera")
        }
    }

    /**
     * Does nothing unless a camera client exists and the first child of mParent is a SurfaceView.
     * In that case the surface buffer is fixed to the camera's preview display width and height,
     * so the frame is not rescaled to the view's own size.
     */
    private fun setSurfaceSize(cameraClient: CameraClient?) {
        if (cameraClient == null) {
            return
        }
        val surfaceView = if (mParent != null && mParent!!.getChildAt(0) is SurfaceView) {
            mParent!!.getChildAt(0) as SurfaceView
        } else {
            null
        }
        if (surfaceView == null) {
            return
        }
        val frameWidth = cameraClient.getPreviewDisplayWidth()
        val frameHeight = cameraClient.getPreviewDisplayHeight()

        surfaceView.getHolder().setFixedSize(frameWidth, frameHeight) //设置画面大小
    }

    private val mSurfaceEventListener = object : TBLiveMediaSDKEngine.OnEglSurfaceEventListener {
        // Stores the new surface, hands it to the push instance, attaches the surface holder and
        // then registers the paster plugin. Plugin registration happens only the first time,
        // because registerPlugins returns early once mDecorateData exists.
        override fun eglSurfaceCreated(eglSurface: EGLSurface) {
            mEglSurface = eglSurface
            TaoLog.Logi(TAG, "eglSurfaceCreated:$eglSurface")

            mPushInstance?.attachEGLSurface(mEglSurface!!)

            attachSurfaceHolder()

            /**
             * 插件化组件注册
             */
            registerPlugins()
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("32000", "surfaceCreated")
        }

        override fun eglSurfaceChanged(eglSurface: EGLSurface, format: Int, width: Int, height: Int) {
            TaoLog.Logi(TAG, "eglSurfaceChanged:$eglSurface,format:$format,width:$width,height:$height")
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("32001", "surfaceChanged")
        }

        override fun eglSurfaceDestroyed(eglSurface: EGLSurface) {
            TaoLog.Logi(TAG, "eglSurfacedDestroyed:$eglSurface")
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("32002", "surfaceDestroyed")
        }
    }

    /**
     * Registered in initTBLiveMediaSDK with an empty body, so status change events are accepted
     * and ignored.
     */
    private val mPushStatusChangeListener = LivePushInstance.IPushStatusChangeListener { }

    /**
     * Each callback records a quality event through trackLiveStreamData, writes a log action and
     * then forwards the same event to the outer listener through sendCallback.
     */
    private val mPushStatusListener = object : LivePushInstance.IPushStatusListener {

        override fun onError(errorEvent: String, errorCode: Int, errorMsg: String) {
            trackLiveStreamData("StreamerStateError", "error", "10001", "连接错误:$errorMsg")
            val extra = HashMap<String, String>()
            extra["errorMsg"] = errorMsg
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("30000", "pushOnError", extra)

            sendCallback { it?.onError() }
        }

        override fun onSuccess() {

            trackLiveStreamData("StreamerStateConnected", "info", "NULL", "NULL")
            LiveAnchorLogManager.getInstance()
                    .activeTrackAction("30001", "pushOnSuccess")

            sendCallback { it?.onSuccess() }
        }

        override fun onConnectionLost() {
            trackLiveStreamData("StreamerStateConnectionLost", "error", "NULL", "NULL")
            LiveAnchorLogManager.getInstance()
                    .activeErrorTrackAction("30002", "pushOnConnectionLost")

            sendCallback { it?.onConnectionLost() }
        }

        override fun onConnectionInterrupted() {
            trackLiveStreamData("StreamerStateConnectionRetry", "error", "10002", "连接断开，重连")
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("30003", "pushOnConnectionInterrupted")

            sendCallback { it?.onConnectionInterrupted() }
        }

        override fun onBlueToothDeviceConnected() {

            trackLiveStreamData("StreamerStateBlueToothDeviceConnected", "info", "NULL", "NULL")
            LiveAnchorLogManager.getInstance().activeTrackAction("30004", "pushOnBlueToothDeviceConnected")

            sendCallback { it?.onBlueToothDeviceConnected() }
        }

        override fun onBlueToothDeviceDisconnected() {
            trackLiveStreamData("StreamerStateBlueToothDeviceDisconnected", "info", "NULL", "NULL")
            LiveAnchorLogManager.getInstance().activeTrackAction("30005", "pushOnBlueToothDeviceDisconnected")

            sendCallback { it?.onBlueToothDeviceDisconnected() }
        }

        override fun onPoorPerformanceOfCameraCapture() {
            trackLiveStreamData("StreamerStatePoorPerformanceOfCameraCapture", "info", "NULL", "NULL")
            LiveAnchorLogManager.getInstance().activeErrorTrackAction("3000", "pushOnPoorPerformanceOfCameraCapture")

            sendCallback { it?.onPoorPerformanceOfCameraCapture() }
        }
    }

    /**
     * Builds and configures the push instance as soon as the center is constructed, so every
     * public method can use mPushInstance without a separate init call.
     */
    init {
        initTBLiveMediaSDK()
    }

    /**
     * Runs the event on the Activity's UI thread. The outer listener is read only when the block
     * runs, so a listener replaced or cleared in the meantime is the one that gets the event. A
     * null listener skips the event through the safe calls.
     */
    private fun sendCallback(event: (IPushStatusListener?) -> Unit) {
        mContext.runOnUiThread {
            event.invoke(mOuterPushStatusListener)
        }
    }

    private fun initTBLiveMediaSDK() {
        //初始化媒体SDK模块
        val envMode = AliConfig.getENV_KEY()
        val envModeEnum: Int
        // Maps the configured environment to the SDK value: 1 and 2 pass through, and any other
        // value becomes 0.
        when(envMode) {
            1 -> envModeEnum = 1
            2 -> envModeEnum = 2
            else -> {envModeEnum = 0}
        }
        val builder = getTBSConfigBuilder(envModeEnum)
        // mMixRender is passed at construction. The listeners, beauty filter, music mode and
        // mirroring are then applied to this same instance before any preview starts.
        mPushInstance = LivePushInstance(mContext, builder.build(), mMixRender)
        mPushInstance?.let { it ->
            it.setPushStatusListener(mPushStatusListener)
            it.setPushStatusChangeListener(mPushStatusChangeListener)
            it.setOnCameraEventListener(mCameraEventListener)
            it.setOnSurfaceEventListener(mSurfaceEventListener)
            BeautyInitManager().instance.initBeautyFilter(it, mContext)
            it.setMusicModeEnable(mMusicModeEnable)
            it.enableCameraMirror(mCameraMirror)
            it.setPushMirror(mPushMirror)
        }

    }

    /**
     * Only a started stream is stopped. A call with no instance, or before startById, leaves both
     * flags unchanged.
     */
    override fun stopLive() {
        mPushInstance?.let {
            if (!mHasStarted) {
                return
            }
            mPushInstance?.stopLive()
            mHasStopped = true
            mHasStarted = false
        }
    }

    override fun setOuterPushStatusListener(outerStatusListener: IPushStatusListener?) {
        mOuterPushStatusListener = outerStatusListener
    }

    override fun switchCamera() {
        mPushInstance?.switchCamera()
    }

    override fun setFaceBeautyParams(type: TBConstants.BeautyType, enable:Boolean, value:Float) {
        mPushInstance?.setFaceBeautyParams(type, enable, value)
    }

    /**
     * Preview always restarts into mParent. Live pushing restarts only after an earlier stop, and
     * only if realStartLive had recorded both a room id and a stream URL.
     */
    override fun moveToStartState() {
        mPushInstance?.startPreview(mParent)
        mPushInstance?.let {
            if (mHasStopped && mRoomId != null && mStreamUrl != null) {
                mPushInstance?.startLive(mRoomId, mStreamUrl)
            }
        }
    }

    /**
     * Stops the push instance and marks the session as stopped, so the next moveToStartState also
     * calls startLive again.
     */
    override fun moveToStopState() {
        mPushInstance?.onStop()
        mHasStopped = true
    }

    override fun moveToPauseState() {}

    override fun moveToResumeState() {}

    /**
     * Teardown order: the paster plugin is unregistered and its engine cleared first, listeners
     * are detached so no callbacks arrive during destroy, and then the instance and plugin are
     * destroyed. Last, resetMediaSDKContext nulls the Activity and view references still held
     * inside the SDK objects.
     */
    override fun moveToDestroyState() {

        // 销毁前，必须销毁动态贴纸引擎。
        mDecorateProcessEngine?.unregisterPlugin(DecorateProcessEngine.PLUGIN_PASTER_NAME)
        DecorateProcessEngine.clearInstance()

        mPushInstance?.let {
            it.setPushStatusListener(null)
            it.setPushStatusChangeListener(null)
            it.setOnCameraEventListener(null)
            it.setOnSurfaceEventListener(null)
        }

        mPushInstance?.destroy()
        mHasStarted = false

        mPlugin?.destroy()
        resetMediaSDKContext()
    }

    override fun hasStopped(): Boolean {
        return mHasStopped
    }

    override fun enableBeauty(enable: Boolean) {
        mPushInstance?.enableBeauty(enable)
    }

    /**
     * Live id and input stream URL come from LiveDataManager. If either is null or empty, the
     * start is logged and skipped, and mHasStarted stays false.
     */
    override fun startById() {
        val liveId = LiveDataManager.getInstance().getLiveId()
        val streamUrl = LiveDataManager.getInstance().getInputStreamUrl()
        if (liveId.isNullOrEmpty() || streamUrl.isNullOrEmpty()) {
            TaoLog.Loge(TAG, "startLive error,liveId:$liveId,streamUrl:$streamUrl,platform:")
            return
        }
        // Off the main thread, the start is posted through Handler_. mHasStarted is still set at
        // once, before the posted start runs.
        if (isMainThread) {
            realStartLive(liveId, streamUrl)
        } else {
            Handler_.getInstance().post {
                realStartLive(liveId, streamUrl)
            }
        }
        mHasStarted = true
    }

    override fun updateEnableItemRecognizer(enableItemRecognizer: Boolean) {}

    /**
     * This push centre runs no item recognizer (see updateEnableItemRecognizer), so the callback
     * and the items are only kept for one; no result is ever reported here.
     */
    private var mRecognizerCallback: IRecognizerCallback? = null
    /**
     * Items are collected only by addItems, which appends every non-null list as given, so
     * repeated items are kept twice.
     */
    private val mRecognizerItems = ArrayList<ItemInfo>()

    override fun setRecognizerCallback(callback: IRecognizerCallback?) {
        mRecognizerCallback = callback
    }

    /**
     * A null list is ignored.
     */
    override fun addItems(items: List<ItemInfo>?) {
        items?.let { mRecognizerItems.addAll(it) }
    }

    /**
     * Records the room id and URL for a later restart by moveToStartState. It initialises the push
     * engine with a fresh TBPushConfig before each startLive.
     */
    private fun realStartLive(liveId: String, streamUrl: String) {
        mRoomId = liveId
        mStreamUrl = streamUrl
        mPushInstance?.apply {
            initPushEngine(getTBPushConfig())
            startLive(liveId, streamUrl)
        }

    }

    /**
     * The same logged-in user id is used both as the local user id and as the ACCS bind id. The
     * front camera and high definition video are requested.
     */
    private fun getTBSConfigBuilder(envModeEnum: Int): TBLSConfig.Builder {
        val userId = LoginStorage.getInstance().getUserId()
        val builder = TBLSConfig.Builder()
                .setAppKey(AppUtil.getAppKey())
                .setPreferFrontCamera(true)
                .setLocalUserId(userId)
                .setAccsBindUserId(userId)
                .setEnv(envModeEnum)
                .setEnableNewRace(true)
                .setVideoDefinition(TBConstants.VideoDefinition.HighDefinition)
        return builder
    }

    private fun getTBPushConfig(): TBPushConfig {
        return TBPushConfig.Builder()
                .setServiceName(if (LiveDataManager.getInstance().getPlatform() != 0) V4_CBU_LIVE else V3_TAO_LIVE)
                .setLocalUserId(LoginStorage.getInstance().getUserId())
                .setPushStreamMode(TBConstants.PushStreamMode.MODE_RTP)
                .build()
    }

    /**
     * Returns the cached parent on later calls. The first call creates it at full display size and
     * schedules the one-time 9:16 resize in onGlobalLayout.
     */
    override fun getView(): RelativeLayout? {
        if (mParent != null) {
            return mParent
        }
        mParent = RelativeLayout(mContext)
        val dm = mContext.resources.displayMetrics
        mParent?.layoutParams = RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels)
        changeParentSize()
        return mParent
    }

    private fun changeParentSize() {
        if (mParent != null) {
            val viewTreeObserver = mParent!!.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * The listener is removed first, so the resize runs only after the first layout pass. Example:
     * a 1080x2400 parent gives 2400*9=21600 > 1080*16=17280, so the width is 2400*9/16=1350 with
     * height 2400, and the left and right margins are (1080-1350)/2=-135. A 1080x1600 parent
     * instead keeps width 1080 with height 1080*16/9=1920, and the top and bottom margins are
     * -160.
     */
    override fun onGlobalLayout() {
        val parent = mParent ?: return
        val viewTreeObserver = parent.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        val gapHeight: Int
        val gapWidth: Int
        //小于9:16
        if (parent.height * 9 > parent.width * 16) {
            gapWidth = parent.height * 9 / 16
            gapHeight = parent.height
        } else {
            gapWidth = parent.width
            gapHeight = parent.width * 16 / 9
        }

        // Widths and margins are set only when the current params are FrameLayout.LayoutParams.
        // Otherwise the safe calls skip every assignment.
        val params = parent.layoutParams as? FrameLayout.LayoutParams
        params?.width = gapWidth
        params?.height = gapHeight
        params?.leftMargin = (parent.width - gapWidth) / 2
        params?.rightMargin = (parent.width - gapWidth) / 2
        params?.topMargin = (parent.height - gapHeight) / 2
        params?.bottomMargin = (parent.height - gapHeight) / 2

        parent.layoutParams = params
    }

    override fun attachSurfaceHolder() {
        mPushInstance?.attachSurfaceHolder()
    }

    /**
     * Runs once per center, since mDecorateData marks that the paster engine already exists. The
     * engine is bound to the current push instance and started with process().
     */
    fun registerPlugins() {
        // The paster engine has registered, there is no need to continue
        if (mDecorateData != null) {
            return
        }

        // 1. Prepare paster data, paster data can be customized
        // mDecorateData in accordance with the needs of your business.
        mDecorateData = buildFakeDecorateData()

        // 2. Create a paster engine. This is the main program of tie
        // paste processing, and its own packaging type, event input and
        // output object, on and off switch, etc.
        mDecorateProcessEngine = DecorateProcessEngine.setInstance(mPushInstance, mDecorateData)

        mDecorateProcessEngine?.process()
    }

    /**
     * 创建可运行活动按钮数据对象，提供给Paster引擎使用
     * 数据格式参考实现
     */
    private fun buildFakeDecorateData(): DecorateData {
        val decorateData = DecorateData()
        // 添加动态贴数据对象
        val touchPasterData = TouchPasterData()
        touchPasterData.id = "001"
        decorateData.mTouchPasterData = touchPasterData

        return decorateData
    }

    override fun getLivePushInstance(): LivePushInstance? {
        return mPushInstance
    }

    /**
     * Builds one streamerQualityEvent for DataTrack. houseId is added only when the live data has
     * a house number, context is always null, and the remaining fields come from LiveDataManager
     * and the logged-in user.
     */
    fun trackLiveStreamData(status: String, level: String, errorCode: String, errorMsg: String) {
        val paramsMap = HashMap<String, String?>()
        paramsMap["level"] = level
        LiveDataManager.getInstance().getLiveData()?.liveVideoDO?.houseNo?.let {
            paramsMap["houseId"] = it
        }
        paramsMap["liveId"] = LiveDataManager.getInstance().getId()
        paramsMap["userId"] = LoginStorage.getInstance().getUserId()
        paramsMap["feedId"] = LiveDataManager.getInstance().getLiveId()
        paramsMap["context"] = null
        paramsMap["errorCode"] = errorCode
        paramsMap["errorMsg"] = errorMsg
        paramsMap["status"] = status
        DataTrack.getInstance().viewClick("CBULiveStreamer", "streamerQualityEvent", paramsMap)
    }

    /**
     * Uses reflection to null the context, the surface views, the camera, the frame process and
     * the listener fields inside the SDK objects held by mPushInstance. Each field is looked up by
     * name. If any lookup or set throws, the error is logged and the fields after it stay
     * untouched.
     */
    private fun resetMediaSDKContext() {
        try {
            val tbMediaSDKField = mPushInstance?.javaClass?.getDeclaredField("mTBMediaSDK")
            tbMediaSDKField?.setAccessible(true)
            val tbMediaSDK = tbMediaSDKField?.get(mPushInstance)

            val contextField = tbMediaSDK?.javaClass?.getDeclaredField("mContext")
            contextField?.setAccessible(true)
            contextField?.set(tbMediaSDK, null)

            val localSurfaceLayoutField = tbMediaSDK?.javaClass?.getDeclaredField("localSurfaceLayout")
            localSurfaceLayoutField?.setAccessible(true)
            localSurfaceLayoutField?.set(tbMediaSDK, null)

            val localSurfaceViewField = tbMediaSDK?.javaClass?.getDeclaredField("localSurfaceView")
            localSurfaceViewField?.setAccessible(true)
            localSurfaceViewField?.set(tbMediaSDK, null)

            val leGoProcessField = tbMediaSDK?.javaClass?.getDeclaredField("mLegoProcess")
            leGoProcessField?.setAccessible(true)
            leGoProcessField?.set(tbMediaSDK, null)

            val pushInstanceContextField = mPushInstance?.javaClass?.getDeclaredField("mContext")
            pushInstanceContextField?.setAccessible(true)
            pushInstanceContextField?.set(mPushInstance, null)

            val tpCameraField = tbMediaSDK?.javaClass?.getDeclaredField("mTPCameraInstance")
            tpCameraField?.setAccessible(true)
            tpCameraField?.set(tbMediaSDK, null)

            val frameProcessField = tbMediaSDK?.javaClass?.getDeclaredField("mTbLiveMediaFrameProcess")
            frameProcessField?.setAccessible(true)
            frameProcessField?.set(tbMediaSDK, null)

            val cameraListenerField = tbMediaSDK?.javaClass?.getDeclaredField("mOnCameraEventListener")
            cameraListenerField?.setAccessible(true)
            cameraListenerField?.set(tbMediaSDK, null)

            val eglListenerField = tbMediaSDK?.javaClass?.getDeclaredField("mOnEglSurfaceEventListener")
            eglListenerField?.setAccessible(true)
            eglListenerField?.set(tbMediaSDK, null)

            val linkMicListenerField = tbMediaSDK?.javaClass?.getDeclaredField("mOnLinkMicEventListener")
            linkMicListenerField?.setAccessible(true)
            linkMicListenerField?.set(tbMediaSDK, null)

            val leGoFrameListenerField = tbMediaSDK?.javaClass?.getDeclaredField("mOnNetworkStatusListener")
            leGoFrameListenerField?.setAccessible(true)
            leGoFrameListenerField?.set(tbMediaSDK, null)

            val mediaSDKField = tbMediaSDK?.javaClass?.getDeclaredField("mOnTBMediaSDKStateListener")
            mediaSDKField?.setAccessible(true)
            mediaSDKField?.set(tbMediaSDK, null)

            val audioCallbackField = tbMediaSDK?.javaClass?.getDeclaredField("mIAudioPlayoutCallback")
            audioCallbackField?.setAccessible(true)
            audioCallbackField?.set(tbMediaSDK, null)
        } catch (e: Exception) {
            Log.e("AliLivePushCenter", "resetMediaSDKContext error", e)
        }
    }

    /**
     * Result of isSupportLive. The defaults mean "not supported, because the remote module is not
     * ready". They stay that way unless the hardware check completes.
     */
    open class SupportLiveReason{
        var isSupportLive = false
        var notSupportLiveCuzRemote = true
    }

    companion object {
        private const val TAG = "AliLivePushCenter"
        private const val V3_TAO_LIVE = "taobao_live"
        private const val V4_CBU_LIVE = "cbu_live"

        @JvmStatic
        fun isSupportLive() = SupportLiveReason().apply {
            if(CigsawInstaller.INSTANCE.moduleLoaded("sdk_dynamic_taopai")){
                try {
                    val cls = Class.forName("com.taobao.taolive.MediaCodecVideoEncoder")
                    val method = cls.getMethod("isH264HwSupported")
                    val isSupport = method.invoke(null) as Boolean
                    isSupportLive = isSupport
                    notSupportLiveCuzRemote = false
                }catch (e: Exception){
                    Log.e(TAG, "isH264HwSupported error: $e")
                }
            }else{
                // If the module is missing, installation is only started, and this call returns
                // the defaults. A later call can then see the loaded module.
                CigsawInstaller.INSTANCE.startInstall(listOf("sdk_dynamic_taopai"))
            }
        }

        @JvmStatic
        fun create(activity: Activity): IAliLivePushCenter {
            return AliLivePushCenter(activity)
        }
    }

}
