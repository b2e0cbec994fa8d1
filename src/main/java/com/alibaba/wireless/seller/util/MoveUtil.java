/*
 * Simulates a drag by calling the view's onTouchEvent directly with a synthetic touch sequence. It
 * sends one ACTION_DOWN at the start point, up to 116 ACTION_MOVE steps, and an ACTION_UP at the
 * last position, then recycles all the events. The events are sent back to back; only their
 * timestamps advance, by 50 ms per step.
 */
package com.alibaba.wireless.seller.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MoveUtil {

	/**
	 * 通过时间的方式进行触摸模拟
	 * @param view 要进行监控的view
	 * @param distance 未使用
	 * @param startX x起点
	 * @param startY y起点
	 * @param endX x结束点
	 * @param endY y结束点
	 */
	public static void analogUserScroll(View view,
			int distance,
			float startX,float startY,float endX,float endY){
		if(view == null){
			return;
		}
		long downTime = SystemClock.uptimeMillis();
		float totalDeltaX = endX - startX;
		float totalDeltaY = endY - startY;
		int times = 116;
		// The move is split into 116 equal steps. For example, from (0,0) to (0,580) gives deltaX
		// 0 and deltaY 5.
		float deltaX = totalDeltaX / (float)times;
		float deltaY = totalDeltaY / (float)times;
		boolean reachEnd = false;
		// 某一方向为负时，该方向按“小于终点”判断越过终点
		boolean forward = true;
		boolean forwardY = deltaY >= 0;
		if(deltaX < 0){
			forward = false;
		}
		
		boolean xMove = true;
		// The axis with the larger step decides which axis reaching its end stops the loop. In the
		// example above, |5| > 0, so Y stops the loop.
		if(Math.abs(deltaY) > Math.abs(deltaX)){
			xMove = false;
		}
		long eventMillis = downTime;
		//1、发射一个ACTION_DOWN事件
		MotionEvent downEvent = MotionEvent.obtain(downTime,eventMillis,
				MotionEvent.ACTION_DOWN,startX,startY,0);
		view.onTouchEvent(downEvent);
		
		List<MotionEvent> events = new ArrayList<>();
		//2、发射一个ACTION_MOVE事件
		for(int i = 0;i < times;i++){
			
			startX += deltaX + 0;
			startY += 0 + deltaY;

			// Clamps an overshoot caused by float accumulation. Once the point passes the end on
			// the dominant axis, reachEnd ends the loop after this event.
			if((!forward && startX < endX) || (forward && startX > endX)){
				reachEnd = xMove;
				startX = endX;
			}
			if((!forwardY && startY < endY) || (forwardY && startY > endY)){
				startY = endY;
				reachEnd = !xMove;
			}
			// Event time grows 50 ms per step, so a full run of 116 moves spans 5800 ms of event
			// time.
			eventMillis += 50;
			MotionEvent moveEvent = getMoveEvent(downTime,eventMillis, startX, startY);	
			events.add(moveEvent);

			view.onTouchEvent(moveEvent);
			if(reachEnd){
				break;
			}

		}
		
		
		//3、发射一个ACTION_UP事件
		MotionEvent upEvent = MotionEvent.obtain(downTime,eventMillis,
				MotionEvent.ACTION_UP,startX,startY,0);
		view.onTouchEvent(upEvent);
		
		//回收资源
		downEvent.recycle();
		// The move events are recycled only after ACTION_UP has been sent, once the view has
		// handled the whole sequence.
		for(int i = 0;i < events.size();i++){
			events.get(i).recycle();
		}
		upEvent.recycle();
	}
	
	private static MotionEvent getMoveEvent(long downTime,long eventTime,float x,float y){
		return MotionEvent.obtain(downTime,eventTime,
				MotionEvent.ACTION_MOVE,x,y,0);
	}
}
