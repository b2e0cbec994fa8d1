/*
 * Takes over an activity window's input callbacks so that back-key presses can be offered to
 * registered listeners before the activity sees them. The constructor saves the window's existing
 * callback and installs itself in its place. Every callback then forwards to the saved one, except
 * that a back-key down event first goes through the listener list. Listeners registered later are
 * asked first, and the first one that returns true consumes the press.
 */
package com.alibaba.wireless.video.shortvideo;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoBackController implements Window.Callback {
	private final Object[] mLock = new Object[0];
	/**
	 * Copy-on-write list, so a listener may register or unregister from inside onBackKeyDown
	 * without disturbing the loop in progress, which iterates over a snapshot.
	 */
	CopyOnWriteArrayList<IBackKeyEvent> mBackKeyEventList = new CopyOnWriteArrayList<>();
	Window.Callback mCallback;
	private Activity mActivity;

	/**
	 * The previous callback, normally the activity itself, is kept so that every event the
	 * listeners do not consume still reaches it.
	 */
	public VideoBackController(Activity activity) {
		// 得到 activity
		if (activity == null)
			return;
		mActivity = activity;
		mCallback = activity.getWindow().getCallback();
		activity.getWindow().setCallback(this);
	}



	/**
	 * 注册返回键监听器
	 */
	public void registerKeyBackEventListener(IBackKeyEvent keyEvent) {
		// A listener that is already present keeps its position. Adding at index 0 makes the
		// newest listener the first one asked: registering A then B gives the order B, A.
		if (mBackKeyEventList != null && mBackKeyEventList.contains(keyEvent)) {
			return;
		}
		mBackKeyEventList.add(0, keyEvent);
	}

	/**
	 * 注销返回键监听器
	 */
	public void unregisterKeyBackEventListener(IBackKeyEvent keyEvent) {
		if (mBackKeyEventList != null) {
			mBackKeyEventList.remove(keyEvent);
		}
	}

	/**
	 * 手动分发返回键事件给所有监听器
	 */
	public void handleKeyBack() {
		// Unlike dispatchKeyEvent, this loop ignores return values and calls every listener, and
		// the saved window callback is never invoked.
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		for (IBackKeyEvent eventClient : mBackKeyEventList) {
			eventClient.onBackKeyDown(keyEvent);
		}
	}




	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only the down action is intercepted. The matching up event, and any back press that no
		// listener consumes, go on to the saved callback.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			for (IBackKeyEvent eventClient : mBackKeyEventList) {
				if (eventClient.onBackKeyDown(event))
					return true;
			}
		}

		return mCallback.dispatchKeyEvent(event);
	}

	/**
	 * This and the remaining overrides pass each call unchanged to the saved callback, so only
	 * back-key handling differs from the window's normal behavior.
	 */
	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return mCallback.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return mCallback.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		return mCallback.dispatchTrackballEvent(event);
	}



	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		return mCallback.dispatchGenericMotionEvent(event);
	}



	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return mCallback.dispatchPopulateAccessibilityEvent(event);
	}



	@Override
	public View onCreatePanelView(int featureId) {
		return mCallback.onCreatePanelView(featureId);
	}



	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return mCallback.onCreatePanelMenu(featureId, menu);
	}



	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return mCallback.onPreparePanel(featureId, view, menu);
	}



	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return mCallback.onMenuOpened(featureId, menu);
	}



	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return mCallback.onMenuItemSelected(featureId, item);
	}



	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		mCallback.onWindowAttributesChanged(attrs);
	}



	@Override
	public void onContentChanged() {
		mCallback.onContentChanged();
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		mCallback.onWindowFocusChanged(hasFocus);
	}



	@Override
	public void onAttachedToWindow() {
		mCallback.onAttachedToWindow();
	}



	@Override
	public void onDetachedFromWindow() {
		mCallback.onDetachedFromWindow();
	}



	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		mCallback.onPanelClosed(featureId, menu);
	}



	@Override
	public boolean onSearchRequested() {
		return mCallback.onSearchRequested();
	}



	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		return mCallback.onSearchRequested(searchEvent);
	}



	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return mCallback.onWindowStartingActionMode(callback);
	}



	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return mCallback.onWindowStartingActionMode(callback, type);
	}



	@Override
	public void onActionModeStarted(ActionMode mode) {
		mCallback.onActionModeStarted(mode);
	}



	@Override
	public void onActionModeFinished(ActionMode mode) {
		mCallback.onActionModeFinished(mode);
	}






	/**
	 * Drops all listeners, after which back presses pass straight through; this object stays
	 * installed as the window callback.
	 */
	public void destroy() {
		mBackKeyEventList.clear();
	}

}
