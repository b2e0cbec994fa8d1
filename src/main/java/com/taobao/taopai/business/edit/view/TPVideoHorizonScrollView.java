/*
 * Builds a scrollable video timeline: init fills one horizontal row with a half-screen spacer, a
 * TPVideoClipAreaView sized from the duration, and another half-screen spacer, so any point of the
 * clip can be scrolled under the screen centre. While the user drags, the touching flag is set and
 * scroll changes go to IHorizonScrollListener as a fraction of the clip width. slideViewTo calls
 * are ignored during a drag so they do not fight the finger. init must run before slideViewTo or a
 * drag, since both read clipAreaView without a null check.
 */
package com.taobao.taopai.business.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.utils.TPViewUtil;
import com.taobao.tixel.api.android.TimelineThumbnailer;

public class TPVideoHorizonScrollView extends HorizontalScrollView {

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
  }

  public IHorizonScrollListener scrollListener;
  public void setScrollListener(IHorizonScrollListener srollListener){
    this.scrollListener = srollListener;
  }

  private LinearLayout contentContainer;
  private View leftSpaceView;
  private View rightSpaceView;
  private TPVideoClipAreaView clipAreaView;
  private boolean mDisableInterceptTouchEvent;
  public TPVideoHorizonScrollView(Context context) {
    super(context);
  }

  public TPVideoHorizonScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TPVideoHorizonScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Can run again, because removeAllViews drops the previous row. millisPerPx must be non-zero and
   * the division is integer: with mDuration 10000, millisPerPx 1000 and a 50 px image size, the
   * clip area gets 10 slots and is 500 px wide. A duration shorter than millisPerPx gives width 0.
   */
  public void init(TimelineThumbnailer thumbnailer,int mDuration,int millisPerPx, TPVideoClipAreaView.VideoClipAreaChangedListener videoClipAreaChangedListener){
    contentContainer = new LinearLayout(getContext());
    ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    contentContainer.setOrientation(LinearLayout.HORIZONTAL);
    contentContainer.setLayoutParams(layoutParams);
    removeAllViews();
    addView(contentContainer);

    leftSpaceView = new View(getContext());
    leftSpaceView.setBackgroundColor(0xFFFFFF);
    LinearLayout.LayoutParams left_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
    contentContainer.addView(leftSpaceView,left_lp);
    leftSpaceView.setMinimumWidth(getScreenWidth() / 2);
    int clipArea_width = getContext().getResources().getDimensionPixelSize(R.dimen.taopai_text_timeline_image_size) * (mDuration/millisPerPx);
    clipAreaView = new TPVideoClipAreaView(getContext());
    contentContainer.addView(clipAreaView,new LinearLayout.LayoutParams(clipArea_width, ViewGroup.LayoutParams.MATCH_PARENT));
    clipAreaView.setClipAreaChangedListener(videoClipAreaChangedListener);
    clipAreaView.setMaxClipDuration(mDuration);
    clipAreaView.setDuration(thumbnailer,mDuration,mDuration/millisPerPx);
    clipAreaView.initClipAreaOverlay(clipArea_width,3000);

    rightSpaceView = new View(getContext());
    rightSpaceView.setBackgroundColor(0xFFFFFF);
    LinearLayout.LayoutParams right_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
    rightSpaceView.setMinimumWidth(getScreenWidth() / 2);
    contentContainer.addView(rightSpaceView,right_lp);
  }

  public void showDragOverlayRange(int start_timeline_ms, int end_timeline_ms){
    if(clipAreaView != null){
      clipAreaView.showDragOverlayRange(start_timeline_ms,end_timeline_ms);
    }
  }

  public void hideDragOverlay(){
    if(clipAreaView != null){
      clipAreaView.hideClipAreaOverlay();
    }
  }

  public void showInitDragOverlay(int mClipDuration){
    if(clipAreaView != null){
      clipAreaView.showInitClipAreaOverlay(mClipDuration);
    }
  }

  private boolean touching = false;
  /**
   * Scrolls so that the point at progress (0 to 1) of the clip sits at the screen centre, because
   * the left spacer is half a screen wide. For example, progress 0.5 on a 500 px clip scrolls to
   * 250. Nothing happens before the clip area is laid out.
   */
  public void slideViewTo(float progress){
    if(touching) {
      return;
    }
    if(clipAreaView.getWidth() == 0) {
      return;
    }
    final int dragWidth = (int) (clipAreaView.getWidth() * progress);

    // Posted so the scroll runs on the UI thread after pending work.
    post(new Runnable() {
      @Override
      public void run() {
        smoothScrollTo(dragWidth, 0);
      }
    });
  }

  public void disableInterceptTouchEvent(){
    mDisableInterceptTouchEvent = true;
  }

  public void enableInterceptTouchEvent(){
    mDisableInterceptTouchEvent = false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return !mDisableInterceptTouchEvent && super.onInterceptTouchEvent(ev);

  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Refusing ACTION_DOWN until key frames are filled makes the view skip the whole gesture.
    if(event.getAction() == MotionEvent.ACTION_DOWN){
      if(clipAreaView != null && !clipAreaView.isKeyFrameFilled()){
        return false;
      }
    }

    // Any event other than up or cancel, including down and move, marks a drag in progress.
    switch (event.getActionMasked()){
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        touching = false;
        break;
      default:
        touching = true;
        break;
    }
    if(scrollListener != null){
      scrollListener.onVideoClipTouched();
    }

    return super.onTouchEvent(event);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if(!touching) {
      return;
    }
    int clipAreaWidth = clipAreaView.getWidth();
    int[] ints = new int[2];
    clipAreaView.getLocationInWindow(ints);
      // Distance from the clip's left edge to the screen centre. With the view at the window's
      // left edge, a 1080 px screen, a 500 px clip and scroll 250, the clip's left sits at 290, x
      // is 250 and 0.5 is reported. Over a spacer the value leaves the 0 to 1 range.
      int x = getScreenWidth()/2 - ints[0];

    if(scrollListener != null){
      scrollListener.onScrollChanged(x * 1.0F / clipAreaWidth);
    }
  }

  @Override
  public void fling(int velocityY) {
    // Only a thousandth of the velocity is passed on, which shortens flings sharply.
    super.fling(velocityY / 1000);
  }

  @Deprecated
  private int getScreenWidth(){
    return TPViewUtil.getScreenWidth(getContext());
  }

  public interface IHorizonScrollListener {
    void onScrollChanged(float relativePosition);
    void onVideoClipTouched();
  }

}
