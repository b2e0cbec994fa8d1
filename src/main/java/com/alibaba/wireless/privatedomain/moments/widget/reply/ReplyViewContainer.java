/*
 * Provides a reply box overlay with a row of suggested phrases, an optional avatar, a
 * length-capped text field and a submit button. init inflates the layout and wires every listener
 * once per construction. bindData must then be called to fill in texts, limits and the submit
 * callback, register a keyboard height listener and raise the keyboard. The container shows itself
 * while the keyboard is up and hides when the reported height drops to zero. destroy unregisters
 * that listener, and both methods need the view's context to be an Activity.
 */
package com.alibaba.wireless.privatedomain.moments.widget.reply;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaRoundImageView;
import com.alibaba.wireless.privatedomain.utils.KeyboardUtils;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppBaseUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.view.recyclerview.HorizontalRecyclerView;

import java.util.List;

public class ReplyViewContainer extends FrameLayout {

    private RelativeLayout mReplyArea;
    private HorizontalRecyclerView mRv;
    private AlibabaRoundImageView mAvatar;
    private EditText mEditText;
    private TextView mSubmit;
    private CommentsAdapter mAdapter;
    private SubmitCallback mSubmitCallback;

    private ImageService imageService;
    /**
     * Default cap of 500 characters; bindData replaces it only with a positive value.
     */
    private int maxLength = 500;// 最大输入长度
    /**
     * An empty or null message means text past the cap is cut without a toast.
     */
    private String maxLengthToast = "";

    public ReplyViewContainer(Context context) {
        super(context);
        imageService = ServiceManager.get(ImageService.class);
        init(context);
    }

    public ReplyViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageService = ServiceManager.get(ImageService.class);
        init(context);
    }

    public ReplyViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageService = ServiceManager.get(ImageService.class);
        init(context);
    }

    public ReplyViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        imageService = ServiceManager.get(ImageService.class);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.private_domain_reply_layout, this);
        mReplyArea = findViewById(R.id.reply_area);
        mRv = findViewById(R.id.comment_rv);
        mRv.addItemDecoration(new CommentItemDecoration());
        mAvatar = findViewById(R.id.avatar);
        mEditText = findViewById(R.id.edit_text);
        // mSubmit is looked up later in init, so this watcher depends on no text change happening
        // before that assignment.
        mEditText.addTextChangedListener(new TextWatcher() {

            //记录输入的文本
            CharSequence temp = null;
            // Set and cleared within the same truncation pass, so it only gates the toast for that
            // pass.
            boolean exceed = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//有内容时才显示提交按钮
                // Clearing the field after a submit also lands here and hides the button again.
                if (mEditText.getText().length() == 0) {
                    mSubmit.setVisibility(View.GONE);
                } else{
                    mSubmit.setVisibility(View.VISIBLE);
                }

                // Keeps the changed text so afterTextChanged can test its length against the cap.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {//提示字数是否超限制
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                // When the text is over the limit, it cuts everything past maxLength, writes the
                // text back and moves the caret to the end. With
                // maxLength 500, typing a 501st character at the end removes index 500 and leaves
                // 500. setText runs this watcher again, but temp then holds the shorter text, so
                // the branch does not repeat.
                if (temp !=null && temp.length() > maxLength && s != null) {
                    exceed = true;
                    s.delete(maxLength, s.length());
                    mEditText.setText(s);
                    mEditText.setSelection(s.length());
                    // After the cut, s is at most maxLength long, so the toast shows once per
                    // truncation whenever a message was given.
                    if (exceed && !TextUtils.isEmpty(maxLengthToast) && s.length() <= maxLength) {
                        ToastUtil.showToast(maxLengthToast);
                        exceed = false;
                    }
                }
            }
        });
        // An empty listener still makes the reply area clickable. Taps inside it are consumed and
        // do not reach the container's handler that hides the keyboard.
        mReplyArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A tap on the rest of the container hides the keyboard. Once the keyboard height is then
        // reported as zero, the keyboard listener hides the container.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) AppBaseUtil.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        });

        // A tapped phrase is appended to the current text in place, and the caret moves to the
        // end. The watcher then applies the cap, so appending to a nearly full field cuts the
        // phrase short.
        mAdapter = new CommentsAdapter(getContext(), new CommentsAdapter.OnCommentClickListener() {
            @Override
            public void onClick(String content) {
                if (!TextUtils.isEmpty(content)) {
                    //设置文本
                    mEditText.setText(mEditText.getText().append(content));
                    //光标移到末尾
                    mEditText.setSelection(mEditText.getText().length());
                }
            }
        });
        mRv.setAdapter(mAdapter);

        mSubmit = findViewById(R.id.submit);
        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared only when a callback exists, so without one the input stays;
                // the keyboard is hidden either way.
                if (mSubmitCallback != null) {
                    mSubmitCallback.onSubmit(mEditText.getText().toString());
                    //清空编辑框
                    mEditText.setText("");
                }
                InputMethodManager imm = (InputMethodManager) AppBaseUtil.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        });
    }

    // 视图绑定
    public void bindData(String hintText, String avatar, List<String> defaultComments, String btnText,
                         int maxLength, String maxLengthToast, String initContent, SubmitCallback callback) {
        // An empty or null suggestion list hides the phrase row instead of showing an empty strip.
        if (defaultComments != null && defaultComments.size() > 0) {
            mRv.setVisibility(VISIBLE);
            mAdapter.setData(defaultComments);
        } else {
            mRv.setVisibility(GONE);
        }
        // Empty hint and button texts keep whatever the layout defines.
        if (!TextUtils.isEmpty(hintText)) {
            mEditText.setHint(hintText);
        }
        if (!TextUtils.isEmpty(avatar)) {
            mAvatar.setVisibility(VISIBLE);
            imageService.bindImage(mAvatar, avatar);
        } else {
            mAvatar.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(btnText)) {
            mSubmit.setText(btnText);
        }
        // Zero or negative keeps the earlier cap, which is 500 unless a previous call set another.
        if (maxLength > 0) {
            this.maxLength = maxLength;
        }
        this.maxLengthToast = maxLengthToast;

        // setText runs the watcher, so initial content longer than the cap is cut and may show the
        // toast.
        if (!TextUtils.isEmpty(initContent)) {
            mEditText.setText(initContent);
            mEditText.setSelection(mEditText.getText().length());
        }
        this.mSubmitCallback = callback;

        // The cast requires the view's context to be an Activity. Heights above zero show the
        // container; zero hides it.
        KeyboardUtils.registerKeyboardHeightListener((Activity) getContext(), new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                Log.d("ReplyViewContainer", "height " + height);
                if (height > 0) {
                    ReplyViewContainer.this.setVisibility(VISIBLE);
                    Window window = ((Activity) getContext()).getWindow();
                    // 非adjustResize时窗口不会缩放，需要用键盘高度把编辑区顶上去
                    if (window.getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                        // For example, a 300 px keyboard gives the reply area 300 px of bottom
                        // padding, so it sits just above the keys.
                        mReplyArea.setPadding(0, 0, 0, height);
                    }
                } else {
                    ReplyViewContainer.this.setVisibility(GONE);
                }
            }
        });
        // 弹出键盘
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as if the user forced it, so it stays up until hidden
        // explicitly, as the submit and outside-tap handlers do.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    // 一些资源释放操作
    public void destroy() {
        // Pairs with the registration in bindData; call it when the container is no longer used so
        // the Activity stops reporting heights to it.
        KeyboardUtils.unregisterKeyboardHeightListener((Activity) getContext());
    }

    public interface SubmitCallback {
        void onSubmit(String content);
    }

    public class CommentItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each phrase gets a 9 dp gap on its right. Only the first also gets 15 dp on its
            // left, so the row starts indented from the edge.
            outRect.right = DisplayUtil.dipToPixel(9f);
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = DisplayUtil.dipToPixel(15f);
            }
        }
    }
}
