/*
 * Imitates a user drag on a view by calling its onTouchEvent directly with synthetic events. It
 * sends one ACTION_DOWN at the start point, up to 116 ACTION_MOVE events 50 ms apart that step
 * toward the end point, and an ACTION_UP where the last move stopped. All obtained events are
 * recycled after dispatch.
 */
package com.taobao.uikit.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MoveUtil {
    
    public static void analogUserScroll(View listview, int position,float x_start, float y_start, float x_end, float y_end){
        if(listview == null){
            return;
        }
        long downTime = SystemClock.uptimeMillis();
        long eventTime = downTime;

        // Each axis's distance is split into 116 equal steps, so x from 0 to 232 gives an x_step
        // of 2. A zero distance never triggers the clamp below, so that axis stays fixed.
        float step = 116f;
        float x_step = (x_end - x_start)/step;
        float y_step = (y_end - y_start)/step;
        boolean reverseFling = false;
        if(x_step < 0){
            reverseFling = true;
        }
        boolean reverseFlingY = y_step < 0;
        boolean changeDelta = false;
        // The axis with the larger step is dominant; on a tie, including no movement at all, x
        // counts as dominant.
        if(Math.abs(y_step)> Math.abs(x_step)){
            changeDelta = true;
        }

        float x = x_start;
        float y = y_start;

        MotionEvent down = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
        listview.onTouchEvent(down);

        List<MotionEvent> moves = new ArrayList<MotionEvent>();
        // set when the dominant axis has reached its end
        boolean finished = false;
        for(int i=0; i<(int)step; i++){
            x += x_step;
            y += y_step;
            // Clamps any overshoot to the end point. The loop stops early only when the dominant
            // axis clamps, and because the y check runs second, it decides the outcome when both
            // axes clamp in the same step.
            if( (reverseFling && x < x_end) || (!reverseFling && x > x_end)){
                x = x_end;
                finished = !changeDelta;
            }
            if( (reverseFlingY && y < y_end) || (!reverseFlingY && y > y_end) ){
                y = y_end;
                finished = changeDelta;
            }

            eventTime +=50.0;
            MotionEvent event = getMoveEvent(downTime, eventTime, x, y);
            moves.add(event);
            listview.onTouchEvent(event);
            if(finished){
                break;
            }
        }

        MotionEvent up = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, x, y, 0);
        listview.onTouchEvent(up);

        down.recycle();
        for(int i=0; i<moves.size(); i++){
            moves.get(i).recycle();
        }
        up.recycle();

    }

    private static MotionEvent getMoveEvent(long downTime, long eventTime,
                                            float x, float y) {
        return MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, x, y, 0);
    }
}
