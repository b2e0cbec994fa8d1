/*
 * A two-page horizontal pager that moves itself by translationX between a minimum (second page)
 * and a maximum (first page), and can animate its own height between two limits.
 * dispatchTouchEvent decides when the parent may take the gesture and, on finger up, turns the
 * drag direction into a page change through onBottomSheetDragged. onInterceptTouchEvent takes
 * clear horizontal drags away from children, and onTouchEvent records that the finger moved. Page
 * changes run 200ms animations and report to the OnScrollListener, which must be set before any
 * animation starts.
 */
package com.alibaba.wireless.seller.home.homepage.component.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Navn;

public class IconScrollView extends FrameLayout {
    /**
     * Only records the velocity and direction of the last fling.
     */
    private GestureDetector mGestureDetector;
    private boolean horizontalSlide = false;
    float lastX = 0;
    float lastY = 0;


    /**
     * Down x of the current gesture; 0 also means "no gesture", and it is reset on finger up and
     * when the slide animation ends.
     */
    private float startX = 0;

    public interface OnScrollListener {
        void onLeftScroll();
        void onRightScroll();
    }

    /**
     * 0 while the first page is shown, 1 while the second page is shown.
     */
    private int curPageIndex = 0;

    private boolean forbidScroll;
    private boolean hasMoved;

    OnScrollListener listener;

    float x1 =0;
    float x2 =0;
    float y1 = 0;
    float y2=0;

    protected float mMinTranslationX = 0;
    /**
     * Effectively no upper limit until config sets one; used for clamping and as the first-page
     * target.
     */
    protected float mMaxTranslationX = Float.MAX_VALUE;

    private float preX = 0;

    private float horizontalVelocity = 0;
    private float horizontalDirection = 0;
    private int mMinHeight = 0;
    private int mMaxHeight = 0;

    /**
     * When true, page changes also animate height between mMinHeight and mMaxHeight.
     */
    private boolean isTwoRow = true;

    protected ObjectAnimator mAnimX = ObjectAnimator.ofFloat(this,"translationX",0,0);

    /**
     * Animates the "height" property, which ObjectAnimator applies by calling setHeight(int).
     */
    protected ObjectAnimator mAnimH = ObjectAnimator.ofInt(this,"height",0,0);

    public IconScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IconScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setTwoRow(boolean twoRow) {
        isTwoRow = twoRow;
    }

    public void setForbidScroll(boolean forbidScroll) {
        this.forbidScroll = forbidScroll;
    }

    /**
     * Called by mAnimH on each frame; it writes the height into the layout params so the view is
     * laid out again.
     */
    public void setHeight(int h){
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = h;
        setLayoutParams(lp);
    }

    private void init(final android.content.Context context) {
        mGestureDetector = new GestureDetector( getContext(),new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                horizontalVelocity = velocityX;
                horizontalDirection = e1.getRawX() - e2.getRawX();
                Log.e("Iconscroll","horizontalVelocity"+horizontalVelocity);
                Log.e("Iconscroll","horizontalDirection"+horizontalDirection);
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * HomeScrollView passes minus one page width and 0.
     */
    public IconScrollView config(int min, int max) {
        this.mMinTranslationX = min;
        this.mMaxTranslationX = max;
        return this;
    }

    public void setMinTranslationX(float min) {
        this.mMinTranslationX = min;
    }

    public void setMaxTranslationX(float max) {
        this.mMaxTranslationX = max;
    }

    public void setMinHeight(int minHeight) {
        this.mMinHeight = minHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    public void setSupportBoundarySliding(boolean supportBoundarySliding) {
        isSupportBoundarySliding = supportBoundarySliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives every event first, so fling values are recorded even when scrolling is off.
        mGestureDetector.onTouchEvent(event);
        // With scrolling off, default handling applies and hasMoved stays false, so finger up
        // causes no page change.
        if(forbidScroll){
            return super.onTouchEvent(event);
        }
        Log.e("Iconscroll","onTouchEvent"+event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                preX = event.getRawX();

                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getRawX();
                x2 = event.getX();
                y2 = event.getY();
                // Any movement from the down point counts as a drag.
                if(Math.abs(x1-x2)>0 || Math.abs(y1-y2)>0){
                    hasMoved = true;
                }
                preX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Consuming every event keeps the following move and up events coming here.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("Iconscroll","onInterceptTouchEvent"+ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();
                y2 = ev.getY();
                // Takes the gesture from the icons once the finger is more than 50px sideways from
                // the down point, so taps still reach them; otherwise the move case falls through
                // and returns false.
                if(Math.abs(x1-x2)>50 ){
                    return true;
                }
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("Iconscroll","dispatchTouchEvent"+ev.getAction() + hasMoved);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors from intercepting, so an enclosing vertical scroller does not
                // take a sideways swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                lastY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                float dX = curX - lastX;
                float dY = curY - lastY;

                // Only the step since the previous event is compared. A mostly vertical step lets
                // the parent intercept unless a horizontal slide already began in this gesture, in
                // which case the request is renewed.
                if (Math.abs(dX) > Math.abs(dY)) {
                    horizontalSlide = true;
                    //x轴移动大于y轴
                }
                if (Math.abs(dX) < Math.abs(dY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    //y轴移动大于x轴
                }
                if (Math.abs(dX) < Math.abs(dY) && horizontalSlide) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    //y轴移动大于x轴
                }

                lastX = curX;
                lastY = curY;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                horizontalSlide = false;
                // Only drags marked in onTouchEvent count. Direction comes from the total offset:
                // e.g. finger up at x 300 after going down at 100 gives +200, a right swipe.
                if(hasMoved && startX != 0){
                    float offSet = ev.getX() - startX;
                    onBottomSheetDragged(offSet>0);
                    hasMoved = false;
                }
                startX = 0;
                break;
            default:
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 移动的方法
     * @param val 移动的偏移坐标值，即x坐标
     */
    private void onBottomSheetDragging(float val) {
        if(mAnimX.isRunning()){
            return;
        }
        Log.e("Iconscroll","offset" + val);
        setLimitTranslationX(getTranslationX() + val % 200);

        if(isTwoRow){
            changeHeight();
        }
    }

    /**
     * Clamps into the configured range; e.g. with a range of -1026 to 0, 50 becomes 0 and -2000
     * becomes -1026.
     */
    public void setLimitTranslationX(float translationX){
        Log.e("Iconscroll","setLimitTranslationX" + translationX);
        float toMove = Math.max(mMinTranslationX, Math.min(translationX, mMaxTranslationX));
        Log.e("Iconscroll","setLimitTranslationXX" + toMove);
        setTranslationX(toMove);
    }

    private boolean isStayRight = false;
    private boolean isSupportBoundarySliding = true;

    private final AnimatorListenerAdapter mAnimXEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            hasMoved = false;
            startX = 0;
        }
    };

    /**
     * Ignored while a slide is running. A right swipe on page two returns to page one and a left
     * swipe on page one goes to page two; a swipe toward a page that doesn't exist does nothing.
     */
    protected void onBottomSheetDragged(boolean right) {
        if(mAnimX.isRunning()){
            return;
        }
        // A further left swipe while already on page two triggers the boundary action; lastX holds
        // the last move position, left of the down point.
        if(isStayRight && lastX < startX){
            handleBoundarySliding();
        }
        if (right&&curPageIndex == 1) {
            smoothTranslationX(mMaxTranslationX);
            curPageIndex=0;
            isStayRight = false;
        } else if(!right && curPageIndex == 0)  {
            smoothTranslationX(mMinTranslationX);
            curPageIndex=1;
            isStayRight=true;
        }
        // Removing the listener before adding it keeps only one end listener attached across
        // drags.
        mAnimX.removeListener(mAnimXEndListener);
        mAnimX.addListener(mAnimXEndListener);
    }

    private void handleBoundarySliding() {
        // When enabled, opens a fixed page through Navn.
        if(isSupportBoundarySliding){
            Navn.from().to(Uri.parse("https://tools.example/live/activity/b37goezo.html?__pageId__=233763&cms_id=233763&wh_pha=true&__existtitle__=1&spm=a26g8.27913344.237453510287436/cupiddr-2135737.mobile_home_tools_commonTools_common_tool_more"));
        }

    }

    private void changeHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = (int)Math.min(mMaxHeight,Math.max(mMinHeight, mMinHeight+(mMaxHeight-mMinHeight)*(Math.abs(getTranslationX())/(mMaxTranslationX - mMinTranslationX))));
        setLayoutParams(lp);
    }

    /**
     * Height targets the maximum when moving to the second page (minimum translation) and the
     * minimum otherwise. The listener is called only when x equals one of the limits, and it must
     * not be null then.
     */
    public void smoothTranslationX(float x) {
        Log.e("Iconscroll","smoothTranslationX" + x);
        mAnimX.setFloatValues(getTranslationX(), x);
        mAnimX.setDuration(200);
        mAnimX.start();
        if(isTwoRow){
            int y = x == mMinTranslationX ? mMaxHeight : mMinHeight;
            mAnimH.setIntValues(getHeight(), y);
            mAnimH.setDuration(200);
            mAnimH.start();
        }
        if(x==mMinTranslationX){
            this.listener.onRightScroll();
        }else if(x==mMaxTranslationX){
            this.listener.onLeftScroll();
        }
    }

    /**
     * After config, the target 0 equals the maximum, so onLeftScroll is reported. Before config
     * the minimum is still 0, so onRightScroll is reported instead.
     */
    public void reset(){
        smoothTranslationX(0);
        curPageIndex = 0;
        isStayRight = false;
        hasMoved = false;
    }

    public OnScrollListener getListener() {
        return listener;
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }
}
