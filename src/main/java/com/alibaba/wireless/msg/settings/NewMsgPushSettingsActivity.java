/*
 * Settings screen that leads the user through system settings pages chosen by device brand.
 * onCreate marks the screen as visited and picks a BaseModel from the lowercased brand. Unless the
 * brand is unsupported, it then fills the title, four horizontal image lists, step texts and click
 * handlers from that model. Each tapped step opens a system page and records a tapped flag in
 * MsgSettingsPreferences. On back press those flags build a reminder naming untapped steps, and
 * the activity finishes only from that dialog's close button.
 */
package com.alibaba.wireless.msg.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.msg.settings.model.BaseModel;
import com.alibaba.wireless.msg.settings.model.HuaWei;
import com.alibaba.wireless.msg.settings.model.MeiZu;
import com.alibaba.wireless.msg.settings.model.ModelFactory;
import com.alibaba.wireless.msg.settings.model.OnePlus;
import com.alibaba.wireless.msg.settings.model.UnSupportBrand;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.taobao.message.kit.util.MsgLog;

public class NewMsgPushSettingsActivity extends AlibabaBaseLibActivity implements View.OnClickListener {

    private static final String TAG = "NewMsgPushSettingsActivity";

    private RecyclerView rvKeepPower;
    private RecyclerView rvKeepBackImage;
    private RecyclerView rvOpenLock;
    private RecyclerView rvOpenNotify;
    /**
     * Brand-specific texts and image URL lists; set once in onCreate and read by every setup
     * method and by onClick.
     */
    private BaseModel baseModel;
    private TextView tvSubTitle;

    private static final String VIDEO_URL = "https://content.example/article/video-tutorial.html";
    /**
     * Reminder dialog from onBackPressed, kept in a field so onDestroy can dismiss one still
     * showing.
     */
    private SettingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msg_setting);
        // Written before the brand check, so even an unsupported device marks the guide as
        // handled, and GuidePageHelper stops offering its dialog.
        MsgSettingsPreferences.getInstance().setBoolean("NewMessagePushSetting", true);
        baseModel = ModelFactory.createModel(Build.BRAND.toLowerCase());
        // Returning after finish keeps the setup methods below from running on an unsupported
        // brand.
        if (baseModel instanceof UnSupportBrand) {
            ToastUtil.showToast("此机型不支持设置");
            finish();
            return;
        }
        // baseModel must already be assigned here, since the setup calls below read its fields.
        initTitle();
        setImageUrl();
        setText();
        setClick();
        setSystemPowerText();
    }

    private void initTitle() {
        AlibabaTitleBarView titleBar = findViewById(R.id.msg_setting_title_bar);
        titleBar.setTitle("新消息提醒设置");
        // The title-bar back arrow goes through onBackPressed, so it also shows the reminder
        // dialog rather than closing the screen.
        titleBar.getBackImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubTitle = findViewById(R.id.tv_sub_title);
        String subTitle = tvSubTitle.getText().toString();
        // Only the first occurrence of the phrase becomes a link. For example, text with two
        // characters before it gives starIndex 2 and endIndex 2 + 6 = 8.
        if (subTitle.contains("查看视频教程")) {
            int starIndex = subTitle.indexOf("查看视频教程");
            int endIndex = starIndex + "查看视频教程".length();
            SpannableStringBuilder builder = new SpannableStringBuilder(subTitle);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Nav.from(NewMsgPushSettingsActivity.this).to(Uri.parse(VIDEO_URL));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(clickableSpan, starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3E7FFF")), starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tvSubTitle.setLinksClickable(true);
            tvSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
            tvSubTitle.setText(builder);
        }


    }

    /**
     * Each of the four horizontal lists shows one URL list from baseModel; a null list renders
     * empty through GuideImageAdapter.
     */
    private void setImageUrl() {

        rvKeepPower = findViewById(R.id.rv_keep_power_imag);
        rvKeepPower.setAdapter(new GuideImageAdapter(baseModel.keepPowerNet));

        rvKeepPower.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // setHasFixedSize tells RecyclerView that its own size does not depend on adapter
        // contents, so item changes skip a full relayout.
        rvKeepPower.setHasFixedSize(true);

        rvKeepBackImage = findViewById(R.id.rv_keep_back_imag);
        rvKeepBackImage.setAdapter(new GuideImageAdapter(baseModel.keepBack));

        rvKeepBackImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        rvKeepBackImage.setHasFixedSize(true);

        rvOpenLock = findViewById(R.id.rv_open_lock_imag);

        rvOpenLock.setAdapter(new GuideImageAdapter(baseModel.openLock));

        rvOpenLock.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        rvOpenLock.setHasFixedSize(true);

        rvOpenNotify = findViewById(R.id.rv_open_notify_imag);

        rvOpenNotify.setAdapter(new GuideImageAdapter(baseModel.openNotify));

        rvOpenNotify.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        rvOpenNotify.setHasFixedSize(true);
    }

    private void setText() {
        TextView keepBackTitle = findViewById(R.id.keep_back_text);
        // Model texts carry line breaks as the two characters backslash and n; replace turns them
        // into real newlines.
        keepBackTitle.setText(baseModel.keepBackText.replace("\\n", "\n"));

        TextView keepPowerTitle = findViewById(R.id.keep_power_text);
        keepPowerTitle.setText(baseModel.keepPowerNetText.replace("\\n", "\n"));

        TextView openLockTitle = findViewById(R.id.open_lock_text);
        openLockTitle.setText(baseModel.openLockText.replace("\\n", "\n"));

        TextView openNotifyTitle = findViewById(R.id.open_notify_text);
        openNotifyTitle.setText(baseModel.openNotifyText.replace("\\n", "\n"));

        TextView secondTitle = findViewById(R.id.step2);

        // Step 2 keeps its layout text for HuaWei and OnePlus. Other brands get the auto-start
        // label. MeiZu also passes this first test, then gets overwritten with the battery label.
        if (!(baseModel instanceof HuaWei) && !(baseModel instanceof OnePlus)) {
            secondTitle.setText("2、自启动设置");
        }
        if (baseModel instanceof MeiZu) {
            secondTitle.setText("2、电池电量设置");
        }
    }

    private void setClick() {

        findViewById(R.id.open_back).setOnClickListener(this);

        findViewById(R.id.open_power_net).setOnClickListener(this);

        // The lock step is hidden and gets no listener, so onClick's open_lock branch is never
        // reached from it.
        findViewById(R.id.open_lock).setVisibility(View.GONE);

        findViewById(R.id.open_nofify).setOnClickListener(this);

        findViewById(R.id.message_qa).setOnClickListener(this);

    }

    /**
     * 系统电池优化设置
     */
    private void setSystemPowerText() {
        TextView power = findViewById(R.id.open_power);
        power.setOnClickListener(this);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isIgnoringBattery = false;

        // isIgnoringBatteryOptimizations exists only from API 23, so older devices keep false and
        // show the tap-to-set label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoringBattery = powerManager.isIgnoringBatteryOptimizations(AppUtil.getApplication().getPackageName());
        }

        if (isIgnoringBattery) {
            power.setText("电池优化已设置");
        } else {
            power.setText("点击设置");
        }

    }

    @Override
    public void onBackPressed() {

        boolean openNewMsgNotify = MsgSettingsPreferences.getInstance().getBoolean("NewMessagePushSetting", false);
        boolean openPower = MsgSettingsPreferences.getInstance().getBoolean("open_power", false);
        boolean openBackController = MsgSettingsPreferences.getInstance().getBoolean("open_back", false);
        boolean openPowerNet = MsgSettingsPreferences.getInstance().getBoolean("open_power_net", false);
        String tips = "";

        // Example: open_back true, open_power_net false and open_power false give "检测到:
        // 第二项、第五项、没点击," ahead of the fixed message. With every flag true the prefix is empty.
        if (openNewMsgNotify && openPower && openBackController && openPowerNet) {
            tips = "";
        } else {
            if (!openBackController) {
                tips = tips + "第一项、";
            } else {
                tips = tips + "检测到: ";
            }
            if (!openPowerNet) {
                tips = tips + "第二项、";
            }
            if (!openPower) {
                tips = tips + "第五项、";
            }
            tips = tips + "没点击,";
        }
        mDialog = new SettingDialog(this);
        mDialog.setTitle("请确认是否按示意图正确设置");
        mDialog.setContent(tips + "请仔细检查设置项是否和示意图一致。如不一致，仍会出现“买家消息不提醒”的问题，请继续设置");

        mDialog.setPositiveButton("继续设置");
        // The positive button only dismisses, leaving the user on this screen to continue.
        mDialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgLog.d("NewMessagePushSettingActivity", "PositiveButton");
                mDialog.dismiss();
                mDialog = null;
            }
        });
        mDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgLog.d("NewMessagePushSettingActivity", "ingore");
                // Close ends the activity. Its listener replaces SettingDialog's default close
                // handler, so dismissal happens here too.
                finish();
                mDialog.dismiss();
                mDialog = null;
            }
        });
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.open_power) {
            ignoreBatteryOptimization(NewMsgPushSettingsActivity.this);
            MsgLog.d("NewMessagePushSetting", "open_system_power");
            // The flag records a tap, not the final system setting, and onBackPressed reads it as
            // done.
            MsgSettingsPreferences.getInstance().setBoolean("open_power", true);
        } else if (v.getId() == R.id.open_back) {
            // HuaWei swaps the targets of the two steps: startToAutoStartSetting for open_back and
            // startNoSleep for open_power_net, the reverse elsewhere.
            if (baseModel instanceof HuaWei) {
                BranchUtil.startToAutoStartSetting(this);
            } else {
                BranchUtil.startNoSleep(this);
            }
            MsgSettingsPreferences.getInstance().setBoolean("open_back", true);
            MsgLog.d("NewMessagePushSetting", "open_back");
        } else if (v.getId() == R.id.open_power_net) {
            if (baseModel instanceof HuaWei) {
                BranchUtil.startNoSleep(this);
            } else {
                BranchUtil.startToAutoStartSetting(this);
            }

            MsgSettingsPreferences.getInstance().setBoolean("open_power_net", true);
            MsgLog.d("NewMessagePushSetting", "open_power_net");
        } else if (v.getId() == R.id.open_lock) {
            // the lock entry is hidden, nothing to do

        } else if (v.getId() == R.id.open_nofify) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // Started from the application context, which Android requires to carry
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package extra selects this app's own notification page.
            intent.putExtra("android.provider.extra.APP_PACKAGE", AppUtil.getApplication().getPackageName());
            AppUtil.getApplication().startActivity(intent);
            MsgLog.d("NewMessagePushSetting", "open_notify");
        } else if (v.getId() == R.id.message_qa) {
            MsgLog.d("NewMessagePushSetting", "message_qa");
            MsgSettingFacade.openMsgSettingTutorial();
        }
    }

    /**
     * 电池优化忽略白名单
     *
     * @param activity
     */
    private void ignoreBatteryOptimization(Activity activity) {

        // Any throwable, such as no activity handling the intent, is logged instead of crashing
        // the click.
        try {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

            // Below API 23 nothing happens. From API 23, an app not yet ignored gets the system
            // request screen for its package, and an app already ignored gets a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(AppUtil.getApplication().getPackageName());
                //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
                MsgLog.d("ConversationItemLongClickDialog", "ignoreBatteryOptimization " + hasIgnored);
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                if (!hasIgnored) {
                    intent.setData(Uri.parse("package:" + AppUtil.getApplication().getPackageName()));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(NewMsgPushSettingsActivity.this, "此项设置已经正确", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            MsgLog.e("NewMessagePushSettingActivity", Log.getStackTraceString(tr));
        }
    }
}
