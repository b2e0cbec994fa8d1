/*
 * Turns a short tap on the container view into a camera autofocus request and shows an animated
 * focus marker at the tap point. onTouch stores the down position, and on release, if the finger
 * moved at most MIN_DISTANCE pixels and no focus is pending, drawFocusArea places the marker and
 * focusOnTouch asks the camera to focus. onAutoFocus then hides the marker and clears isFocusing,
 * which lets the next tap through, so isFocusing is the state the touch handler and the focus
 * callback share.
 */
package com.taobao.taopai.business.degrade.record;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.degrade.camera.CameraView;
import com.taobao.taopai.business.degrade.camera.CameraViewImpl;

public class DegradeCameraOverlayBinding implements View.OnTouchListener, CameraViewImpl.FocusCallback {
    private static final float MIN_DISTANCE = 50f;
    private final View containerView;
    private final CameraView camera;
    private final View mFocus;
    private final Animation mFocusAnim;
    private float mFirstX, mFirstY;
    /**
     * True from the moment the marker is drawn until the camera reports focus done; taps are
     * ignored while it is set.
     */
    private boolean isFocusing;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public DegradeCameraOverlayBinding(View containerView, CameraView camera){
        this.containerView = containerView;
        this.camera = camera;
        this.mFocus = containerView.findViewById(R.id.img_focus);
        this.mFocusAnim = AnimationUtils.loadAnimation(containerView.getContext(), R.anim.taopai_recorder_autofocus);
        // hookup events
        containerView.setOnTouchListener(this);
    }


    /**
     * Centers the marker on the point, then shifts it back inside the container; e.g. with width
     * 1080 and marker 200, x=50 gives left 0 and right 200, and x=1000 gives left 880 and right
     * 1080.
     */
    public void drawFocusArea(int viewW, int viewH) {
        if (null == mFocus) {
            return;
        }
        isFocusing = true;
        // try to center in.
        int left,right,top,bottom;
        int containerWidth = containerView.getWidth();
        int containerHeight = containerView.getHeight();
        int focusWidth = mFocus.getWidth();
        int focusHeight = mFocus.getHeight();
        left = viewW - focusWidth / 2;
        right = viewW + focusWidth / 2;
        top = viewH - focusHeight / 2;
        bottom = viewH + focusHeight / 2;
        if (left < 0) {
            left = 0;
            right = focusWidth;
        }

        if (right > containerWidth) {
            left = containerWidth - focusWidth;
            right = containerWidth;
        }
        if (top < 0) {
            top = 0;
            bottom = focusHeight;
        }
        if (bottom > containerHeight) {
            top = containerHeight - focusHeight;
            bottom = containerHeight;
        }
        mFocus.layout(left, top, right, bottom);
        mFocus.setVisibility(View.VISIBLE);
        mFocus.startAnimation(mFocusAnim);
    }

    private void focusOnTouch(float viewX, float viewY) {
        // Converts pixel coordinates into fractions of the container size, e.g. x=540 in a
        // 1080-wide view becomes 0.5, and passes this object as the callback that receives the
        // focus result.
        camera.autoFocus(viewX /containerView.getWidth(), viewY / containerView.getHeight(), 1.0f, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer index bits, so the down and up cases still match during
        // multi-touch gestures.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mFirstX = event.getX();
                mFirstY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a near-stationary tap counts: a drag longer than MIN_DISTANCE between down
                // and up is not treated as a focus request.
                if (!isFocusing && distance(mFirstX, mFirstY, event.getX(), event.getY()) <= MIN_DISTANCE) {
                    drawFocusArea((int)event.getX(), (int)event.getY());
                    focusOnTouch(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        // Always consuming the event keeps the rest of the gesture, including ACTION_UP, coming to
        // this listener.
        return true;
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public void onAutoFocus(boolean success) {
        // Posting to the marker's queue makes the hide and the reset run on the UI thread,
        // whichever thread delivers the focus result.
        mFocus.post(() -> {
            mFocus.setVisibility(View.INVISIBLE);
            isFocusing = false;
        });
    }
}
