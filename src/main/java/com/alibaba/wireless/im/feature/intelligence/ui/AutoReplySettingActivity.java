/*
 * Lets the seller pick one of three mutually exclusive reception options shown as the autoReply,
 * helpReply and pauseReply rows. initData reads the starting flags from intent extras and keeps
 * copies of them. onCreate turns the flags into an option index, and selectReply maps any index to
 * a fixed flag combination and highlights its row. Confirm sends the flags through
 * RequestService.setIntelligentService; on success it stores the index in the activity's
 * preferences, shows a toast and closes. Leaving with the back key posts RefreshInputHeaderEvent
 * if the flags differ from the copies.
 */
package com.alibaba.wireless.im.feature.intelligence.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.service.event.RefreshInputHeaderEvent;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class AutoReplySettingActivity extends FragmentActivity {
    /**
     * All view references are bound in initView and must be set before selectReply runs.
     */
    ImageView returnImg;
    TextView detailBtn;
    TextView confirmBtn;

    /**
     * Each option has a row, a name, a description and a check image; selectReply grays the chosen
     * option's first three and shows only its image.
     */
    LinearLayout autoReplyLin;
    TextView autoReplyName;
    TextView autoReplyDisc;
    ImageView autoReplyImg;

    LinearLayout helpReplyLin;
    TextView helpReplyName;
    TextView helpReplyDisc;
    ImageView helpReplyImg;

    LinearLayout pauseReplyLin;
    TextView pauseReplyName;
    TextView pauseReplyDisc;
    ImageView pauseReplyImg;

    //推荐回复
    boolean isRecommendOpen = true;
    //自动回复
    boolean isReplyOpen = true;
    //机器人接待开关（false 表示暂停接待）
    boolean isPause = true;

    //推荐回复
    boolean initialRecommendOpen = true;
    //自动回复
    boolean initialReplyOpen = true;
    //机器人接待开关（false 表示暂停接待）
    boolean initialPause = true;

    /**
     * Index of the chosen option: 0 is the autoReply row, 1 the helpReply row, 2 the pauseReply
     * row. This is the value saved under SELECTED_OPTION.
     */
    private int select = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_setting);
        // initView must run first because selectReply below paints the views, and initData must
        // run before the index is derived from the flags.
        initView();
        initData();

        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Derives the starting index. isPause true gives 2; otherwise isReplyOpen gives 0, then
        // isRecommendOpen gives 1, and with neither set the index stays 0. For example,
        // isStopRobot not "true", isReplyOpen "false" and isRecommendOpen "true" give 1.
        if (isPause) select = 2;
        else {
            if (isReplyOpen) select = 0;
            else if (isRecommendOpen) select = 1;
        }

        // The derived index is saved right away, before any confirm.
        editor.putInt(SELECTED_OPTION, select);
        editor.apply();

        // selectReply replaces all three flags with the option's fixed combination, so incoming
        // combinations are normalized. With both reply extras "true" and no pause, index 0 sets
        // isRecommendOpen to false.
        selectReply(select);
    }

    private void initView() {
        returnImg = findViewById(R.id.return_img);
        detailBtn = findViewById(R.id.detail_btn);
        confirmBtn = findViewById(R.id.confirm_btn);

        autoReplyLin = findViewById(R.id.auto_reply_lin);
        autoReplyName = findViewById(R.id.auto_reply_name);
        autoReplyDisc = findViewById(R.id.auto_reply_disc);
        autoReplyImg = findViewById(R.id.auto_reply_img);

        helpReplyLin = findViewById(R.id.help_reply_lin);
        helpReplyName = findViewById(R.id.help_reply_name);
        helpReplyDisc = findViewById(R.id.help_reply_disc);
        helpReplyImg = findViewById(R.id.help_reply_img);

        pauseReplyLin = findViewById(R.id.pause_reply_lin);
        pauseReplyName = findViewById(R.id.pause_reply_name);
        pauseReplyDisc = findViewById(R.id.pause_reply_disc);
        pauseReplyImg = findViewById(R.id.pause_reply_img);

        // Name and description backgrounds start white; selectReply then grays the chosen
        // option's.
        autoReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        autoReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        helpReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        helpReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        pauseReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        pauseReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without sending anything and skips the back-key check, so no
                // RefreshInputHeaderEvent is posted on this path.
                AutoReplySettingActivity.this.finish();
            }
        });

        autoReplyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting only changes local state and colors, and nothing is sent until
                // confirm. The logged flags are read after selectReply has already updated them.
                selectReply(0);

                java.util.HashMap<String, String> aliLog = new java.util.HashMap<>();
                aliLog.put("isRecommendOpen", String.valueOf(isRecommendOpen));
                aliLog.put("isReplyOpen", String.valueOf(!isReplyOpen));
                aliLog.put("isSwitch", String.valueOf(isPause));

                UTLog.pageButtonClickExt("Msg_WWChat_ReceptionSetting_Recommend", aliLog);
            }
        });

        helpReplyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectReply(1);

                java.util.HashMap<String, String> aliLog = new java.util.HashMap<>();
                aliLog.put("isRecommendOpen", String.valueOf(!isRecommendOpen));
                aliLog.put("isReplyOpen", String.valueOf(isReplyOpen));
                aliLog.put("isSwitch", String.valueOf(isPause));

                UTLog.pageButtonClickExt("Msg_WWChat_ReceptionSetting_Recommend", aliLog);
            }
        });

        pauseReplyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing this option sets all three flags to false.
                selectReply(2);

                java.util.HashMap<String, String> aliLog = new java.util.HashMap<>();
                aliLog.put("isRecommendOpen", String.valueOf(!isRecommendOpen));
                aliLog.put("isReplyOpen", String.valueOf(!isReplyOpen));
                aliLog.put("isSwitch", String.valueOf(!isPause));

                UTLog.pageButtonClickExt("Msg_WWChat_ReceptionSetting_Recommend", aliLog);
            }
        });

        detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen without sending the flags, then opens a web page through
                // Navn.
                finish();
                Navn.from().to(Uri.parse("https://seller.example/app/pc-front/pc-message-manage/index.html#/smartHosting"));
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current flags. If isSuccess is false, nothing is saved, no toast is
                // shown and the screen stays open; onProgress is ignored.
                RequestService.setIntelligentService(isRecommendOpen, isReplyOpen, isPause, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult result) {
                        if (result.isSuccess()) {
                            SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // select holds the index from the most recent selectReply call.
                            editor.putInt(SELECTED_OPTION, select);
                            editor.apply();

                            // Traced through selectReply, option 1 (isPause true, recommend true)
                            // takes the first toast and option 0 (isPause true, reply true) the
                            // second. Option 2 (isPause false) takes the last.
                            if (isPause) {
                                if (isRecommendOpen) {
                                    AutoReplySettingActivity.this.finish();
                                    ToastUtil.showToast("机器人接待中，将自动推荐回复话术");
                                } else if (isReplyOpen) {
                                    AutoReplySettingActivity.this.finish();
                                    ToastUtil.showToast("机器人接待中，将自动回复买家问题");
                                }
                            } else {
                                AutoReplySettingActivity.this.finish();
                                ToastUtil.showToast("机器人已暂停接待，将不再自动推荐/回复买家");
                            }
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
            }
        });
    }


    /**
     * The parameter shadows the field, hence this.select. Each branch records the index, sets a
     * fixed flag combination, grays the chosen row and shows only its check image. Index 0 sets
     * recommend false, reply true, isPause true; 1 sets true, false, true; 2 sets all three false.
     * Any other index changes nothing.
     */
    private void selectReply(int select) {
        if (select == 0) {
            this.select = 0;
            isRecommendOpen = false;
            isReplyOpen = true;
            isPause = true;
            autoReplyLin.setBackgroundColor(getResources().getColor(R.color.gray));
            autoReplyName.setBackgroundColor(getResources().getColor(R.color.gray));
            autoReplyDisc.setBackgroundColor(getResources().getColor(R.color.gray));

            helpReplyLin.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            helpReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            helpReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

            pauseReplyLin.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            pauseReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            pauseReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

            autoReplyImg.setVisibility(View.VISIBLE);
            helpReplyImg.setVisibility(View.GONE);
            pauseReplyImg.setVisibility(View.GONE);
        } else if (select == 1) {
            this.select = 1;
            isRecommendOpen = true;
            isReplyOpen = false;
            isPause = true;
            autoReplyLin.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            autoReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            autoReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

            helpReplyLin.setBackgroundColor(getResources().getColor(R.color.gray));
            helpReplyName.setBackgroundColor(getResources().getColor(R.color.gray));
            helpReplyDisc.setBackgroundColor(getResources().getColor(R.color.gray));

            pauseReplyLin.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            pauseReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            pauseReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

            autoReplyImg.setVisibility(View.GONE);
            helpReplyImg.setVisibility(View.VISIBLE);
            pauseReplyImg.setVisibility(View.GONE);
        } else if (select == 2) {
            this.select = 2;
            isRecommendOpen = false;
            isReplyOpen = false;
            isPause = false;
            autoReplyLin.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            autoReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            autoReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

            helpReplyLin.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            helpReplyName.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            helpReplyDisc.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));

            pauseReplyLin.setBackgroundColor(getResources().getColor(R.color.gray));
            pauseReplyName.setBackgroundColor(getResources().getColor(R.color.gray));
            pauseReplyDisc.setBackgroundColor(getResources().getColor(R.color.gray));

            autoReplyImg.setVisibility(View.GONE);
            helpReplyImg.setVisibility(View.GONE);
            pauseReplyImg.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        getIntent();
        // Only the exact string "true" counts; a missing extra or any other text gives false.
        isReplyOpen = "true".equals(getIntent().getStringExtra("isReplyOpen"));
        isRecommendOpen = "true".equals(getIntent().getStringExtra("isRecommendOpen"));
        isPause = "true".equals(getIntent().getStringExtra("isStopRobot"));

        // Snapshot of the starting flags, taken before selectReply rewrites them, for the
        // comparison in onBackPressed.
        initialReplyOpen = isReplyOpen;
        initialRecommendOpen = isRecommendOpen;
        initialPause = isPause;

        java.util.HashMap<String, String> aliLog = new java.util.HashMap<>();
        aliLog.put("isRecommendOpen", String.valueOf(isRecommendOpen));
        aliLog.put("isReplyOpen", String.valueOf(isReplyOpen));
        aliLog.put("isSwitch", String.valueOf(isPause));
        // The exposure log records the raw flags from the extras, before selectReply normalizes
        // them.
        UTLog.viewExpose("Msg_WWChat_ReceptionSetting_Expose", aliLog);
    }

    //关闭页面时不使用转场动画
    @Override
    public void finish() {
        super.finish();
        // This override covers every close path here, including the confirm callback and the
        // detail button.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The comparison runs after super.onBackPressed has begun closing the screen. Because
        // selectReply rewrites the flags in onCreate, either a changed option or a normalized
        // starting combination posts the event, even without confirm.
        super.onBackPressed();
        if ((initialRecommendOpen != isRecommendOpen) || (initialReplyOpen != isReplyOpen)
                || (initialPause != isPause)) {
            //接待设置发生变化，通知刷新输入框头部
            EventBus.getDefault().post(new RefreshInputHeaderEvent());
        }
    }

    /**
     * Preference key under which the chosen option index is stored.
     */
    private static final String SELECTED_OPTION = "SELECTED_OPTION";
}
