/*
 * A Weex video component that hides the media controller when the page moves. A scroll listener
 * hides it on any scroll of the view tree. A layout listener hides it once the video's on-screen y
 * position has shifted by at least scrollLimit (3 dp) while the controller is showing. Both
 * listeners are added when the host view is set up, re-added on each attach, and removed on detach
 * and on activity destroy.
 */
package com.alibaba.wireless.weex.ui.component;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.component.WXVideo;
import com.taobao.weex.ui.view.WXVideoView;

public class AliWXVideo extends WXVideo {

  /**
   * Set only when the host is a WXVideoView.Wrapper; both listeners return early while it is null.
   */
  private WXVideoView.Wrapper mVideoWrapper;

  /**
   * The screen y of the video when the controller was first seen showing. 0 means no baseline, and
   * it resets to 0 whenever the controller is hidden.
   */
  private int lastPosy = 0;
  /**
   * Static, so it is converted to pixels once for the class.
   */
  private static int scrollLimit = DisplayUtil.dipToPixel(3.0F);

  private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
    @Override
    public void onScrollChanged() {
      if (mVideoWrapper == null || mVideoWrapper.getMediaController() == null) {
        return;
      }
      mVideoWrapper.getMediaController().hide();
    }
  };

  // Hides the media controller once the video has moved on screen by more than scrollLimit
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      if (mVideoWrapper == null || mVideoWrapper.getMediaController() == null) {
        return;
      }
      final MediaController mediaController = mVideoWrapper.getMediaController();
      if (mediaController.isShowing()) {
        int[] location = new int[2];
        mVideoWrapper.getLocationOnScreen(location);
        // At a density of 3, scrollLimit is 9 px, so a baseline of 400 hides the controller at y ≥
        // 409 or y ≤ 391. A video at y = 0 is taken as a fresh baseline on every layout and never
        // hides it this way.
        if (lastPosy == 0) {
          lastPosy = location[1];
        } else {
          if (location[1] - lastPosy >= scrollLimit
              || location[1] - lastPosy <= -scrollLimit) {
            mediaController.hide();
          }
        }
      } else {
        lastPosy = 0;
      }
    }
  };

  public AliWXVideo(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy,
                    BasicComponentData basicComponentData) {
    super(instance, parent, instanceId, isLazy, basicComponentData);
  }

  public AliWXVideo(WXSDKInstance instance, WXVContainer parent, boolean isLazy,
                    BasicComponentData basicComponentData) {
    super(instance, parent, isLazy, basicComponentData);
  }


  @Override
  protected void onHostViewInitialized(final FrameLayout host) {
    super.onHostViewInitialized(host);
    // If the host is not a Wrapper, the listeners are still registered but return early.
    if (host instanceof WXVideoView.Wrapper) {
      mVideoWrapper = (WXVideoView.Wrapper) host;
    }
    host.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    host.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // Removing before adding keeps at most one registration of each listener on the observer
        // the view now reports.
        v.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        v.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
      }
    });

  }

  @Override
  public void onActivityDestroy() {
    super.onActivityDestroy();
    if (getHostView() != null) {
      getHostView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
      // Any Throwable from this removal is swallowed, so destroy handling still completes.
      try {
        getHostView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      } catch (Throwable t) {

      }
    }
  }
}
