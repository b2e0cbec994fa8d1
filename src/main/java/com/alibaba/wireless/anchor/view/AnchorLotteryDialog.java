/*
 * Shows a bottom-anchored form where the streamer enters a prize name, quantity, keyword,
 * countdown and audience range, then deploys a lottery. onCreate sizes the window, inflates the
 * layout and wires the views in initView, and onCheckedChanged keeps the two crowd radio groups
 * mutually exclusive. A tap on send runs send, which debounces the tap and checks the agreement
 * box and each field on the main thread. It then calls SDK deploy on a background thread with up
 * to three attempts. On success the dialog is dismissed through uiHandler; on a failed response
 * only the server message is shown and the dialog stays open.
 */
package com.alibaba.wireless.anchor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.LotteryDeployResponse;
import com.alibaba.wireless.anchor.sdk.SDK;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.livecore.view.popwindow.WebViewPopWindow;
import com.alibaba.wireless.nav.util.NLog;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class AnchorLotteryDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    private RadioButton time1RB;
    private RadioButton time2RB;
    private RadioButton time3RB;
    private RadioGroup timeRG;
    private RadioGroup crowdRG1;
    private RadioGroup crowdRG2;
    private View closeView;
    private EditText prizeNameEt;
    private EditText prizeNoEt;
    private EditText prizePwdEt;
    private Button sendBtn;
    private CheckBox lotteryCb;
    private TextView lotteryTv;
    /**
     * Debounce window in milliseconds used by isFastClick.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the previous send tap. It starts at 0, so the first tap is never treated as fast.
     */
    private long lastClickTime;

    /**
     * Bound to the main looper so that code running on the background deploy thread can reach the
     * dialog.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private EventBus eventBus = new EventBus();

    /**
     * Context given to the constructor, used for the input method service and to host the rules
     * web popup.
     */
    private Context outContext;

    public AnchorLotteryDialog(Context context) {
        this(context, R.style.anchor_choose_feed_attribute_dialog);
    }

    public AnchorLotteryDialog(Context context,
                                 int themeResId) {
        super(context, themeResId);
        outContext = context;
    }

    /**
     * The window spans the full display width and about 81.6% of its height: a 2034 px display
     * gives 1659 px and a 1920 px display gives 1566 px. These attributes are set before
     * super.onCreate and setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //弹框的宽高和位置
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置宽高
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.getWidth();
        lp.height = (int)(d.getHeight() * 1659.f / 2034.f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_anchor_lottery);

        initView();

        /**
         *  将EditText的最小和最大宽度全部设为xml里的固定宽度，防止文本过长挤压布局
         * */
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs after onCreate returns, once prizeNo has a laid-out width; getWidth is 0
                // before layout. That one width is then pinned on all three fields.
                int textWidth = prizeNoEt.getWidth();
                prizeNoEt.setMaxWidth(textWidth);
                prizeNoEt.setWidth(textWidth);

                prizeNameEt.setMaxWidth(textWidth);
                prizeNameEt.setWidth(textWidth);

                prizePwdEt.setMaxWidth(textWidth);
                prizePwdEt.setWidth(textWidth);
            }
        });
    }

    private void initView() {
        findViewById(R.id.title1).requestFocus();
        timeRG = (RadioGroup)findViewById(R.id.time_rg);
        time1RB = findViewById(R.id.time1_rb);
        time2RB = findViewById(R.id.time2_rb);
        time3RB = findViewById(R.id.time3_rb);
        // Preselects the middle option, so send computes a 600-second countdown unless the
        // streamer picks another.
        timeRG.check(R.id.time2_rb);

        crowdRG1 = (RadioGroup)findViewById(R.id.crowd_rg1);
        crowdRG2 = (RadioGroup)findViewById(R.id.crowd_rg2);
        // Both crowd groups share this listener, which keeps at most one of them checked.
        crowdRG1.setOnCheckedChangeListener(this);
        crowdRG2.setOnCheckedChangeListener(this);
        prizeNameEt = findViewById(R.id.prizeName);

        prizeNoEt = findViewById(R.id.prizeNo);
        prizePwdEt = findViewById(R.id.prizePwd);

        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this);

        sendBtn = (Button)findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);

        lotteryCb = findViewById(R.id.lottery_protcol_agree_cb);
        lotteryTv = findViewById(R.id.lottery_protcol_agree_tv);
        lotteryTv.setOnClickListener(this);

        // Name and keyword are capped at 10 characters; the quantity field has no watcher.
        prizeNameEt.addTextChangedListener(new LotteryTextWatcher(10, prizeNameEt));
        prizePwdEt.addTextChangedListener(new LotteryTextWatcher(10, prizePwdEt));
    }


    /**
     * Treats the two crowd groups as a single choice, so checking an option in one clears the
     * other. The listeners are detached first because clearCheck fires this callback for the other
     * group, which would otherwise clear the group the user just picked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        crowdRG1.setOnCheckedChangeListener(null);
        crowdRG2.setOnCheckedChangeListener(null);
        if(group == crowdRG1){
            crowdRG2.clearCheck();
        } else if(group == crowdRG2){
            crowdRG1.clearCheck();
        }
        crowdRG1.setOnCheckedChangeListener(this);
        crowdRG2.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.close){
            // The keyboard is hidden before dismissing, while the dialog's decor view still has
            // its window token.
            hideInputMethod();
            DialogUtil.dimiss(this);
        } else if(id == R.id.sendBtn){
            send();
        } else if(id == R.id.lottery_protcol_agree_tv){
            // Only opens the rules page in a web popup; send checks the checkbox, not this link.
            WebViewPopWindow webViewPopWindow = new WebViewPopWindow(outContext);
            webViewPopWindow.setWebViewTitle("直播抽奖规范");
            webViewPopWindow.loadUrl("https://lottery-rules.example/weex/page/12165.html?__positionId__=weex_dacu&__pageId__=12165&__weex__=false");
            webViewPopWindow.show();
        }
    }

    /**
         * 校验是否在点击间隔内连续点击了
         * @return true 间隔内连续点击 false 非间隔内连续点击
     */
    public boolean isFastClick() {
        // Returns true when this tap falls within 1000 ms of the previous one, measured either
        // way. lastClickTime is updated even for a rejected tap, so after a first tap at 0 ms,
        // taps at 800 and 1600 ms are both rejected because each gap is 800.
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentTime;
        return flag;
    }

    private void hideInputMethod() {
        // Catches every Throwable, so callers go on to dismiss or deploy even if hiding the
        // keyboard fails.
        try {
            InputMethodManager imm = (InputMethodManager)outContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Throwable e) {
        }
    }

    /**
     * Checks run in a fixed order and the first problem stops the send with a toast: debounce,
     * agreement, name, quantity, keyword, quantity format, audience range. The network work starts
     * only after all of them pass.
     */
    private void send() {
        if (isFastClick()) { // 防止连续点击
            return;
        }
        if (!lotteryCb.isChecked()){
            ToastUtil.showToast("请勾选同意签署1688商+直播抽奖互动规范");
            return;
        }

        // 奖品名称
        final String prizeName = prizeNameEt.getText().toString();
        // Only zero-length text is rejected; a name made only of spaces passes.
        if (TextUtils.isEmpty(prizeName)){
            ToastUtil.showToast("奖品名称为空");
            return;
        }
        // 抽奖数量
        String prizeAmountStr = prizeNoEt.getText().toString();
        if (TextUtils.isEmpty(prizeAmountStr)) {
            ToastUtil.showToast("数量不能为空");
            return;
        }
        // 口令
        final String keyWord = prizePwdEt.getText().toString();
        if (TextUtils.isEmpty(keyWord)){
            ToastUtil.showToast("口令不能为空");
            return;
        }
        // The quantity must parse as an int; text like "99999999999" makes parseInt throw
        // NumberFormatException, which is shown as a toast and stops the send.
        final int prizeAmount;
        try {
            prizeAmount = Integer.parseInt(prizeAmountStr);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("数量格式不正确");
            return;
        }

        // 时间（秒）
        final int countDown;
        // Seconds sent to the server. With the default set in initView this is 600, and when no
        // button is checked the final else falls back to 300.
        int timeRadioButtonID = timeRG.getCheckedRadioButtonId();
        if (timeRadioButtonID == R.id.time1_rb) { // 5分钟
            countDown = 5 * 60;
        } else if (timeRadioButtonID == R.id.time2_rb) { // 10分钟
            countDown = 10 * 60;
        } else if (timeRadioButtonID == R.id.time3_rb) { // 15分钟
            countDown = 15 * 60;
        } else { // 默认
            countDown = 300;
        }

        // 抽奖的观众范围
        int crowdRadioButtonID = crowdRG1.getCheckedRadioButtonId();
        if(crowdRadioButtonID == -1){
            crowdRadioButtonID = crowdRG2.getCheckedRadioButtonId();
        }
        // Audience range codes 1 to 4 are passed to deploy; if neither group has a selection, the
        // send stops.
        final int lotteryViewerRangeType;
        if (crowdRadioButtonID == R.id.fans_crowd) { // 仅直播间粉丝
            lotteryViewerRangeType = 1;
        } else if (crowdRadioButtonID == R.id.purchase_crowd) { // 仅直播间店铺消费者
            lotteryViewerRangeType = 2;
        } else if (crowdRadioButtonID == R.id.fans_purchase_crowd) { // 直播间粉丝或店舖消费者
            lotteryViewerRangeType = 3;
        } else if (crowdRadioButtonID == R.id.all_crowd) { // 直播间全部成员（包括粉丝、消费者和路人）
            lotteryViewerRangeType = 4;
        } else {
            ToastUtil.showToast("请选择抽奖范围");
            return;
        }

        // The keyboard is hidden and the track action logged only after every check has passed.
        hideInputMethod();
        LiveAnchorLogManager.getInstance().activeTrackAction("4100", "drawLottery");
        // Deploy runs on the background pool. The form values are captured in final locals, while
        // the user id and live id are read fresh on each attempt.
        AliThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Allows up to three attempts. A null result moves on to the next attempt, while
                // any non-null result ends the loop, successful or not. An exception is logged and
                // retried, and on the third attempt it shows the network toast instead.
                for(int i=0;i<3;i++) {
                    final String streamerUserId = LiveDataManager.getInstance().getUserId();
                    final String liveId = LiveDataManager.getInstance().getId();
                    try {
                        LotteryDeployResponse.LotteryDeployData lotteryDeployData =
                                SDK.newInstance().deploy(streamerUserId, liveId, prizeName, prizeAmount, keyWord, countDown, lotteryViewerRangeType);
                        if (lotteryDeployData == null) {
                            continue;
                        } else {
                            // A server-side failure is not retried and keeps the dialog open; its
                            // message is shown only when non-empty.
                            if (!lotteryDeployData.success) {
                                if (!TextUtils.isEmpty(lotteryDeployData.errorMsg)) {
                                    ToastUtil.showToast(lotteryDeployData.errorMsg);
                                }
                            } else {
                                // On success the form values and the returned lottery id are
                                // reported as a button click event.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("streamerUserId", streamerUserId);
                                map.put("liveId", liveId);
                                map.put("prizeName", prizeName);
                                map.put("prizeAmount", "" + prizeAmount);
                                map.put("keyWord", keyWord);
                                map.put("countdown", "" + countDown);
                                map.put("lotteryViewerRangeType", "" + lotteryViewerRangeType);
                                map.put("lotteryId", lotteryDeployData.id);
                                map.put("action", "deploy_lottery");
                                AnchorAnalytics.pageButtonClick("LiveAnchorRoomDeployLottery", map);

                                // Dismissal is posted to the main thread because this code runs on
                                // the background pool.
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.dimiss(AnchorLotteryDialog.this);
                                    }
                                });
                            }
                            return;
                        }
                    } catch (Exception e) {
                        NLog.exception(e);
                        if (i == 2) {
                            ToastUtil.showToast("网络异常");
                            return;
                        }
                    }
                }
            }
        });
    }


    /**
     * Caps an EditText at maxLimit characters by deleting the character before the cursor once the
     * text grows past the limit. onTextChanged stores the new text in wordNum, and
     * afterTextChanged checks its length. With a limit of 10, typing an 11th character at the end
     * leaves the cursor at 11, so delete(10, 11) removes that character.
     */
    static class LotteryTextWatcher implements TextWatcher {
        private int maxLimit;
        private CharSequence wordNum;
        private int selectionStart;
        private int selectionEnd;
        private EditText editText;

        public LotteryTextWatcher(int maxLimit, EditText editText) {
            this.maxLimit = maxLimit;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            wordNum = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            if (wordNum.length() > maxLimit) {
                s.delete(selectionStart - 1, selectionEnd);
                // setText re-enters this watcher and overwrites the field
                int cursor = selectionEnd;
                editText.setText(s);
                editText.setSelection(cursor);
            }
        }
    }
}
