/*
 * Login screen container that detects taps on empty space while the login history list and the
 * soft keyboard are both up. On each touch-down it looks up the history list while
 * B2BLoginHistoryManager reports it showing. If the touch lands outside that list and outside both
 * login fields, it notifies every registered listener, provided the context is an Activity. init
 * must run after the children exist so the two fields are found. The event always continues to the
 * normal dispatch.
 */
package com.alibaba.wireless.widget.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.wireless.manager.B2BLoginHistoryManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class RelativeLayoutV2 extends RelativeLayout {

    public interface EmptyAreaOnClickListener {
        void onClick();
    }

    /**
     * Registered listeners in order of registration; doEmptyAreaOnClickEvent notifies each one.
     */
    private final List<EmptyAreaOnClickListener> emptyAreaOnClickListeners = new ArrayList<>();
    private View loginHistory;
    private EditText accountIdEt;
    private EditText passwordEt;

    public RelativeLayoutV2(Context context) {
        super(context);
    }

    public RelativeLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativeLayoutV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (MotionEvent.ACTION_DOWN == action) {
            if (B2BLoginHistoryManager.isShowing) {
                // Only assigned while the flag is set and never cleared, so once found the list
                // keeps gating later touches.
                loginHistory = findViewById(R.id.login_history_rv);
            }

            if (loginHistory != null && !KeyboardUtils.isTouchInside(loginHistory, ev)) {
                //软键盘显示时
                if (KeyboardUtils.isSoftInPutDisplayed(getContext())) {
                    //点击的是否是登录框的输入区域
                    final boolean isAccountIdEtTouchInside = KeyboardUtils.isTouchInside(accountIdEt, ev);
                    final boolean isTouchInsideEditText = isAccountIdEtTouchInside || KeyboardUtils.isTouchInside(passwordEt, ev);

                    //如果点击的地方不是登录框的输入区域，通知空白区域点击监听
                    if (!isTouchInsideEditText) {
                        // Listeners fire only when this view's context is an Activity.
                        if (getContext() instanceof Activity) {
                            doEmptyAreaOnClickEvent();
                        }
                    }
                }
            }
        }
        // The touch is never consumed here, so children still receive it.
        return super.dispatchTouchEvent(ev);
    }

    public void addEmptyAreaOnClickListener(EmptyAreaOnClickListener listener) {
        // Duplicates are allowed: a listener added twice fires twice, and remove drops one
        // occurrence.
        emptyAreaOnClickListeners.add(listener);
    }

    public void removeEmptyAreaOnClickListener(EmptyAreaOnClickListener listener) {
        emptyAreaOnClickListeners.remove(listener);
    }

    public void doEmptyAreaOnClickEvent() {
        // Iterates the live list, so adding or removing listeners from inside onClick throws
        // ConcurrentModificationException.
        for (EmptyAreaOnClickListener l : emptyAreaOnClickListeners) {
            l.onClick();
        }
    }

    public void init() {
        // Must run after the login fields are in this hierarchy. Until then both fields are null
        // and every touch counts as outside them.
        accountIdEt = (EditText) findViewById(R.id.aliuser_login_account_et);
        passwordEt = (EditText) findViewById(R.id.aliuser_login_password_et);
    }
}
