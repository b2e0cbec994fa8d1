/*
 * Full-screen dimmed overlay with an edit field, a preview TextView that mirrors it and a done
 * button. Taps on the overlay background or on done are forwarded to ViewCallback, and every
 * change in the edit field is copied into the preview. The keyboard listener from KeyBoardLayout
 * lifts the edit container by the keyboard height and moves the preview above the keyboard. show
 * and hide switch visibility, the soft keyboard and focus together, and getText reads the field.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textedit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.KeyBoardLayout;
import com.alibaba.wireless.videoclip.util.SoftKeyboardUtil;

class TextEditView extends KeyBoardLayout {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    private ViewCallback mCallback;
    private View mEditContainer;

    interface ViewCallback {
        void onEmptyClick();
        void onOkBtnClick();
    }

    public TextEditView(Context context, ViewCallback callback) {
        super(context);
        mCallback = callback;
        init(context);
    }

    private TextView mTextView;
    private EditText mEditText;
    private View mOkBtn;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cutedit_text_view_layout, this, true);
        mTextView = (TextView) findViewById(R.id.cutedit_edit_text);
        mEditText = findViewById(R.id.cutedit_edit);
        mEditContainer = findViewById(R.id.cutedit_edit_container);
        mOkBtn = findViewById(R.id.cutedit_edit_done);

        // Clicks that reach the overlay itself, rather than a child that handles them, count as an
        // empty click.
        setOnClickListener((v) -> {
            if(mCallback != null) {
                mCallback.onEmptyClick();
            }
        });
        mOkBtn.setOnClickListener((v) -> {
            if(mCallback != null) {
                mCallback.onOkBtnClick();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the preview in step with every edit, including the setText calls in show
                // and clearEditText.
                mTextView.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        setKeyboardListener((shown, height) -> {
            if (shown) {
                // The container moves up by the height KeyBoardLayout reports for the context. The
                // preview's bottom margin uses the callback's height plus UIConst.dp64.
                mEditContainer.setTranslationY(-KeyBoardLayout.getKeyBoardHeight(getContext()));
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
                lp.bottomMargin = height + UIConst.dp64;
                mTextView.setLayoutParams(lp);
            } else {
                // On keyboard hide only the container moves back; the preview keeps the bottom
                // margin it was last given.
                mEditContainer.setTranslationY(0);
            }
        });
        // #8C000000 is black at alpha 0x8C (140 of 255), about 55% opaque.
        setBackgroundColor(Color.parseColor("#8C000000"));
    }

    String getText() {
        return mEditText.getText().toString();
    }

    void show(String txt) {
        setVisibility(View.VISIBLE);
        SoftKeyboardUtil.openKeybord(mEditText, getContext());
        mTextView.setText(txt);
        mEditText.setText(txt);
        // The cursor is placed at the end of the text, e.g. after the 5th character for "hello";
        // for null nothing is selected.
        if(txt != null) {
            mEditText.setSelection(txt.length());
        }
        // Posted so focus is requested on a later pass of the message loop, after the view has
        // become visible.
        post(()-> {
            mEditText.requestFocus();
        });
    }

    void hide() {
        setVisibility(View.GONE);
        SoftKeyboardUtil.closeKeybord(mEditText, getContext());
        // Focus is cleared on a later pass, after the keyboard close call has run.
        post(()-> {
            mEditText.clearFocus();
        });
    }

    void clearEditText() {
        mEditText.setText("");
    }
}
