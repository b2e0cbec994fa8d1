/*
 * Sends exposure hits under the Module_System page, one carrying a touch event's pointer count and
 * one carrying an adapter position, through a shared TRACKER instance.
 */
package com.taobao.taopai.business.ut;

import android.view.MotionEvent;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTHitBuilders;

public class SystemModuleTracker extends ModuleTracker
{
	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public static final SystemModuleTracker TRACKER = new SystemModuleTracker();

	public SystemModuleTracker()
	{
		super("Module_System", "a211st.12036412");
	}

	public void onPointerDownInvalidPointerCount(MotionEvent e)
	{
		// Hit properties are set as strings, so the count goes through Integer.toString; a
		// two-finger event is sent as "2".
		UTHitBuilders.UTHitBuilder eventHit = onExposure("MotionEvent_PointerDown_PointerCount")
			.setProperty("pointerCount", Integer.toString(e.getPointerCount()));
		send(eventHit);
	}

	public void onRecyclerViewFindViewHolderForAdapterPositionNull(int position)
	{
		// A negative or out-of-range position is sent unchanged, as its decimal text.
		UTHitBuilders.UTHitBuilder eventHit = onExposure("RecyclerView_findViewHolderForAdapterPosition_Null")
			.setProperty("position", Integer.toString(position));
		send(eventHit);
	}
}
