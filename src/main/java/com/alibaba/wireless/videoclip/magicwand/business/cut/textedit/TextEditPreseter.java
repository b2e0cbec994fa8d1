/*
 * Shows a full-screen text editor over the activity's content area for one text segment and
 * reports the result through a TextEditCallback. The constructor adds the editor view to the
 * content FrameLayout and hides it. show records the segment position and fills the editor with
 * the segment text. Every way out of the editor runs handleHide: a tap outside, the done button, a
 * back press or leaving scope. handleHide hides the view, reports the current text with the saved
 * position, then signals the hide.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textedit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment.TextSegmentBean;

public class TextEditPreseter extends BasePresenter implements TextEditView.ViewCallback {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    private TextEditCallback mCallback;
    private TextEditView mTextEditView;
    /**
     * Position from the last show call, sent back with the text on hide; before any show it is 0.
     */
    private int mPos;

    public TextEditPreseter(Context context, TextEditCallback callback) {
        super(context);
        mTextEditView = new TextEditView(context, this);
        // Next the editor is added full-size to the activity's content frame. mContext is cast to
        // Activity, so any other context type throws ClassCastException here.
        mCallback = callback;
        ((FrameLayout) (((Activity) mContext).getWindow().getDecorView().
                findViewById(android.R.id.content))).addView(mTextEditView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTextEditView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        // Leaving scope always closes the editor and reports its text, even when it was never
        // shown.
        handleHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTextEditView;
    }

    public void show(int pos, TextSegmentBean bean) {
        mPos = pos;
        mTextEditView.show(bean.text);
        if(mCallback != null) {
            mCallback.onTextEditShow();
        }
    }

    @Override
    public void onEmptyClick() {
        handleHide();
    }

    @Override
    public void onOkBtnClick() {
        handleHide();
    }

    /**
     * The text is read after hide(), which only changes visibility, keyboard and focus, so the
     * typed text is still in the field.
     */
    private void handleHide() {
        mTextEditView.hide();
        String text =  mTextEditView.getText();
        if(mCallback != null) {
            mCallback.onTextChanged(mPos, text);
        }
        if(mCallback != null) {
            mCallback.onTextEditHide();
        }
    }

    @Override
    public boolean performBack(int from) {
        // Back is consumed only while the editor is open; otherwise the base presenter decides.
        if(mTextEditView.getVisibility() == View.VISIBLE) {
            handleHide();
            return true;
        } else {
            return super.performBack(from);
        }
    }
}
