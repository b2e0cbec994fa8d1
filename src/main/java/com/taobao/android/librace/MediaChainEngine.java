/*
 * Wraps a native rendering engine behind a long handle. The constructors confirm the native
 * library loaded and create the engine through nInit, then throw InitializationException unless
 * the handle is positive. Nearly every public method checks that handle and passes its arguments
 * to a matching native method, so calls are valid only between construction and release(). Debug
 * switches arrive as local broadcasts, are queued by an inner receiver, and are applied through
 * setEnvVar at the start of the next render(). Textures created here (bitmap input, generated
 * output, createTexture2D results) are released before the native engine in release().
 */
package com.taobao.android.librace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.librace.exception.InitializationException;
import com.taobao.android.librace.platform.ISensorProxy;
import com.taobao.android.librace.platform.IVoiceListener;
import com.taobao.android.librace.platform.RaceTouchEvent;
import com.taobao.android.librace.platform.sensor.GenericSensor;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MediaChainEngine {

    public static final String TAG = "MediaChainEngine";

    public static Throwable sThrowable;
    private static final String mBizType = "TBLive";

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    /**
     * Reading RaceLoader.initialize() forces RaceLoader's static block to run, so the native
     * library load is attempted when this class is initialized, before any native method here can
     * be called.
     */
    public static boolean sLibraryLoaded = RaceLoader.initialize();

    /**
     * Native engine handle returned by nInit; a positive value means the engine is live, and
     * release() resets it to 0 so later checked calls throw.
     */
    private long mEnginePtr;
    private Context mContext;


    /**
     * Creates the engine with disableAlgError false; throws InitializationException if the library
     * did not load or nInit returned a handle of 0 or below.
     */
    public MediaChainEngine(Context context, boolean workerThreadMode) throws InitializationException {
        if (isLibraryLoaded()) {
            init(context, workerThreadMode, false);
            if (!initialized()) {
                throw new InitializationException("race engine initialize failure");
            }
        } else {
            throw new InitializationException(sThrowable);
        }
    }


    /**
     * Same as the two-argument constructor, but passes disableAlgError through to nInit.
     */
    public MediaChainEngine(Context context, boolean workerThreadMode, boolean disableAlgError) throws InitializationException {
        if (isLibraryLoaded()) {
            init(context, workerThreadMode, disableAlgError);
            if (!initialized()) {
                throw new InitializationException("race engine initialize failure");
            }
        } else {
            throw new InitializationException(sThrowable);
        }
    }

    private static boolean isLibraryLoaded() {
        return sLibraryLoaded;
    }

    /**
     * Hands debug switches from local broadcasts to the render thread: onReceive only queues work,
     * and run() executes and clears the queue. Both are synchronized on the receiver, so a
     * broadcast arriving during a drain waits until the queue has been emptied.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        ArrayList<Runnable> mList = new ArrayList<>();

        MediaChainEngine mEngine;

        static {
            Dog.watch(350, "com.taobao.android:librace");
        }

        MyBroadcastReceiver(MediaChainEngine engine) {
            mEngine = engine;
        }

        synchronized void add(Runnable r) {
            mList.add(r);
        }

        /**
         * Runs queued tasks in arrival order while holding the lock, then empties the list;
         * render() calls this, so each queued setEnvVar reaches the engine on the thread that
         * renders.
         */
        synchronized void run() {
            for (Runnable r : mList) {
                r.run();
            }
            mList.clear();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PixelAI_RACE_OPEN".equals(intent.getAction())) {
                // Each of the two keys is checked separately; e.g. MakeupDebug="1" with
                // FaceShapeDebug absent queues one task, setEnvVar("MakeupDebug", "1"), while null
                // or empty values queue nothing.
                for (final String key : new String[]{"MakeupDebug", "FaceShapeDebug"}) {
                    final String isOpen = intent.getStringExtra(key);
                    if (isOpen != null && !isOpen.isEmpty()) {
                        add(new Runnable() {
                            static {
                                Dog.watch(350, "com.taobao.android:librace");
                            }

                            @Override
                            public void run() {
                                mEngine.setEnvVar(key,isOpen);
                            }
                        });
                    }
                }
            }
        }
    }

    private MyBroadcastReceiver mBroadcastReceiver;

    /**
     * Registers a fresh receiver for the PixelAI_RACE_OPEN action when register is true, or
     * unregisters and drops the current one; init() registers only after a positive handle and
     * release() unregisters only while initialized, so the two calls pair up.
     */
    private void registerReceiver(boolean register) {
        LocalBroadcastManager l = LocalBroadcastManager.getInstance(mContext);
        if (register) {
            mBroadcastReceiver = new MyBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("PixelAI_RACE_OPEN");
            l.registerReceiver(mBroadcastReceiver, intentFilter);
        } else {
            l.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Stores the context first because enableUsingSensorData() builds its sensor from mContext;
     * the native engine itself receives the application context.
     */
    private void init(Context context, boolean workerThreadMode, boolean disableAlgError) {
        if (isLibraryLoaded()) {
            mContext = context;
            mEnginePtr = nInit(context.getApplicationContext(), workerThreadMode, disableAlgError);
            if (initialized()) {
                registerReceiver(true);
            }
            enableUsingSensorData();
        }
    }

    /**
     * A handle of 0 or below means nInit failed or release() already ran.
     */
    private boolean initialized() {
        return mEnginePtr > 0;
    }

    /**
     * Guard used by nearly every public call: throws IllegalStateException when the handle is not
     * positive, instead of passing a dead handle to native code.
     */
    private void checkEngineState() {
        if (!initialized()) {
            throw new IllegalStateException("race engine is illegal state");
        }
    }

    /**
     * Exposes the raw handle, which is 0 after release(); wrappers such as Texture2D and RaceNode
     * are built from this same value.
     */
    public long getEngineHandler() {
        return mEnginePtr;
    }

    /**
     * 设置算法资源路径
     *
     * @param bizType，当前加载的 资源业务类型
     * @param resourcePath，当前加载的 资源路径
     */
    public void setAlgResourcePath(int bizType, String resourcePath) {
        checkEngineState();
        nSetAlgResourcePath(mEnginePtr, bizType, resourcePath);
    }

    public void setAlgFrameInterval(int bizType, int interval) {
        checkEngineState();
        nSetAlgFrameInterval(mEnginePtr, bizType, interval);
    }

    @Keep
    public interface BizCallBackListener {
        @Keep
        void onBizCallBack(int id, String message);
    }


    @Keep
    public interface AlgInputDataCallBackListener {
        @Keep
        void onAlgInputCallBack(ByteBuffer bytebuffer, int width, int height);
    }

    public void setBizCallBack(BizCallBackListener listener) {
        checkEngineState();
        nSetBizCallBack(mEnginePtr, listener);
    }

    public void setAlgInputDataCallBack(int runOnEngineInit, int width, AlgInputDataCallBackListener listener) {
        checkEngineState();
        nSetAlgInputDataCallBack(mEnginePtr, runOnEngineInit, width, listener);
    }


    /**
     * 设置渲染最大帧率
     *
     * @param fps
     */
    public void setMaxFps(int fps) {
        nSetMaxFps(mEnginePtr, fps);
    }

    /**
     * 设置输入纹理id，视频帧输入，使用该接口
     *
     * @param inputTextureId，纹理ID
     * @param width,             边框宽，像素值
     * @param height，           边框高，像素值
     * @param isOesTexture,      是否OES纹理
     */
    public void setInputTexture(int inputTextureId, int width, int height, boolean isOesTexture) {
        // Delegates with inputType 0.
        setInputTexture(inputTextureId, width, height, isOesTexture, 0);
    }

    /**
     * 设置输入纹理id，视频帧输入，使用该接口
     *
     * @param inputTextureId，纹理ID
     * @param width,             边框宽，像素值
     * @param height，           边框高，像素值
     * @param isOesTexture,      是否OES纹理
     */
    public void setInputTexture(int inputTextureId, int width, int height, boolean isOesTexture, int inputType) {
        checkEngineState();
        nSetInputTexture(mEnginePtr, inputTextureId, width, height, isOesTexture, inputType);
    }

    @Deprecated
    public void updateInputTexture(int inputTextureId) {
        throw new IllegalArgumentException();
    }

    /**
     * Input texture owned by this engine and used by setInputBitMap; release() releases and clears
     * it.
     */
    private Texture2D mInputTexture = null;

    /**
     * 设置输入bitmap，静态图片输入，使用该接口
     *
     * @param bitmap
     */
    public void setInputBitMap(Bitmap bitmap) {
        // The first bitmap creates an engine-owned Texture2D, registers it as a non-OES input at
        // the bitmap's size, and resets input flip and render/face flip to 0. Later bitmaps only
        // refresh that texture through updateWithBitmap, without calling nSetInputTexture again.
        checkEngineState();
        if (mInputTexture == null) {
            mInputTexture = new Texture2D(mEnginePtr);
            mInputTexture.initWithBitmap(bitmap);
            nSetInputTexture(mEnginePtr, mInputTexture.getTextureId(), bitmap.getWidth(), bitmap.getHeight(), false, 0);
            setInputFlip(0);
            setRenderAndFaceFlip(0, 0);
        } else {
            mInputTexture.updateWithBitmap(bitmap);
        }
    }

    /**
     * 调整渲染区大小，即修改视屏画面缩放比例
     *
     * @param x，渲染区缩放起始点的x坐标，像素值, 基于屏幕
     * @param y，渲染区缩放起始点的y坐标，像素值, 基于屏幕
     * @param width，           渲染区缩放后的宽，像素值
     * @param height，          渲染区缩放后的高，像素值
     */
    public void setScreenViewport(int x, int y, int width, int height) {
        checkEngineState();
        nSetScreenViewport(mEnginePtr, x, y, width, height);
    }


    /**
     * 调整渲染区大小，即修改视屏画面缩放比例
     *
     * @param x，渲染区缩放起始点的x坐标，像素值
     * @param y，渲染区缩放起始点的y坐标，像素值
     * @param width，           渲染区缩放后的宽，像素值
     * @param height，          渲染区缩放后的高，像素值
     */
    public void setOutputRect(int x, int y, int width, int height) {
        checkEngineState();
        nSetOutputRect(mEnginePtr, x, y, width, height);
    }

    /**
     * 指定输出纹理及渲染区大小
     *
     * @param outTextureId，    渲染纹理ID
     * @param width           渲染区宽，像素值
     * @param height，          渲染区高，像素值
     */
    public void updateOutTexture(int outTextureId, int width, int height) {
        checkEngineState();
        nUpdateOutTexture(mEnginePtr, outTextureId, width, height);
    }

    /**
     * 加入可显示的贴图
     *
     * @param bitmap         位图
     * @param bimapTagKey
     * @param relativeWidth
     * @param relativeHeight
     * @param relativeX
     * @param relativeY
     */
    public void setBitmap(Bitmap bitmap, String bimapTagKey, float relativeX, float relativeY, float relativeWidth, float relativeHeight) {
        checkEngineState();
        nSetBitmap(mEnginePtr, bitmap, bimapTagKey, relativeX, relativeY, relativeWidth, relativeHeight);
    }


    /**
     * 加入可显示的贴图
     *
     * @param bimapTagKey
     * @param bimapPath
     * @param relativeWidth
     * @param relativeHeight
     * @param relativeX
     * @param relativeY
     */
    public void setBitmapByFilePath(String bimapTagKey, String bimapPath, float relativeX, float relativeY, float relativeWidth, float relativeHeight) {
        checkEngineState();
        nSetBitmapByFilePath(mEnginePtr, bimapTagKey, bimapPath, relativeX, relativeY, relativeWidth, relativeHeight);
    }

    /**
     * 删除指定的bitmap
     *
     * @param bimapTagKey
     */
    public void removeBitmap(String bimapTagKey) {
        checkEngineState();
        nRemoveBitmap(mEnginePtr, bimapTagKey);
    }

    /**
     * 删除所有的bitmap
     */
    public void removeAllBitmap() {
        checkEngineState();
        nRemoveAllBitmap(mEnginePtr);
    }

    /**
     * 启用或关闭美妆类型
     *
     * @param eBeautyType，美妆类型id
     * @param enable
     */
    public void enableBeautyType(int eBeautyType, boolean enable, boolean exclusive) {
        checkEngineState();
        nEnableBeautyType(mEnginePtr, eBeautyType, enable, exclusive);
    }


    /**
     * Non-exclusive shorthand for the three-argument form.
     */
    public void enableBeautyType(int eBeautyType, boolean enable) {
        enableBeautyType(eBeautyType, enable, false);
    }

    /**
     * 修改美妆参数值
     *
     * @param eBeautyType，美妆类型id
     * @param value
     */
    public void setBeautyParam(int eBeautyType, float value) {
        checkEngineState();
        nSetBeautyParams(mEnginePtr, eBeautyType, value);
    }

    public float getBeautyParam(int eBeautyType) {
        checkEngineState();
        return nGetBeautyParams(mEnginePtr, eBeautyType);
    }

    public void setEngineParam(int paramType, String param) {
        checkEngineState();
        nSetEngineParam(mEnginePtr, paramType, param);
    }

    public String getEngineParam(int paramType) {
        checkEngineState();
        return nGetEngineParam(mEnginePtr, paramType);
    }

    /**
     * Also the target of debug switches queued by the broadcast receiver, which take effect on the
     * next render().
     */
    public void setEnvVar(String key, String value) {
        checkEngineState();
        nSetEnvVar(mEnginePtr, key, value);
    }


    /**
     * 修改美型参数值
     *
     * @param eFaceUiType，美型类型id
     * @param value
     */
    public void updateFaceShape(int eFaceUiType, float value) {
        checkEngineState();
        nUpdateFaceShape(mEnginePtr, eFaceUiType, value);
    }

    /**
     * 设置面部美型，P图时是否剪切边界
     *
     * @param clipSize
     */
    public void setFaceShapeClipEdge(int clipSize) {
        checkEngineState();
        nSetFaceShapeClipEdge(mEnginePtr, clipSize);
    }


    public void setEffect(int effect) {
        checkEngineState();
        nSetEffect(mEnginePtr, effect);
    }

    /**
     * 控制纹理是否翻转
     *
     * @param flip, 0表示不翻转
     */
    public void setInputFlip(int flip) {
        checkEngineState();
        nSetInputFlip(mEnginePtr, flip);
    }

    /**
     * 将引擎内部GL状态恢复为初始状态
     */
    public void resetAllGLState() {
        checkEngineState();
        nResetAllGLState(mEnginePtr);
    }

    /**
     * OES纹理时需要调用的接口输入
     *
     * @param textureMatrix，接口SurfaceTexture获得的内置变换矩阵
     */
    public void updateInputMatrix(float[] textureMatrix) {
        checkEngineState();
        nUpdateOesTextureMatrix(mEnginePtr, textureMatrix);
    }

    public void setCurrentPts(long currentPts) {
        checkEngineState();
        nSetCurrentPts(mEnginePtr, currentPts);
    }

    private native void nSetCurrentPts(long enginePtr, long currentPts);

    public void render() {
        checkEngineState();
        // run pending debug switches received via broadcast on the render thread
        if (mBroadcastReceiver != null) {
            mBroadcastReceiver.run();
        }
        // Native rendering runs after the queue is drained, so a switch received before this frame
        // already applies to it.
        nRender(mEnginePtr);
    }


    /**
     * Single output wrapper reused by autoGenOutTexture; release() releases and clears it.
     */
    private Texture2D mOutTexture = null;

    /**
     * Returns null when the engine reports no output texture (an id of 0 or below). Otherwise one
     * Texture2D wrapper is reused across calls and re-initialized each time with the current id
     * and the size values from nGetOutSize. Callers therefore get the same object back, with
     * changing contents.
     */
    public Texture2D autoGenOutTexture() {
        checkEngineState();
        int output = nAutoGenOutTexture(mEnginePtr);
        if (output <= 0) {
            return null;
        }
        if (mOutTexture == null) {
            mOutTexture = new Texture2D(mEnginePtr);
        }
        int[]r = new int[2];

        // nGetOutSize fills r[0] and r[1], which are passed to init right after the texture id.
        nGetOutSize(mEnginePtr,r);
        mOutTexture.init(output,r[0],r[1],false);
        return mOutTexture;

    }


    /**
     * The OES matrix is set before render() so the frame being drawn uses it.
     */
    public void renderTexture(float[] textureMatrix) {
        checkEngineState();
        nUpdateOesTextureMatrix(mEnginePtr, textureMatrix);
        render();
    }


    @Deprecated
    public void setRenderAndFaceFlip(int r, int i) {
        checkEngineState();
        nSetRenderAndFaceFlip(mEnginePtr, r, i);
    }

    /**
     * 调用 LookUp Filter
     *
     * @param filterSource， LookUp图路径或是 DynamicFilter 脚本路径
     */
    public void setFilter(String filterSource) {
        // Same as the two-argument form with disableColorAttachment false.
        checkEngineState();
        nSetFilter(mEnginePtr, filterSource, false);
    }

    public void setFilter(String filterSource, boolean disableColorAttachment) {
        checkEngineState();
        nSetFilter(mEnginePtr, filterSource, disableColorAttachment);
    }


    public boolean isBitmapExit(String bimapTagKey) {
        checkEngineState();
        return nIsBitmapExit(mEnginePtr, bimapTagKey);
    }


    /**
     * 释放输出 Texture Bitmap
     */
    public void removeOutTexture() {
        checkEngineState();
        nRemoveOutTexture(mEnginePtr);
    }

    /**
     * 设置输出 NV12 流
     */
    public void setOutputNV12Data() {
        checkEngineState();
        nSetOutputNV12Data(mEnginePtr);
    }

    /**
     * 是否输出 NV12 数据
     */
    public boolean isOutputNV12Data() {
        checkEngineState();
        return nIsOutputNV12Data(mEnginePtr);
    }


    /**
     * 加入素材, 返回true，表示素材解析成功，false，表示解析失败
     *
     * @param material
     */
    public boolean addMaterial(String material) {
        checkEngineState();
        return nAddMaterial(mEnginePtr, material);
    }

    /**
     * 删除素材, 返回true，表示素材成功删除，false，表示删除失败
     *
     * @param material
     */
    public boolean removeMaterial(String material) {
        checkEngineState();
        return nRemoveMaterial(mEnginePtr, material);
    }


    /**
     * 获取场景图root节点
     *
     * @return
     */
    public RaceNode getScene() {
        // Each call builds a new RaceNode around the scene handle. Unlike createTexture2D results,
        // it is not added to mHandles, so release() does not release it.
        checkEngineState();
        long raceNodeHandle = nGetScene(mEnginePtr);
        RaceNode raceNode = new RaceNode(mEnginePtr);
        raceNode.setHandle(raceNodeHandle);
        return raceNode;
    }

    /**
     * Wrappers created by createTexture2D; release() releases each one before the native engine is
     * released.
     */
    private ArrayList<BaseHandle> mHandles = new ArrayList<BaseHandle>();

    public Texture2D createTexture2D() {
        checkEngineState();
        Texture2D texture2D = new Texture2D(mEnginePtr);
        mHandles.add(texture2D);
        return texture2D;
    }

    /**
     * 开启自适应填充的模糊效果
     *
     * @param enable
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public void enableFitBlur(boolean enable, int l, int t, int r, int b) {
        checkEngineState();
        nEnableFitBlur(mEnginePtr,enable, l, t, r, b);
    }

    /**
     * Static, so it can be called without an engine instance, but it still relies on the native
     * library having loaded.
     */
    public static void updateBizData(int key, String config) {
        nUpdateBizData(key, config);
    }



    /**
     * Textures are released before nRelease because they were built from this engine's handle.
     * Zeroing mEnginePtr makes a second release() do nothing and makes checked calls throw
     * IllegalStateException. Nothing happens if the engine never initialized.
     */
    public void release() {
        if (initialized()) {
            if (mInputTexture != null) {
                mInputTexture.release();
                mInputTexture = null;
            }
            if (mOutTexture != null) {
                mOutTexture.release();
                mOutTexture = null;
            }
            for (BaseHandle baseHandle : mHandles) {
                baseHandle.release();
            }
            nRelease(mEnginePtr);
            mEnginePtr = 0;
            registerReceiver(false);
        }
    }



    /**
     * 开启传感器支持
     */
    public void enableUsingSensorData() {
        // Passes a GenericSensor built from the stored context to the engine as its ISensorProxy;
        // init() calls this during construction.
        GenericSensor sensor = new GenericSensor(mContext);
        nEnableUsingSensorData(mEnginePtr, sensor);
    }

    public void setVoiceListener(IVoiceListener voiceListener) {
        nSetVoiceListener(mEnginePtr, voiceListener);
    }


    private native void nSetVoiceListener(long enginePtr, IVoiceListener voiceListener);


    public Context getContext() {
        return mContext;
    }

    /**
     * 暂停所有滤镜
     */
    public void pauseAll() {
        checkEngineState();
        nPauseAll(mEnginePtr);
    }

    /**
     * 恢复所有滤镜
     */
    public void resumeAll() {
        checkEngineState();
        nResumeAll(mEnginePtr);
    }

    /**
     * 重新播放所有滤镜
     */
    public void replayAll() {
        checkEngineState();
        nReplayAll(mEnginePtr);
    }

    /**
     * 使用两个int存储版本号
     *
     * @param versionMajor 版本号组成的 第一个int
     * @param versionMinor 版本号组成的 第二个int
     */
    public static native int getVersion(int versionMajor, int versionMinor);

    /**
     * Returns the engine handle; initialized() treats only positive values as success.
     */
    private native long nInit(Context context, boolean workerThreadMode, boolean disableAlgError);

    private native void nRelease(long enginePtr);

    private native void nSetAlgResourcePath(long enginePtr, int bizType, String resourcePath);

    private native void nSetAlgFrameInterval(long enginePtr, int bizType, int interval);

    private native void nSetBizCallBack(long enginePtr, BizCallBackListener listener);

    private native void nSetAlgInputDataCallBack(long enginePtr, int runOnEngineInit, int width, AlgInputDataCallBackListener callBackHandler);

    private native void nSetMaxFps(long enginePtr, int maxFps);

    public native void nSetInputTexture(long enginePtr, int textureId, int width, int height, boolean isOesTexture, int inputType);

    private native void nUpdateOutTexture(long enginePtr, int outTextureId, int width, int height);

    private native void nSetScreenViewport(long enginePtr, int x, int y, int width, int height);

    private native void nSetOutputRect(long enginePtr, int x, int y, int width, int height);

    private native void nEnableBeautyType(long enginePtr, int eBeautyType, boolean enable, boolean exclusive);

    private native void nSetBeautyParams(long enginePtr, int type, float p);

    private native float nGetBeautyParams(long enginePtr, int type);

    private native void nSetEngineParam(long enginePtr, int paramType, String param);

    private native String nGetEngineParam(long enginePtr, int paramType);

    private native void nSetEnvVar(long enginePtr, String key, String value);

    private native void nUpdateFaceShape(long enginePtr, int eFaceUiType, float p);

    private native void nSetFaceShapeClipEdge(long enginePtr, int edge);

    private native void nSetEffect(long enginePtr, int effect);

    private native void nSetInputFlip(long enginePtr, int flip);

    private native void nResetAllGLState(long enginePtr);

    private native void nUpdateOesTextureMatrix(long enginePtr, float[] textureMatrix);

    private native void nRender(long enginePtr);

    private native int nAutoGenOutTexture(long enginePtr);

    private native void nRemoveOutTexture(long enginePtr);

    private native void nGetOutSize(long enginePtr,int[] size) ;

    private native void nSetBitmap(long enginePtr, Bitmap bitmap, String bimapTagKey, float relativeX, float relativeY, float relativeWidth, float relativeHeight);

    private native void nSetBitmapByFilePath(long enginePtr, String bimapTagKey, String bimapPath, float relativeX, float relativeY, float relativeWidth, float relativeHeight);

    private native void nRemoveBitmap(long enginePtr, String bimapTagKey);

    private native void nRemoveAllBitmap(long enginePtr);

    private native void nSetFilter(long enginePtr, String filterSource, boolean disableColorAttachment);

    private native boolean nIsBitmapExit(long enginePtr, String bimapTagKey);

    private native void nSetOutputNV12Data(long enginePtr);

    private native boolean nIsOutputNV12Data(long enginePtr);

    private native boolean nAddMaterial(long enginePtr, String material);

    private native boolean nRemoveMaterial(long enginePtr, String material);

    private native long nGetScene(long enginePtr);

    private native void nEnableFitBlur(long enginePtr, boolean enable, int l, int t, int r, int b);

    public static native void nUpdateBizData(int key, String config);

    private native void nSetRenderAndFaceFlip(long enginePtr, int r, int i);

    private native void nEnableUsingSensorData(long enginePtr, ISensorProxy sensor);


    private native void nPauseAll(long enginePtr);

    private native void nResumeAll(long enginePtr);

    private native void nReplayAll(long enginePtr);


    private native void nSetTouchEvent(long enginePtr, RaceTouchEvent raceTouchEvent);

    /**
     * Coordinates are normalized to the given view size; e.g. getX() 540 with width 1080 gives x
     * 0.5. DOWN maps to 1, MOVE to 2, and every other action code maps to 0, including UP, CANCEL
     * and pointer actions whose getAction() value carries an index.
     */
    public void postTouchEvent(MotionEvent motionEvent, int width, int height) {
        RaceTouchEvent raceTouchEvent = new RaceTouchEvent();

        raceTouchEvent.x = motionEvent.getX() / width;
        raceTouchEvent.y = motionEvent.getY() / height;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                raceTouchEvent.actionType = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                raceTouchEvent.actionType = 2;
                break;
            default:
                raceTouchEvent.actionType = 0;
        }
        nSetTouchEvent(mEnginePtr, raceTouchEvent);
    }

}
