/*
 * Overlay for typing a text clip. A bottom-aligned panel holds an EditText limited to 3 lines and
 * a title tab row. A view from the retriever is pinned to the bottom at keyboard height. The
 * overlay starts hidden: openKeyBoard shows it and focuses the input, and adjustPublishContainer
 * lifts the panel by the keyboard height while the keyboard is open so the panel sits on top of
 * it. Text changes, taps above the panel, tab events and keyboard changes all go out through the
 * one callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.delegate.IViewRetriever;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.KeyBoardLayout;
import com.alibaba.wireless.videoclip.util.SoftKeyboardUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

class WordContainer  extends KeyBoardLayout {

    private EditText mEditText;
    private View mExtraContainer;
    private final IWordContainerCallBack mCallBack;
    private LinearLayout mWordActiveContainer;
    private WordTitleLayout mWordTitleLayout;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    WordContainer(Context context, IViewRetriever retriever, IWordContainerCallBack callback) {
        super(context);
        mCallBack = callback;
        // The callback doubles as the keyboard listener, because its interface extends
        // KeyboardLayoutListener.
        setKeyboardListener(callback);
        initView(retriever);
    }

    /**
     * Translation is either minus the keyboard height or 0, for example -800 with an 800px
     * keyboard. The compare skips setting a value that is already in place.
     */
    void adjustPublishContainer(boolean keyboardShown) {
        // 想做的动效是：键盘打开的时候直接跳到键盘顶部
        if (keyboardShown && Float.compare(mWordActiveContainer.getTranslationY(), -KeyBoardLayout.getKeyBoardHeight(getContext())) != 0) {
            mWordActiveContainer.setTranslationY(-KeyBoardLayout.getKeyBoardHeight(getContext()));
        } else if (!keyboardShown && Float.compare(mWordActiveContainer.getTranslationY(), 0) != 0) {
            mWordActiveContainer.setTranslationY(0);
        }
    }

    /**
     * True when the panel rests at the bottom, meaning it is not currently lifted for the
     * keyboard.
     */
    boolean isAlignBottom() {
        return Float.compare(mWordActiveContainer.getTranslationY(), 0) == 0;
    }

    void hideExtraContainer() {
        mExtraContainer.setVisibility(GONE);
    }

    void hide() {
        setVisibility(GONE);
    }

    void setInitText(String initText) {
        // Null or empty text leaves the field as it is. Otherwise the cursor is moved to the end
        // so typing continues after the existing text.
        if (!TextUtils.isEmpty(initText)) {
            mEditText.setText(initText);
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    void openKeyBoard() {
        setVisibility(View.VISIBLE);
        SoftKeyboardUtil.openKeybord(mEditText, getContext());
        // Focus is deferred with post so it runs after the visibility change above has been
        // handled.
        post(() -> mEditText.requestFocus());

    }

    void closeKeyBoard() {
        SoftKeyboardUtil.closeKeybord(mEditText, getContext());
        post(() -> mEditText.clearFocus());
    }

    void clearEditText() {
        mEditText.setText("");
    }

    void updateTitle(int pos) {
        mWordTitleLayout.updateSelected(pos);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touchY is in this view's coordinates. Compared with the panel's visible top (top plus
        // translation), top 1200 lifted by -800 gives 400: a touch at y 300 counts as an empty
        // click and one at 500 does not. The event still goes on to super either way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int touchY = (int)event.getY();
            // mWordActiveContainer 会因为 translationY 有个偏移量
            if (touchY > 0 && touchY < (mWordActiveContainer.getTop() + mWordActiveContainer.getTranslationY())) {
                mCallBack.onEmptyClick();
            }
        }
        return super.onTouchEvent(event);
    }

    private void initView(IViewRetriever retriever) {
        // The input and the title are added into mWordActiveContainer, so it must be created
        // first.
        initWordActiveContainer();
        initInputEditText();
        initTitleLayout();
        initExtraLayout(retriever);
        // Stays hidden until openKeyBoard makes it visible.
        setVisibility(GONE);
    }

    private void initWordActiveContainer() {
        mWordActiveContainer = new LinearLayout(getContext());
        mWordActiveContainer.setOrientation(LinearLayout.VERTICAL);
        mWordActiveContainer.setBackgroundColor(UIConst.color_1F1F1F);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(mWordActiveContainer, params);
    }

    private void initInputEditText() {

        mEditText = new EditText(getContext());
        // 设置底色
        mEditText.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_31343B, UIConst.dp3));
        mEditText.setTextSize(15);
        mEditText.setHint(R.string.input_hint);
        mEditText.setPadding(UIConst.dp4, UIConst.dp4, UIConst.dp4, UIConst.dp4);
        mEditText.setHintTextColor(UIConst.percent_70_white);
        mEditText.setTextColor(Color.WHITE);
        mEditText.addTextChangedListener(new TextWatcher() {

            // The last text that was accepted. It starts empty and is what gets restored when an
            // edit is rejected.
            String currentText = "";

            @Override
            public void onTextChanged(CharSequence ss, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // If the edit wraps to more than 3 lines, the last accepted text is restored and
                // the cursor is put at its end; this setText re-enters the watcher. Otherwise the
                // new text is accepted only if it fits within getMaxLines. In both cases the
                // callback receives currentText, never the rejected text.
                int lines = mEditText.getLineCount();
                if (lines > 3) {
                    mEditText.setText(currentText);
                    mEditText.setSelection(currentText.length());
                } else if (lines <= mEditText.getMaxLines()) {
                    currentText = editable != null ? editable.toString() : "";
                }
                mCallBack.onInputChange(currentText);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = UIConst.dp12;
        params.leftMargin = params.rightMargin = UIConst.dp12;
        mWordActiveContainer.addView(mEditText, params);
    }

    private void initTitleLayout() {
        mWordTitleLayout = new WordTitleLayout(getContext(), mCallBack);
        // The title tab row has a fixed height of 50dp below the input.
        mWordActiveContainer.addView(mWordTitleLayout, ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp50);
    }

    private void initExtraLayout(IViewRetriever retriever) {
        mExtraContainer = retriever.getView();
        // Sized to the keyboard height and aligned to the bottom, so it fills the same area the
        // soft keyboard takes up.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyBoardLayout.getKeyBoardHeight(getContext()));
        params.gravity = Gravity.BOTTOM;
        addView(mExtraContainer, params);
    }

    /**
     * One callback covers title-row events, keyboard show and hide, text changes and taps above
     * the panel.
     */
    interface IWordContainerCallBack extends WordTitleLayout.IWordTitleLayoutCallBack, KeyboardLayoutListener {
        void onInputChange(String newText);

        void onEmptyClick();
    }
}
