/*
 * Base class for media plugins that hook into the SDK's capture and render pipeline. Subclasses
 * must implement init and destroy and may override any other hook; here those hooks do nothing,
 * return null or return false. init receives a Context, a Handler and an EglManager, and because
 * the plugin is a Handler.Callback it can also receive messages. The two nested interfaces
 * describe optional video processors that a plugin can hand out.
 */
package com.taobao.living.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.lego.virtualview.system.IRDecorView;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;
import com.taobao.living.internal.render.EglManager;
import com.taobao.taopai.media.TimedImage;

public abstract class TBLiveMediaPlugin implements Handler.Callback {
    public String name;
    public int order;
    /**
     * Starts false and is never set by this class, so any change comes from a subclass or a
     * caller.
     */
    public boolean inited = false;

    static {
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    public abstract void init(Context context, Handler handler, EglManager eglManager);

    public abstract void destroy();

    /**
     * Returning null means the plugin supplies no processor; a subclass overrides this to provide
     * one.
     */
    public IExternalVideoProcessor getExternalVideoProcessor() {
        return null;
    }

    public IExternalLegoVideoProcessor getExternalVideoLegoProcessor() {
        return null;
    }

    public void observeYUVData(TimedImage<?> yuvFrame){
    }

    public void processPcmData(AudioFrame pcmFrame){
    }

    public void observePcmData(AudioFrame pcmFrame){
    }

    public void handleRenderTexture(int textureId, float[] modelMatrix, boolean encoder) {}

    public void postProcessRenderData(RenderEngine engine, int textureId, int frameWidth, int frameHeight, float[] extras) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false follows the Handler.Callback contract of not consuming the message, so
        // the Handler's own handleMessage still runs.
        return false;
    }

    public interface IExternalVideoProcessor{
        void onProcessorAdded(RenderEngine engine, int surfaceWidth, int surfaceHeight);

        boolean processRenderData(RenderEngine engine, int textureId, int frameWidth, int frameHeight, float[] data);

        void onProcessorRemoved(RenderEngine engine);

        void onSurfaceSizeChanged(RenderEngine engine, int width, int height);
    }

    public interface IExternalLegoVideoProcessor {

        void onProcessorLegoAdded(IRDecorView decorView, SurfaceAgentMananger manageManager);

        void onProcessorLegoProcess();

        boolean attached();

        void onProcessorLegoRemoved(IRDecorView decorView);
    }
}
