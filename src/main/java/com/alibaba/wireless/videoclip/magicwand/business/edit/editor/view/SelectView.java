/*
 * Draws a trim frame: a rounded handle at each end with a grey grip bar, joined by a white outline
 * around the span between them, and turns horizontal drags on the handles into distance callbacks.
 * A touch down picks the handle from its x position and stores the screen x. Each later move
 * reports the change since the previous event to ISliderDragListener, then stores the new x. While
 * a listener is set, every touch also asks the enclosing HScrollview ancestor not to intercept, so
 * the drag is not taken over as a scroll; that ancestor is found once and cached.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class SelectView extends View implements View.OnTouchListener {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final int SLIDER_WIDTH = UIConst.dp18;
    public static final int SLIDER_LINE_WIDTH = UIConst.dp3;
    private static final int STROKE_WIDTH = UIConst.dp4;
    private static final int RADIUS = UIConst.dp3;

    //左边滑块
    private static final int TOUCH_LEFT_SLIDER = 1;
    //中间滑块
    private static final int TOUCH_CENTER_SLIDER = 2;
    //右边滑块
    private static final int TOUCH_RIGHT_SLIDER = 3;

    /**
     * Cached HScrollview ancestor; it stays null until the first handled touch looks it up.
     */
    private ViewParent mParentHScrollview;

    private Paint mFillPaint;
    private Paint mStrokePaint;
    private Paint mSliderPaint;
    private RectF mRectF;
    /**
     * Handle chosen on ACTION_DOWN. It stays set through UP and is replaced only by the next DOWN.
     */
    private int mTouchDownType;
    /**
     * Screen x of the previous event, used as the base of each move delta.
     */
    private float mLastX;
    private ISliderDragListener mListener;

    public SelectView(Context context) {
        this(context,null);
    }

    public SelectView(Context context,ISliderDragListener listener) {
        super(context);
        mListener = listener;
        init();
    }

    private void init(){
        mStrokePaint = new Paint();
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStrokeWidth(STROKE_WIDTH);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        mFillPaint = new Paint();
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);

        mSliderPaint = new Paint();
        mSliderPaint.setColor(Color.parseColor("#C6C6C6"));
        mSliderPaint.setStyle(Paint.Style.FILL);

        mRectF = new RectF();

        setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getMeasuredHeight() ;
        //draw slider
        mRectF.set(0,0,SLIDER_WIDTH,height);
        canvas.drawRoundRect(mRectF,RADIUS,RADIUS,mFillPaint);
        // Grip bar centred in the left handle and shifted right by UIConst.dp1. It spans the
        // middle three fifths of the height: for a height of 100 it runs from y 20 to 80.
        mRectF.set(SLIDER_WIDTH / 2 - SLIDER_LINE_WIDTH / 2 + UIConst.dp1,height / 5,SLIDER_WIDTH/2 + SLIDER_LINE_WIDTH / 2 + UIConst.dp1,height * 4 /5);
        canvas.drawRoundRect(mRectF,SLIDER_LINE_WIDTH/2,SLIDER_LINE_WIDTH/2,mSliderPaint);

        //draw stroke
        mRectF.set(SLIDER_WIDTH,0,getMeasuredWidth() -  SLIDER_WIDTH,height);
        // The outline covers only the span between the two handles, from SLIDER_WIDTH to width
        // minus SLIDER_WIDTH.
        canvas.drawRect(mRectF,mStrokePaint);

        //draw right slider
        mRectF.set(getMeasuredWidth() - SLIDER_WIDTH,0,getMeasuredWidth(),height);
        canvas.drawRoundRect(mRectF,RADIUS,RADIUS,mFillPaint);
        // Mirror of the left grip, shifted left by UIConst.dp1 instead.
        mRectF.set(getMeasuredWidth() - SLIDER_WIDTH/2 - SLIDER_LINE_WIDTH / 2 - UIConst.dp1,height / 5,getMeasuredWidth() - SLIDER_WIDTH/2 + SLIDER_LINE_WIDTH / 2 - UIConst.dp1,height * 4 /5);
        canvas.drawRoundRect(mRectF,SLIDER_LINE_WIDTH/2,SLIDER_LINE_WIDTH/2,mSliderPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a listener the touch is not consumed, and the parent is left free to scroll.
        if(mListener == null)
            return false;
        getParentHScrollView().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if(mTouchDownType == TOUCH_LEFT_SLIDER){
                    // Both deltas are positive when a handle moves outward. A left drag from lastX
                    // 200 to rawX 190 gives onLeftDrag(10); a right drag from 200 to 210 gives
                    // onRightDrag(10). Raw screen coordinates keep the deltas consistent if the
                    // view is moved or resized between events.
                    float distanceX = mLastX - event.getRawX();
                    mListener.onLeftDrag(distanceX);
                    mLastX = event.getRawX();
                }else if(mTouchDownType == TOUCH_RIGHT_SLIDER){
                    float distanceX = event.getRawX() - mLastX;
                    mListener.onRightDrag(distanceX);
                    mLastX = event.getRawX();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                // Hit zones reach UIConst.dp30 past each handle. Where they overlap on a narrow
                // view, the left handle wins because it is tested first. A touch in neither zone
                // is marked as centre, and its moves report nothing.
                if(isTouchLeftSlider(event.getX())){
                    mTouchDownType = TOUCH_LEFT_SLIDER;
                }else if(isTouchRightSlider(event.getX())){
                    mTouchDownType = TOUCH_RIGHT_SLIDER;
                }else{
                    mTouchDownType = TOUCH_CENTER_SLIDER;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastX = 0;
                break;
            default:
                break;
        }
        // Once a listener is set, every event is consumed, so this view keeps the whole gesture.
        return true;
    }

    private ViewParent getParentHScrollView(){
        if(mParentHScrollview != null)
            return mParentHScrollview;
        // Walks up the parent chain until an HScrollview is reached; the result is reused on later
        // touches.
        while (!(mParentHScrollview instanceof HScrollview)){
            if(mParentHScrollview == null)
                mParentHScrollview = getParent();
            else
                mParentHScrollview = mParentHScrollview.getParent();
        }
        return mParentHScrollview;
    }


    private boolean isTouchLeftSlider(float touchX){
        return touchX < SLIDER_WIDTH + UIConst.dp30;
    }

    private boolean isTouchRightSlider(float touchX){
        return touchX > getMeasuredWidth() - SLIDER_WIDTH - UIConst.dp30;
    }

    /**
     * Receives per-move pixel deltas, positive for outward movement as computed in onTouch.
     */
    public interface ISliderDragListener{
        void onLeftDrag(float distanceX);
        void onRightDrag(float distanceX);
    }
}
