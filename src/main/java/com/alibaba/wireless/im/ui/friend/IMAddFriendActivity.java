/*
 * Lets the user either look up another user by login id or send a friend-verification message to a
 * known user. Which of the two it does is chosen once from the launching intent. onCreate reads
 * the extras into mAddFlag, finds the views, then sets the title, button label and tip for that
 * mode. The single button then sends its click to searchFriend or verifyFriend depending on the
 * same flag. In search mode, hasJumped stops the result screen from opening twice before the user
 * comes back.
 */
package com.alibaba.wireless.im.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.contact.IMFriendSearchResultctivity;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.widget.EditText_;

import java.io.Serializable;
import java.util.List;

public class IMAddFriendActivity extends WWBaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys. The screen uses verification mode only when both the id and the type
     * extras are non-empty; the nick extra is only passed on to addContact.
     */
    public static final String ADD_USER_ID_KEY = "add_user_id_key";
    public static final String ADD_USER_TYPE_KEY = "add_user_type_key";
    public static final String ADD_USER_NICK_KEY = "add_user_nick_key";

    private static final int ADD_FLAG = 1;
    private static final int VERTIFY_FLAG = 2;

    protected TextView mAddBtn;
    protected EditText_ mEditText;
    protected TextView mTipView;

    /**
     * Stays 0 until handlerIntent runs, and is then ADD_FLAG or VERTIFY_FLAG, so bindData and
     * onClick each take exactly one branch.
     */
    private int mAddFlag = 0;
    private Context mContext;
    private String mUserId, mTargetType, mNickName;
    /**
     * Set on the first search result that opens the result screen, and cleared in onResume.
     */
    private boolean hasJumped;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wave_activity_add_friend);
        mContext = this;
        // Order matters: bindData reads the mAddFlag set here and the views looked up in initView.
        handlerIntent();
        initView();
        bindData();
    }

    protected void handlerIntent() {
        mUserId = getIntent().getStringExtra(ADD_USER_ID_KEY);
        mTargetType = getIntent().getStringExtra(ADD_USER_TYPE_KEY);
        mNickName = getIntent().getStringExtra(ADD_USER_NICK_KEY);
        // For example, an id with a null type gives ADD_FLAG, so the screen falls back to search
        // mode.
        if (!TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(mTargetType)) {
            mAddFlag = VERTIFY_FLAG;
        } else {
            mAddFlag = ADD_FLAG;
        }
    }

    protected void initView() {
        mAddBtn = (TextView) findViewById(R.id.wave_addfriend_save);
        mAddBtn.setOnClickListener(this);
        mEditText = (EditText_) findViewById(R.id.wave_addfriend__edittext);
        mTipView = (TextView) findViewById(R.id.wave_addfriend_texthint);

    }

    protected void bindData() {
        if (mAddFlag == ADD_FLAG) {
            titleView.setTitle("手动添加好友");
            mAddBtn.setText("查找");
            mTipView.setVisibility(View.GONE);
        } else if (mAddFlag == VERTIFY_FLAG) {
            titleView.setTitle("好友验证");
            mAddBtn.setText("发送");
            // Clears the field so the verification message starts empty.
            mEditText.setHint("");
            mEditText.setText("");
            mTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEditText.requestFocus();
        // Coming back from the result screen lets the next successful search navigate again.
        hasJumped = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wave_addfriend_save) {
            if (mAddFlag == ADD_FLAG) {
                searchFriend();
            } else if (mAddFlag == VERTIFY_FLAG) {
                verifyFriend();
            }
        }
    }

    private void verifyFriend() {
        // An empty message is refused with a toast, while searchFriend returns silently on empty
        // input.
        if (TextUtils.isEmpty(mEditText.getText())) {
            ToastUtil.showToast("请填写验证信息");
            return;
        }
        String message = mEditText.getText().toString();
        ContactService.getInstance().addContact(mTargetType, mUserId, mNickName, message, null, new ContactService.AddContactCallBack() {
            @Override
            public void onResult(boolean result) {
                // The activity closes for both a true and a false result.
                finish();
            }
        });
    }

    private void searchFriend() {
        if (TextUtils.isEmpty(mEditText.getText())) {
            return;
        }
        String loginId = mEditText.getText().toString();
        ContactService.getInstance().searchUserProfile(loginId, new ContactService.ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel> models) {
                // A null or empty list means no match: the user gets a toast and stays on this
                // screen.
                if (models == null || models.size() == 0) {
                    ToastUtil.show(mContext, "查找不到该用户");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(IMAddFriendActivity.this, IMFriendSearchResultctivity.class);
                intent.putExtra("data", (Serializable) models);
                // If two callbacks arrive before onResume runs again, for example after two quick
                // taps, only the first one starts the result screen.
                if(!hasJumped) {
                    startActivity(intent);
                }
                hasJumped = true;
            }
        });
    }
}
