/*
 * Builds one PopupWindow the first time showPopMenu runs and reuses it afterwards, holding the
 * activity only through a weak reference. Save hands the field's text to the current listener and
 * closes the popup; cancel just closes it. A global layout listener on the decor view lifts the
 * popup by the keyboard's height on every layout pass, and removeMoveUpWithKeyboard must be called
 * when the page goes away to unregister it and close the popup.
 */
package com.alibaba.wireless.im.ui.contact;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

import java.lang.ref.WeakReference;

/**
 * The popup of the contact pages that asks for a name (a new friend group): a title, the text
 * field and a save button that hands the text to the save listener. While it shows it stays
 * above the soft keyboard.
 */
public class ContactPopupManager {

    public interface OnSaveClickListener {
        void onSaveClick(String value);
    }

    private final WeakReference<Activity> mActivityRef;
    private PopupWindow mPopupWindow;
    private TextView mTitleView;
    private EditText mEditText;
    private OnSaveClickListener mOnSaveClickListener;
    private ViewTreeObserver.OnGlobalLayoutListener mMoveUpWithKeyboard;

    public ContactPopupManager(WeakReference<Activity> activityRef) {
        mActivityRef = activityRef;
    }

    /**
     * Shows the popup at the bottom of the page with this text in the field.
     */
    public void showPopMenu(String text) {
        final Activity activity = mActivityRef.get();
        // Nothing is shown once the activity is gone or finishing; the popup is placed on its
        // decor view.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mPopupWindow == null) {
            View content = LayoutInflater.from(activity).inflate(R.layout.im_contact_popup, null);
            mTitleView = (TextView) content.findViewById(R.id.im_contact_popup_title);
            mEditText = (EditText) content.findViewById(R.id.im_contact_popup_edit);
            content.findViewById(R.id.im_contact_popup_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be unset; the popup still closes.
                    if (mOnSaveClickListener != null) {
                        mOnSaveClickListener.onSaveClick(mEditText.getText().toString());
                    }
                    mPopupWindow.dismiss();
                }
            });
            content.findViewById(R.id.im_contact_popup_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            // The last argument makes the popup focusable, so the text field can take input and
            // bring up the soft keyboard.
            mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The field is reset on each show, replacing whatever was typed last time.
        mEditText.setText(text);
        final View decor = activity.getWindow().getDecorView();
        mPopupWindow.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
        // The listener is added only once per manager, however often the popup shows, until
        // removeMoveUpWithKeyboard clears it.
        if (mMoveUpWithKeyboard == null) {
            mMoveUpWithKeyboard = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    decor.getWindowVisibleDisplayFrame(visible);
                    // Keyboard height is the part of the root view below the visible frame, never
                    // negative: a 2000 px root and a visible bottom of 1200 px give 800.
                    int keyboard = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
                    if (mPopupWindow.isShowing()) {
                        // With bottom gravity the y value lifts the popup off the bottom edge; -1
                        // keeps its width and height.
                        mPopupWindow.update(0, keyboard, -1, -1);
                    }
                }
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(mMoveUpWithKeyboard);
        }
    }

    public void setPopupTitle(String title) {
        // Setters called before the first show do nothing, since the views are only built inside
        // showPopMenu.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setTextHint(String hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }

    public void setOnSaveClickListener(OnSaveClickListener listener) {
        mOnSaveClickListener = listener;
    }

    public void removeOnSaveClickListener() {
        mOnSaveClickListener = null;
    }

    /**
     * Stops following the keyboard and closes the popup (the page goes away).
     */
    public void removeMoveUpWithKeyboard() {
        Activity activity = mActivityRef.get();
        if (mMoveUpWithKeyboard != null && activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mMoveUpWithKeyboard);
            mMoveUpWithKeyboard = null;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
