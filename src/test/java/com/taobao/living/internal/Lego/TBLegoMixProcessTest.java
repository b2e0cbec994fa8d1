/*
 * Runs TBLegoMixProcess on an EGL off-screen surface with Robolectric's native graphics, so
 * textures read back as real bitmaps. Each test starts from a process bound at 100×50 with its
 * default surface agent and one frame drawn. It then adds a layer to the screen layout, draws
 * another frame, and either inspects the screen texture's pixels or sends touches through the
 * agent. A frame is preProcess followed by 50 ms of main-looper time.
 */
package com.taobao.living.internal.Lego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.taobao.lego.virtualview.view.IRFrameLayout;
import com.taobao.lego.virtualview.view.IRView;
import com.taobao.lego.virtualview.viewagent.EglSurfaceAgent;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;
import com.taobao.living.internal.render.EglManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TBLegoMixProcessTest {

    private TBLegoMixProcess mLego;
    private SurfaceAgentMananger.SurfaceAgentInfo mDefault;

    @Before
    public void bindOnTheEngineSurface() {
        EglManager eglManager = new EglManager();
        mLego = new TBLegoMixProcess(RuntimeEnvironment.getApplication(), eglManager,
                new Handler(Looper.getMainLooper()), 64, 36);
        // Binds the layer tree to the EGL manager's off-screen surface at 100×50, the size the
        // pixel checks below rely on.
        mLego.bindLego(eglManager.getOffSurface(), 100, 50);
        mDefault = mLego.getAgentMananger().getSurfaceAgentInfo("default");
        frame();
    }

    /**
     * The 50 ms of idle time lets tasks posted to the main-looper handler given to the process run
     * before any check.
     */
    private void frame() {
        mLego.preProcess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void layersAddedOverTheCameraDrawIntoTheScreenTexture() {
        // View id 2 is the screen layer these tests draw on; the check on id 4 only asserts that
        // that id exists in the decor tree.
        IRFrameLayout screen = mLego.getDecorView().findViewById(2);
        assertNotNull(mLego.getDecorView().findViewById(4));
        IRFrameLayout badge = new IRFrameLayout();
        badge.setBackgroundColor(Color.BLUE);
        // A 20×10 layer at the bottom right of the 100×50 texture covers x 80 to 99 and y 40 to
        // 49, so (90, 45) falls inside it and (10, 10) outside.
        screen.addView(badge, new FrameLayout.LayoutParams(20, 10, Gravity.RIGHT | Gravity.BOTTOM), mDefault);
        // Asking for the camera texture makes the screen layer render into its texture.
        int textureId = mLego.getCameraTextureId();
        frame();

        // The screen layer's drawing texture is expected to be the one whose id was handed out as
        // the camera texture.
        assertEquals(textureId, screen.obtainDraingTexture().getName());
        Bitmap pixels = screen.obtainDraingTexture().getBitmap();
        assertEquals(100, pixels.getWidth());
        assertEquals(Color.BLUE, pixels.getPixel(90, 45));
        assertEquals(Color.TRANSPARENT, pixels.getPixel(10, 10));
    }

    @Test
    public void aHalfTransparentLayerIsBlendedOnce() {
        IRFrameLayout screen = mLego.getDecorView().findViewById(2);
        IRFrameLayout shade = new IRFrameLayout();
        // Alpha 0x80 (128 of 255) on blue; drawn once the pixel keeps alpha about 0x80, while
        // compositing it twice would raise it to about 0xC0.
        shade.setBackgroundColor(0x800000FF);
        // Added without a surface agent of its own, as a plain layer over the camera.
        screen.addView(shade, new FrameLayout.LayoutParams(20, 10, Gravity.RIGHT | Gravity.BOTTOM));
        mLego.getCameraTextureId();
        frame();

        // The tolerance of 2 allows for rounding in blending.
        assertEquals(0x80, Color.alpha(screen.obtainDraingTexture().getBitmap().getPixel(90, 45)), 2);
    }

    @Test
    public void touchesOnTheSurfaceReachTheClickedLayer() {
        IRFrameLayout screen = mLego.getDecorView().findViewById(2);
        IRFrameLayout paster = new IRFrameLayout();
        // A 40×20 box at margins 10, 10 spans x 10 to 49 and y 10 to 29: (20, 15) lands on it,
        // (90, 45) does not.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(40, 20);
        lp.leftMargin = 10;
        lp.topMargin = 10;
        screen.addView(paster, lp, mDefault);
        final IRView[] clicked = new IRView[1];
        // The one-element array lets the lambda record the clicked view, since a local captured by
        // a lambda must be effectively final.
        paster.setOnClickListener((v, x, y) -> clicked[0] = v);
        frame();

        long now = SystemClock.uptimeMillis();
        EglSurfaceAgent agent = (EglSurfaceAgent) mDefault.getAgent();
        // Only ACTION_UP events are sent, each with factors 1f and 1f; the first, at (90, 45),
        // misses the layer and must leave clicked empty.
        agent.onDispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 45, 0), 1f, 1f);
        assertEquals(null, clicked[0]);
        agent.onDispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 15, 0), 1f, 1f);
        assertSame(paster, clicked[0]);
    }
}
