/*
 * Shows a dropdown of previously used accounts under the account field of a login screen and fills
 * the field when one is picked. The constructor inflates the popup, finds the account field,
 * password field and title bar in the parent view, then loads the history asynchronously; the
 * loaded list sizes the popup to at most three visible rows. Focus, clicks and text changes on an
 * empty account field show the popup, while typing, losing focus, tapping an empty area or picking
 * an account hide it. A row tap reaches onEvent through EventBus, and a keyboard observer shifts
 * the parent up so the keyboard does not cover the popup.
 */
package com.alibaba.wireless.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.manager.model.LoginHistoryAccountModel;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.LoginHistoryEvent;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.utils.B2BLoginHistoryCacheUtil;
import com.alibaba.wireless.utils.KeyboardHeightChangeObserver;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.alibaba.wireless.widget.view.RelativeLayoutV2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录历史账号控制器
 */
public class B2BLoginHistoryManager implements RelativeLayoutV2.EmptyAreaOnClickListener {

    private Activity mContext;
    private View mLoginHistoryLayout;
    private ViewGroup mParentView;
    private View mTitleBar;
    private View mTargetView;
    private EditText mAccountIdEt;
    private EditText mPasswordEt;
    private ViewGroup mLoginHistoryRV;
    private AliRecyclerView mRecyclerView;
    private B2BLoginHistoryListAdapter mB2BLoginHistoryListAdapter;
    private KeyboardHeightChangeObserver mKeyboardHeightChangeObserver;
    private ViewGroup mScrollBar;
    private Button mScrollBarBtn;
    /**
     * Static, so it is shared by all instances: while one manager's popup is open,
     * showLoginHistoryView in any other returns at once.
     */
    public static volatile boolean isShowing = false;

    /**
     * Popup size in pixels, set once the history finishes loading; mHeight stays 0 until then and
     * feeds autoFixKeyboard.
     */
    private int mWidth = 0,mHeight = 0;
    private int mScreenHeight = 0, mScreenWidth = 0;
    private boolean isKeyboardShowing = false;
    /**
     * How far the parent is shifted up while the keyboard is open; computed by autoFixKeyboard and
     * reapplied by showLoginHistoryView.
     */
    private float mTranslationY;

    /**
     * Number of rows visible before the list scrolls, and the height of each row in dp.
     */
    private final int MAX_ITEM = 3;
    private final int itemHeight = 60;

    public B2BLoginHistoryManager(Activity context, ViewGroup parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        // initViews must run first, because bindData uses the recycler, scroll bar, list container
        // and screen width it sets up.
        initViews();
        bindData();
    }

    /**
     * 显示登录历史账号弹窗
     */
    public void showLoginHistoryView() {
        // Several listeners on the account field call this, so the flag keeps the popup from being
        // added twice.
        if (isShowing) {
            return;
        }

        // Until the async load finishes, the list is the empty one set in bindData, so nothing is
        // shown.
        if (mB2BLoginHistoryListAdapter.getLoginHistoryAccountList().isEmpty()) {
            return;
        }

        isShowing = true;

        int[] loc = new int[2];
        mTargetView.getLocationOnScreen(loc);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Example: a field 120 px tall at screen y 800 gives a top margin of 800 + 20 = 820.
        int top = mTargetView.getMeasuredHeight();

        params.leftMargin = loc[0];
        params.topMargin = loc[1] + top / 6;

        // The popup view is reused between shows, and addView throws if the child still has a
        // parent, so it is detached first.
        if (mLoginHistoryLayout.getParent() != null) {
            ((ViewGroup) mLoginHistoryLayout.getParent()).removeView(mLoginHistoryLayout);
        }

        mParentView.addView(mLoginHistoryLayout, params);

        // Applies a shift measured while the popup was hidden; the title bar moves down by the
        // same amount, so it stays in place on screen.
        if (isKeyboardShowing && mTranslationY > 0 && mTranslationY < 600) { // 键盘弹出时，父布局向上移动mTranslationY长度
            mParentView.setTranslationY(-mTranslationY);
            mTitleBar.setTranslationY(mTranslationY);
        }
    }

    /**
     * 关闭登录历史账号弹窗
     */
    public void hideLoginHistoryView() {
        if (!isShowing) {
            return;
        }
        // reset clears the flag and removes both the popup and any shift.
        reset();
    }

    /**
     * 还原弹窗、头部控件位置
     */
    private void reset(){
        isShowing = false;
        if (null != mLoginHistoryLayout && null != mParentView) {
            mParentView.removeView(mLoginHistoryLayout);

            mParentView.setTranslationY(0);
            mTitleBar.setTranslationY(0);
        }
    }

    /**
     * 设置各类view控件
     */
    private void initViews() {
        LayoutInflater layoutInflater = mContext.getLayoutInflater();
        // Inflated without a parent, so its position comes from the params used in
        // showLoginHistoryView.
        mLoginHistoryLayout = layoutInflater.inflate(R.layout.login_history_layout, null);
        mRecyclerView = (AliRecyclerView)mLoginHistoryLayout.findViewById(R.id.login_history_list_rv);
        mScrollBar = (ViewGroup)mLoginHistoryLayout.findViewById(R.id.login_history_scroll_bar);
        mScrollBarBtn = (Button)mLoginHistoryLayout.findViewById(R.id.login_history_scroll_bar_btn);
        // The popup anchors to the account field in the host layout; if that id is missing, later
        // calls on mTargetView throw.
        mTargetView = mParentView.findViewById(R.id.aliuser_login_account_et);
        mTitleBar = mParentView.findViewById(R.id.aliuser_login_title_ll);
        mLoginHistoryRV = (ViewGroup)mLoginHistoryLayout.findViewById(R.id.login_history_rv);

        getScreenWidthAndHeight();
        initEditText();
    }

    /**
     * 加载、绑定数据
     */
    private void bindData() {
        mB2BLoginHistoryListAdapter = new B2BLoginHistoryListAdapter(this.mContext);
        mB2BLoginHistoryListAdapter.setList(new ArrayList<>());
        B2BLoginHistoryCacheUtil.loadLoginHistoryAsync(loginHistoryAccountList -> {
            calibrateHeadUrl(loginHistoryAccountList);
            mB2BLoginHistoryListAdapter.setList(loginHistoryAccountList);
            ViewGroup.LayoutParams layoutParams = mLoginHistoryRV.getLayoutParams();
            mWidth = mScreenWidth - DisplayUtil.dipToPixel(90); // 设置宽度
            // Example with 60 dp rows: 2 accounts give a 120 dp list with the scroll bar hidden,
            // and 5 accounts give 180 dp with the bar shown. The width is always the screen width
            // minus 90 dp.
            if (loginHistoryAccountList.size() <= MAX_ITEM) {
                layoutParams.height = loginHistoryAccountList.size() * DisplayUtil.dipToPixel(itemHeight);
                mScrollBar.setVisibility(View.GONE);
            } else {
                layoutParams.height = DisplayUtil.dipToPixel(itemHeight) * MAX_ITEM;
                mScrollBar.setVisibility(View.VISIBLE);
            }
            layoutParams.width = mWidth;
            mLoginHistoryLayout.setLayoutParams(layoutParams);
            // Kept so autoFixKeyboard can tell how far the popup's bottom reaches.
            mHeight = layoutParams.height;
        });


        mRecyclerView.setAdapter(mB2BLoginHistoryListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager); //设置线性布局
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Runs on the empty placeholder list; the loaded list replaces it later in the callback.
        mB2BLoginHistoryListAdapter.notifyDataSetChanged();

        if(mParentView instanceof RelativeLayoutV2) {
            ((RelativeLayoutV2) mParentView).init();
            ((RelativeLayoutV2) mParentView).addEmptyAreaOnClickListener(this);
        }

        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = recyclerView.computeVerticalScrollRange();

                if (range <= 0) {
                    range = 0;
                }

                int offset = recyclerView.computeVerticalScrollOffset();
                // Fraction of the scroll travelled, from 0 at the top to 1 at the bottom: offset
                // 60 with range 300 and extent 180 gives 60 / 120 = 0.5.
                float curTop = (float) (offset * 1.0 / (range - recyclerView.computeVerticalScrollExtent()));

                updateScrollBar(curTop);
            }
        });


        mKeyboardHeightChangeObserver = new KeyboardHeightChangeObserver(mContext) {
            @Override
            public void onKeyboardHeightChanged(int height) {
                autoFixKeyboard(height);
            }
        };
        // Starts keyboard height callbacks; onDestroy calls unSubscribe to stop them.
        mKeyboardHeightChangeObserver.subscribe();
    }

    /**
     * 滑动条位移
     * @param percent 滚动比例
     */
    private void updateScrollBar(float percent) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mScrollBarBtn.getLayoutParams();
        // Example: percent 0.5 with a 180 px track and a 40 px thumb gives a top margin of 70.
        params.topMargin = (int)(percent * (mScrollBar.getHeight() - mScrollBarBtn.getHeight()));
        mScrollBarBtn.setLayoutParams(params);
    }

    /**
     * 注销KeyboardHeightChangeObserver、空白区域点击监听和EventBus
     */
    public void onDestroy(){
        if (mKeyboardHeightChangeObserver != null) {
            mKeyboardHeightChangeObserver.unSubscribe();
        }
        if(mParentView instanceof RelativeLayoutV2) {
            ((RelativeLayoutV2) mParentView).removeEmptyAreaOnClickListener(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 键盘弹出的监听，修改区域位移，防止键盘遮挡弹窗
     *
     * @param keyboardHeight 键盘高度
     */
    private void autoFixKeyboard(int keyboardHeight) {
        // Heights of 200 px or less are treated as the keyboard being closed.
        if (keyboardHeight > 200) {
            isKeyboardShowing = true;
            int visibleHeight = mScreenHeight - keyboardHeight; // 可见页面高度
            int[] loc = new int[2];
            mTargetView.getLocationOnScreen(loc);

            // How far the popup's bottom would fall below the visible area. Example: a field at y
            // 800 and 120 px tall, a 540 px popup, a 2000 px screen and a 900 px keyboard give 800
            // + 20 + 540 - 1100 = 260.
            mTranslationY = loc[1] + mTargetView.getMeasuredHeight() / 6 + mHeight - visibleHeight;
            // While the popup is hidden, the value is only stored, so showLoginHistoryView can
            // apply it later.
            if (!isShowing) {
                return;
            }
            // Shifts are applied only between 0 and 600 px, and 30 extra pixels leave a margin
            // above the keyboard.
            if (mTranslationY > 0 && mTranslationY < 600) { // 键盘弹出时，父布局向上移动mTranslationY长度
                mTranslationY += 30;

                mParentView.setTranslationY(-mTranslationY);
                mTitleBar.setTranslationY(mTranslationY);
            } else {
                // Zeroing makes showLoginHistoryView skip the shift as well.
                mTranslationY = 0;
            }
        } else {
            // Keyboard closed: shifts are removed even when the popup is open.
            isKeyboardShowing = false;
            mParentView.setTranslationY(0);
            mTitleBar.setTranslationY(0);
        }
    }

    /**
     * 初始化editText
     */
    private void initEditText(){


        mAccountIdEt = (EditText) mParentView.findViewById(R.id.aliuser_login_account_et);
        mPasswordEt = (EditText) mParentView.findViewById(R.id.aliuser_login_password_et);
        int currentApiVersion = Build.VERSION.SDK_INT;
        // setTextCursorDrawable is available only from API 29.
        if (currentApiVersion >= Build.VERSION_CODES.Q) {
            mAccountIdEt.setTextCursorDrawable(R.drawable.alibaba_seller_cursor);
            mPasswordEt.setTextCursorDrawable(R.drawable.alibaba_seller_cursor);
        }
        mAccountIdEt.setOnFocusChangeListener((view, hasFocus) -> {
            // The popup appears only for an empty field that gains focus; anything else hides it.
            if (hasFocus && mAccountIdEt.getText().length() == 0) {
                showLoginHistoryView();
            } else {
                hideLoginHistoryView();
            }
        });

        // Tapping a field that already has focus causes no focus change, so clicks also reopen the
        // popup.
        mAccountIdEt.setOnClickListener((view) ->{
            if (mAccountIdEt.getText().length() == 0) {
                showLoginHistoryView();
            }
        });

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field reopens the popup, and typing any character closes it.
                if (editable.length() == 0) {
                    showLoginHistoryView();
                } else {
                    hideLoginHistoryView();
                }
            }
        };

        mAccountIdEt.addTextChangedListener(nameWatcher);
    }

    /**
     * 用户点击历史账号后，在主线程回填账号
     * @param loginHistoryEvent 选中的历史账号事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoginHistoryEvent loginHistoryEvent) {
        if (loginHistoryEvent == null) {
            return;
        }

        // setText runs afterTextChanged, which hides the popup for a non-empty id; the explicit
        // hide below also covers an empty id.
        mAccountIdEt.setText(loginHistoryEvent.getAccountId());
        mAccountIdEt.setSelection(mAccountIdEt.getText().length()); // 将光标设置到末尾

        hideLoginHistoryView();
    }

    @Override
    public void onClick() {
        hideLoginHistoryView();
    }

    /**
     * 获取用户的屏幕宽、高
     */
    private void getScreenWidthAndHeight(){
        DisplayMetrics dm = new DisplayMetrics();//创建一个DisplayMetrics对象
        // Pixel size of the default display, used for the popup width and for the visible height
        // above the keyboard.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenHeight = dm.heightPixels; //获取屏幕的高度
        mScreenWidth = dm.widthPixels;
    }

    /**
     * 用本地缓存的头像地址校正历史账号头像
     * @param loginHistoryAccountModels 历史账号列表
     */
    private void calibrateHeadUrl(List<LoginHistoryAccountModel> loginHistoryAccountModels){
        if(null == loginHistoryAccountModels){
            return;
        }
        for(LoginHistoryAccountModel loginHistoryAccountModel : loginHistoryAccountModels) {
            // Avatar URLs are kept in this preferences file, keyed by account id; a missing or
            // empty entry leaves the model's own path in place.
            SharedPreferences sp = mContext.getSharedPreferences("seller_accounts_avatar", Context.MODE_PRIVATE);

            String avatarUrl = sp.getString(loginHistoryAccountModel.getAccountId(), "");

            if (!TextUtils.isEmpty(avatarUrl)) {

                loginHistoryAccountModel.setAccountHeadPath(avatarUrl);
            }
        }
    }
}
